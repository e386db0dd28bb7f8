package com.altazo.common.api

import com.altazo.sdk.responses.ProfileInfoResponse

/**
 * Builds the response of the short account update (the profile info, not the full profile) when the call fails.
 */
internal class UpdateAccountShortResponseFactory : () -> ProfileInfoResponse {
    override fun invoke(): ProfileInfoResponse = ProfileInfoResponse()
}
