/*
 * Holds phone and SMS-code input state. The number is kept both as a TextFieldValue for the text
 * field and as a plain string, with a separate country code. Code requests and code sign-in are
 * exposed as direct methods or as Context-taking actions.
 */
package com.altazo.views.ui.onboarding

import android.content.Context

import androidx.compose.ui.text.input.TextFieldValue

interface IPhoneInputViewModel {

    var codeInput: String
    var codeInputError: Boolean
    var phoneInputError: Boolean

    /**
     * A TextFieldValue carries cursor and selection along with the text, which phoneNumber alone
     * does not.
     */
    var phoneNumberTFV: TextFieldValue

    var phoneNumber: String
    fun onPhoneNumberChanged(): (TextFieldValue) -> Unit
    var countryCode: String
    fun onCountryCodeChanged(): (String) -> Unit
    var codeRequested: Boolean

    fun onCodeInputChanged(): (String) -> Unit
    fun onResendCode(): (Context) -> Unit
    /**
     * Binds a nullable account id and callback, then runs later with a Context.
     */
    fun signInWithCode(accountId: Long?, onSignedIn: (Boolean) -> Unit): (Context) -> Unit

    fun isCodeInvalid(smsCode: String): Boolean

    fun isInvalidPhoneNumber(phoneNumber: String): Boolean

    fun fullUnformattedNumber() : String

    val minPhoneNumberLength: Int
    val codeLength: Int

    fun requestSmsCode(context: Context)
    fun requestResendCode(context: Context)

}
