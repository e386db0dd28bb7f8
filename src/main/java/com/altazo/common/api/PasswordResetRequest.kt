package com.altazo.common.api

import com.altazo.sdk.responses.AltazoResponse
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext

/**
 * Allows for a user to reset their password. The server will send an email to the email address on file
 * with the account. It will contain a pin for the user to reset their password. This email contains a link
 * that the user can click which will open the Altazo web page allowing them to enter a new password.
 *
 * @param email Email address of the account wanting to reset password.
 */
suspend fun IAccountClient.passwordResetRequest(
        email: String?
) = withContext(IO) {
    val map = mutableMapOf<String, Any?>()
    // Only the email is sent, with no device id or app key, and the reply is read as a plain
    // AltazoResponse.
    map.add("email", email)
    altazo.api().accountApi().passwordResetRequest(map).processCall(::AltazoResponse)
}
