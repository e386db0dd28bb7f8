/*
 * Builds a new default WrappedThirdPartyAttemptResponse on each call, the same type that
 * WrappedAttemptResponseFactory produces.
 */
package com.altazo.common.api

import com.altazo.sdk.responses.WrappedThirdPartyAttemptResponse

internal object SecondWrappedAttemptResponseFactory : () -> WrappedThirdPartyAttemptResponse {
	override fun invoke(): WrappedThirdPartyAttemptResponse = WrappedThirdPartyAttemptResponse()
}
