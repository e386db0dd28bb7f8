package com.altazo.common.api

import com.altazo.sdk.responses.ProfileResponse

/**
 * Builds the response of the full account update (the one that returns the profile) when the call fails.
 */
internal class UpdateAccountResponseFactory : () -> ProfileResponse {
    override fun invoke(): ProfileResponse = ProfileResponse()
}
