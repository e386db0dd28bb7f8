/*
 * Holds state, change handlers and checks for the password, its confirmation and a separate update
 * password.
 */
package com.altazo.views.ui.onboarding

import android.content.Context

interface IPasswordInputViewModel {

    var password: String
    var confirmPassword: String

    var updatePassword: String
    var updatePasswordError: Boolean

    var passwordError: Boolean

    fun passwordChanged(): (String) -> Unit
    fun confirmPasswordChanged(): (String) -> Unit

    fun isPasswordValid(): Boolean

    fun isUpdatePasswordValid(): Boolean

    fun updatePasswordChanged(): (String) -> Unit

    fun passwordsMatch(): Boolean

    /**
     * Binds the email now and returns an action that runs later with a Context.
     */
    fun forgotPassword(email: String): (Context) -> Unit
}
