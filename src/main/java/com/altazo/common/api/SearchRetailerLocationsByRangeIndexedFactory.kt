/*
 * Supplies a new empty RetailerLocationSearchResponse on each invocation for the indexed range
 * search.
 */
package com.altazo.common.api

import com.altazo.sdk.responses.RetailerLocationSearchResponse

internal object SearchRetailerLocationsByRangeIndexedFactory : () -> RetailerLocationSearchResponse {
    override fun invoke() = RetailerLocationSearchResponse()
}
