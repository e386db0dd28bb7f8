package com.altazo.views.ui.onboarding

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Names start empty, so both first and last name are invalid until the user types something other
 * than whitespace. The error flags are never set by these checks; callers decide when to raise
 * them. Full-name validation reads fullName, which this class does not declare, and requires more
 * than five characters: "Jo Li" has five and fails, while "Jo Lim" has six and passes. The
 * isNotBlank check matters only for strings of six or more spaces, which pass the length test
 * alone.
 */
class DefaultNameInputViewModel: INameInputViewModel {

    /**
     * The current first name
     */
    override var firstName by mutableStateOf("")

    /**
     * The current last name
     */
    override var lastName by mutableStateOf("")

    /**
     * Does the first name have an error?
     */
    override var firstNameError by mutableStateOf(false)

    /**
     * Does the last name have an error?
     */
    override var lastNameError by mutableStateOf(false)

    /**
     * Returns a function that is called when the user updates the first name text input field. Sets the
     * value of [firstName] to the value inside the text input field.
     *
     * @return A function that is called when the user updates the first name input field and sets [firstName]
     * to the new text value.
     */
    override fun firstNameChanged(): (String) -> Unit = { newFirstName -> firstName = newFirstName }

    /**
     * Returns a function that is called when the user updates the last name text input field. Sets the
     * value of [lastName] to the value inside the text input field.
     *
     * @return A function that is called when the user updates the last name input field and sets [lastName]
     * to the new text value.
     */
    override fun lastNameChanged(): (String) -> Unit = { newLastName -> lastName = newLastName }

    /**
     * Returns true if the first name input field is not blank.
     */
    override fun isFirstNameValid(): Boolean = firstName.isNotBlank()

    /**
     * Returns true if the last name input field is not blank.
     */
    override fun isLastNameValid(): Boolean = lastName.isNotBlank()

    /**
     * Returns true if [fullName] is not blank and longer than 5 characters.
     */
    override fun isFullNameValid(): Boolean = getFullName().isNotBlank() && getFullName().length > 5
}
