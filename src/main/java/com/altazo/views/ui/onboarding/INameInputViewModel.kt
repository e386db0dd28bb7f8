/*
 * Name field state and validation, with a default method that joins the two names.
 */
package com.altazo.views.ui.onboarding

interface INameInputViewModel {

    var firstName: String
    val lastName: String

    var firstNameError: Boolean
    var lastNameError: Boolean

    fun firstNameChanged(): (String) -> Unit
    fun isFirstNameValid(): Boolean

    fun isFullNameValid(): Boolean

    fun lastNameChanged(): (String) -> Unit
    fun isLastNameValid(): Boolean

    /**
     * Both parts are trimmed, and the last name is appended after one space only when it is not
     * blank, so first "  Ann " with last "" gives "Ann".
     */
    fun getFullName() : String {
        val sb = StringBuilder()
        sb.append(firstName.trim())
        if(!lastName.isBlank()) {
            sb.append(" ${lastName.trim()}")
        }
        return sb.toString()
    }
}
