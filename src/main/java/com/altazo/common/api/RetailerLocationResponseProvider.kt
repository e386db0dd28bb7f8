/*
 * A singleton function object whose every invocation returns a new default-constructed
 * WrappedRetailerLocationResponse.
 */
package com.altazo.common.api

import com.altazo.sdk.responses.WrappedRetailerLocationResponse

internal object RetailerLocationResponseProvider : () -> WrappedRetailerLocationResponse {
    override fun invoke(): WrappedRetailerLocationResponse = WrappedRetailerLocationResponse()
}
