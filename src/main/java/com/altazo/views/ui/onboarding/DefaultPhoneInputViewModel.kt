/*
 * Keeps phone sign-in input in Compose state, reformatting the number as it is typed and whenever
 * the country code changes. Both paths end in parsePotentialNewPhoneNumber, which formats country
 * code plus digits, stores the result without the code in phoneNumber, and rebuilds phoneNumberTFV
 * from it. Error flags for the number and the SMS code are only re-evaluated once they are already
 * raised, and any edit to the number clears codeRequested.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.Validator
import com.altazo.common.utility.numbersOnly

internal class DefaultPhoneInputViewModel : IPhoneInputViewModel {
    override var countryCode by mutableStateOf("+1")
    override val minPhoneNumberLength = 6
    override var phoneNumber by mutableStateOf("")
    /**
     * Starts with the cursor at the end of the initial text; later it is replaced as a whole on
     * each reformat rather than edited.
     */
    override var phoneNumberTFV: TextFieldValue by mutableStateOf(TextFieldValue(phoneNumber, selection = TextRange(phoneNumber.length)))
    override var phoneInputError by mutableStateOf(false)

    override val codeLength = 5
    override var codeInput: String by mutableStateOf("")
    override var codeInputError by mutableStateOf(false)
    override var codeRequested by mutableStateOf(false)

    /**
     * Updates the country code and reformats the current phone number with it.
     */
    override fun onCountryCodeChanged(): (String) -> Unit {
        // The digits come from the current formatted number, so only the prefix used for
        // formatting changes.
        return { newCountryCode: String ->
            countryCode = newCountryCode
            // Reformat phone number with new country code.
            parsePotentialNewPhoneNumber(Validator.Phone.unformatPhoneNumber(phoneNumber))
        }
    }

    /**
     * This allows the app to parse the user's input phone number as they type it in. This
     * phone number will be formatted as they type.
     */
    override fun onPhoneNumberChanged(): (TextFieldValue) -> Unit {
        return { newPhoneNumberTFV: TextFieldValue ->
            val oldPhoneNumber = Validator.Phone.unformatPhoneNumber(phoneNumber)
            val newPhoneNumber = Validator.Phone.unformatPhoneNumber(newPhoneNumberTFV.text.numbersOnly())
            // When the extracted digits equal the current ones nothing is reparsed, but
            // codeRequested is still reset so a new code has to be requested.
            if (oldPhoneNumber != newPhoneNumber) {
                parsePotentialNewPhoneNumber(newPhoneNumber)
            }
            codeRequested = false
        }
    }

    private fun parsePotentialNewPhoneNumber(unformattedNewPhoneNumber: String) {

        // Reformat phone number with new country code.
        val formattedNewPhoneNumber = Validator.Phone.formatPhoneNumber(
            AppCommonApplication.instance,
            countryCode + unformattedNewPhoneNumber
        )

        // A null result from the formatter keeps the raw digits; otherwise the first occurrence of
        // the country code is removed, leaving the part after it.
        phoneNumber = if (formattedNewPhoneNumber != null) {
            formattedNewPhoneNumber.replaceFirst(countryCode, "")
        } else {
            unformattedNewPhoneNumber
        }
        // Only an error already shown is rechecked, so it clears once the length reaches
        // minPhoneNumberLength (6) but is never raised while typing.
        if (phoneInputError) {
            phoneInputError = phoneNumber.length < minPhoneNumberLength
        }

        // The cursor is moved to the end because formatting can insert characters before it.
        phoneNumberTFV = TextFieldValue(phoneNumber, selection = TextRange(phoneNumber.length))
    }

    /**
     * @return full, unformatted phone number, which is a concatenation of the selected country code, and the user's input.
     */
    override fun fullUnformattedNumber(): String {
        return countryCode + Validator.Phone.unformatPhoneNumber(phoneNumber)
    }

    override fun isInvalidPhoneNumber(phoneNumber: String): Boolean {
        return this.phoneNumber.length < minPhoneNumberLength
    }

    override fun onCodeInputChanged(): (String) -> Unit {
        return { newCodeInput: String ->
            if (newCodeInput.length <= codeLength) {
                codeInput = newCodeInput
            }
            if (codeInputError) {
                codeInputError = isCodeInvalid(codeInput)
            }
        }
    }

    override fun isCodeInvalid(smsCode: String): Boolean {
        return codeInput.length != codeLength
    }

    override fun onResendCode(): (Context) -> Unit {
        TODO("Not yet implemented")
    }

    override fun requestSmsCode(context: Context) {
        TODO("Not yet implemented")
    }

    override fun requestResendCode(context: Context) {
        TODO("Not yet implemented")
    }

    override fun signInWithCode(
        accountId: Long?,
        onSignedIn: (signedAsAdmin: Boolean) -> Unit
    ): (Context) -> Unit {
        TODO("Not yet implemented")
    }
}
