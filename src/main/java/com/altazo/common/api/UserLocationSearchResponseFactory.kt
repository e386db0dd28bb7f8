/*
 * Implements a no-argument function type so that each invoke call returns a newly constructed,
 * default UserLocationSearchResponse.
 */
package com.altazo.common.api

import com.altazo.sdk.responses.UserLocationSearchResponse

internal class UserLocationSearchResponseFactory : (() -> UserLocationSearchResponse)  {
    override fun invoke(): UserLocationSearchResponse = UserLocationSearchResponse()
}
