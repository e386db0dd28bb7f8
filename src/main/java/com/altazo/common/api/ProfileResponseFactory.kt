/*
 * Internal singleton function that returns a new no-argument ThirdPartyProfileResponse each time
 * it is invoked.
 */
package com.altazo.common.api

import com.altazo.sdk.responses.ThirdPartyProfileResponse

internal object ProfileResponseFactory : () -> ThirdPartyProfileResponse {
	override fun invoke(): ThirdPartyProfileResponse = ThirdPartyProfileResponse()
}
