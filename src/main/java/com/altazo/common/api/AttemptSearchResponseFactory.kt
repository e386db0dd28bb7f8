/*
 * Builds a new default ThirdPartyAttemptSearchResponse on each call, and SearchAttemptsCall passes
 * it to processCall.
 */
package com.altazo.common.api

import com.altazo.sdk.responses.ThirdPartyAttemptSearchResponse

internal object AttemptSearchResponseFactory : () -> ThirdPartyAttemptSearchResponse {
	override fun invoke(): ThirdPartyAttemptSearchResponse = ThirdPartyAttemptSearchResponse()
}
