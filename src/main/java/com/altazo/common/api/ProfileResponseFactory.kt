package com.altazo.common.api

import com.altazo.sdk.responses.ProfileResponse

/**
 * A no-argument builder usable wherever a () -> ProfileResponse is expected.
 */
private object ProfileResponseFactory : () -> ProfileResponse {
    /**
     * Each call returns a new, empty ProfileResponse.
     */
    override fun invoke(): ProfileResponse = ProfileResponse()
}
