/*
 * Holds password form state in Compose mutable state so that edits recompose any observing UI; the
 * change handlers store input and the validity and match checks read the stored values afterwards.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

internal class DefaultPasswordInputViewModel : IPasswordInputViewModel {
    override var password by mutableStateOf("")
    override var confirmPassword by mutableStateOf("")
    override var passwordError by mutableStateOf(false)

    override var updatePassword by mutableStateOf("")
    override var updatePasswordError by mutableStateOf(false)

    /**
     * Needs at least five characters, so "abcd" fails and "abcde" passes; isUpdatePasswordValid
     * applies the same rule to updatePassword.
     */
    override fun isPasswordValid(): Boolean = password.length > 4

    override fun isUpdatePasswordValid(): Boolean = updatePassword.length > 4

    /**
     * Each call builds a fresh setter lambda, suitable for a text field's change callback.
     */
    override fun confirmPasswordChanged(): (String) -> Unit = { result: String ->
        confirmPassword = result
    }

    override fun passwordsMatch(): Boolean = password == confirmPassword

    override fun passwordChanged(): (String) -> Unit = { result: String ->
        password = result
    }

    override fun updatePasswordChanged(): (String) -> Unit = { result: String ->
        updatePassword = result
    }

    override fun forgotPassword(email: String): (Context) -> Unit = TODO("Not yet implemented")
}
