/*
 * Captures ListResponse<AvailabilityResponse> as a Gson type for reservableAvailability's
 * response.
 */
package com.altazo.sdk.api.billing

import com.google.gson.reflect.TypeToken
import com.altazo.sdk.responses.AvailabilityResponse
import com.altazo.sdk.responses.ListResponse

internal class ReservableAvailabilityType : TypeToken<ListResponse<AvailabilityResponse>>()
