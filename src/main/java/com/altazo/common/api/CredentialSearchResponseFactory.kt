/*
 * Builds a new default ThirdPartyCredentialSearchResponse on each call, and SearchCredentialsCall
 * passes it to processCall.
 */
package com.altazo.common.api

import com.altazo.sdk.responses.ThirdPartyCredentialSearchResponse

internal object CredentialSearchResponseFactory : () -> ThirdPartyCredentialSearchResponse {
	override fun invoke(): ThirdPartyCredentialSearchResponse = ThirdPartyCredentialSearchResponse()
}
