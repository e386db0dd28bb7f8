package com.altazo.views.ui.profile.interfaces

import android.text.TextUtils
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.common.compose.ui.textfield.UserHandleVisualTransformation
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Basic interface for being able to perform validation and display of logged in user's handle
 */
interface IValidateHandle : IViewModelScope {
    /**
     * Nullable, but it is dereferenced with !! when a changed handle needs checking against the
     * server, so implementers that can reach that path must supply it.
     */
    val accountRepository: AccountRepository?
    /**
     * The user we are currently working with. Allows us to compare against handle we are validating
     */
    var user: User
    /**
     * Whether there is an error in changing the handle in this user object
     */
    var handleError: Boolean

    /**
     * If user enters a handle, we would like to always see a "@" symbol, so we'll just prepend it to
     * existing return value if it does not exist
     */
    fun cleanHandleForUi(handle: String): String {
        return if (!handle.startsWith("@")) "@$handle" else handle
    }

    /**
     * Since we always put @ into a Handle by default, we need to remove it temporarily for validation
     */
    fun cleanHandleForValidation(handle: String): String {
        return if (!TextUtils.isEmpty(handle) && handle.startsWith("@")) {
            handle.replaceFirst("@".toRegex(), "")
        } else {
            handle
        }
    }

    /**
     * When we attempt to upload a change in handle, we need to be sure to strip away the @ symbol
     * since it is always shown by default
     */
    fun cleanHandleForUpload(handle: String): String {
        return UserHandleVisualTransformation.transform(handle)
    }

    /**
     * Updates [user] with new handle after validation
     *
     * @param handle The handle which we are validating to ensure the handle is available
     */
    suspend fun updateLocalHandleWithValidation(handle: String) {
        // Only the first "@" is removed, so "@@bob" leaves "@bob", which then fails the character
        // check.
        val remainingString = if (!TextUtils.isEmpty(handle) && handle.startsWith("@")) {
            handle.replaceFirst("@".toRegex(), "")
        } else {
            handle
        }

        // A lone "@" strips to an empty string and counts as an error, while a fully empty input
        // skips this branch and falls to the length check, which also flags it.
        if (TextUtils.isEmpty(remainingString) && !TextUtils.isEmpty(handle)) {
            this.handleError = true
        } else if (detectUnapprovedCharacters(remainingString)) {
            this.handleError = true
        } else if (detectUnapprovedLength(remainingString)) {
            this.handleError = true
        } else {
            // The original input, still carrying its "@", is handed to the transformation, so the
            // comparison and the availability request both use the form produced for upload.
            val formattedHandleForSubmission = UserHandleVisualTransformation.transform(handle)
            // If it has not changed from original, we do not do anything, the previous validation is sufficient
            if (user.handle == formattedHandleForSubmission) {
                // we know it hasn't changed, so continue
                handleError = false
            } else {
                // Network call
                handleError = !user.performValidateHandleIsAvailable(
                    accountRepository!!,
                    formattedHandleForSubmission
                )
            }
        }
    }

    /**
     * Function for checking if an entered string matches the constraints of being allowable characters.
     *
     * @return true if invalid characters have been detected
     */
    fun detectUnapprovedCharacters(text: String): Boolean {
        // Empty input reports no bad characters; the length check is left to reject it.
        if (TextUtils.isEmpty(text)) return false
        val p: Pattern = Pattern.compile(illegalCharactersPattern)
        val m: Matcher = p.matcher(text)
        return !m.matches()
    }

    /**
     * Function for checking if an entered string matches the constraints of being allowable length.
     *
     * @return true if invalid character length has been detected
     */
    fun detectUnapprovedLength(text: String): Boolean {
        // Bounds are inclusive: 4 to 15 characters pass, so "abc" fails and "abcdefghijklmno"
        // passes.
        return text.length < 4 || text.length > 15
    }

    companion object {
        /**
         * Despite the name, this lists the allowed characters; a handle must consist entirely of
         * ASCII letters, digits or underscores.
         */
        val illegalCharactersPattern: String = "^[0-9a-zA-Z_]+$"
    }
}
