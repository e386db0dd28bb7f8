/*
 * Builds a new default ThirdPartyProfileResponse on each call, and SendMfaChallengeCall passes it
 * to processCall.
 */
package com.altazo.common.api

import com.altazo.sdk.responses.ThirdPartyProfileResponse

internal object MfaProfileResponseFactory : () -> ThirdPartyProfileResponse {
	override fun invoke(): ThirdPartyProfileResponse = ThirdPartyProfileResponse()
}
