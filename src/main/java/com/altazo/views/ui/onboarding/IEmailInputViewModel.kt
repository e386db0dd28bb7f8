/*
 * Email field text, error flag and change handler, plus a validity check whose stricter filter is
 * off by default.
 */
package com.altazo.views.ui.onboarding

interface IEmailInputViewModel {

    var emailAddress: String
    var emailError: Boolean

    fun emailChanged(): (String) -> Unit
    fun isEmailAddressValid(email: String, stricterFilter: Boolean = false): Boolean
}
