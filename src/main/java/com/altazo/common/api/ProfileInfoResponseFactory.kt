/*
 * Private singleton function that returns a fresh no-argument ProfileInfoResponse on each call.
 */
package com.altazo.common.api

import com.altazo.sdk.responses.ProfileInfoResponse

private object ProfileInfoResponseFactory : () -> ProfileInfoResponse {
    override fun invoke(): ProfileInfoResponse = ProfileInfoResponse()
}
