package com.altazo.views.ui.onboarding

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.altazo.app_common.Validator

/**
 * Both properties are Compose state, so editing the field recomposes readers. Validation takes the
 * email as an argument instead of reading emailAddress, so callers can check any string, and the
 * stricterFilter flag picks between the Strict and Lax filters of Validator.Email. Nothing here
 * sets emailError; callers are expected to set it after validating.
 */
class DefaultEmailInputViewModel : IEmailInputViewModel {

    /**
     * The current email address
     */
    override var emailAddress by mutableStateOf("")

    /**
     * Does the email address have an error?
     */
    override var emailError by mutableStateOf(false)

    /**
     * Returns a function that is called when the user updates the email text input field. Sets the
     * value of [emailAddress] to the value inside the text input field.
     *
     * @return A function that is called when the user updates the email input field and sets [emailAddress]
     * to the new text value.
     */
    override fun emailChanged(): (String) -> Unit = { newEmailAddress -> emailAddress = newEmailAddress }
    /**
     * Returns if the email address is valid based on its filter
     * parameter.
     *
     * @param stricterFilter Does the email input use a stricter filter?
     */
    override fun isEmailAddressValid(email: String, stricterFilter: Boolean) =
        Validator.Email.isEmailAddressValid(
            email,
            if (stricterFilter) Validator.Email.EmailAddressFilter.Strict else Validator.Email.EmailAddressFilter.Lax
        )
}
