/*
 * Builds a new default WrappedThirdPartyAttemptResponse on each call, and GetAttemptCall passes it
 * to processCall.
 */
package com.altazo.common.api

import com.altazo.sdk.responses.WrappedThirdPartyAttemptResponse

internal object WrappedAttemptResponseFactory : () -> WrappedThirdPartyAttemptResponse {
	override fun invoke(): WrappedThirdPartyAttemptResponse = WrappedThirdPartyAttemptResponse()
}
