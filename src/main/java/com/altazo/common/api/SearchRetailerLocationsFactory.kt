/*
 * Supplies a new empty RetailerLocationSearchResponse on each invocation for
 * searchRetailerLocations.
 */
package com.altazo.common.api

import com.altazo.sdk.responses.RetailerLocationSearchResponse

internal object SearchRetailerLocationsFactory : () -> RetailerLocationSearchResponse {
    override fun invoke() = RetailerLocationSearchResponse()
}
