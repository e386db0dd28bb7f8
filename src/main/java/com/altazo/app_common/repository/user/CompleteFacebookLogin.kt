/*
 * Finishes a Facebook sign-in by sending the access token to the server, caching the returned
 * profile on success and posting the outcome to the given LiveData.
 */
package com.altazo.app_common.repository.user

import androidx.lifecycle.MutableLiveData

import com.altazo.common.api.BaseApiResult
import com.altazo.common.help.AccountHelp

internal suspend fun AccountRepository.completeFacebookLogin(
    state: AccountRepository.FacebookLoginState,
    result: MutableLiveData<BaseApiResult>
) {
    // Callers must pass a Success; any other state makes this cast throw.
    val response =
        accountClient.loginWithFacebook((state as AccountRepository.FacebookLoginState.Success).result.accessToken.token)
    if (response.isValid) {
        AccountHelp.updateProfile(response, true)
        result.value =
            BaseApiResult(
                true
            )
    } else {
        result.value =
            BaseApiResult(
                false,
                response.message
            )
    }
}
