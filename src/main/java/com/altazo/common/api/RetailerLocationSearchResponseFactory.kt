/*
 * Returns a new empty RetailerLocationSearchResponse each time it is invoked, so it can serve as a
 * response factory.
 */
package com.altazo.common.api

import com.altazo.sdk.responses.RetailerLocationSearchResponse

internal object RetailerLocationSearchResponseFactory : () -> RetailerLocationSearchResponse {
    override fun invoke() = RetailerLocationSearchResponse()
}
