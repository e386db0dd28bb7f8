package com.altazo.common.api

import com.altazo.sdk.responses.AltazoResponse

/**
 * Builds the response of the short account update (no profile returned) when the call fails.
 */
internal class UpdateAccountShortResponseFactory : () -> AltazoResponse {
    override fun invoke(): AltazoResponse = AltazoResponse()
}
