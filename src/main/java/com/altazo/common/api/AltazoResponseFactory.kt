package com.altazo.common.api

import com.altazo.sdk.responses.AltazoResponse

/**
 * Supplies a new empty AltazoResponse on each call, used by processCall as its response factory.
 */
internal object AltazoResponseFactory : () -> AltazoResponse {
    override fun invoke() = AltazoResponse()
}
