/*
 * Captures WrappedResponse<ReservationResponse> as a Gson type for createReservation's response.
 */
package com.altazo.sdk.api.billing

import com.google.gson.reflect.TypeToken
import com.altazo.sdk.responses.ReservationResponse
import com.altazo.sdk.responses.WrappedResponse

internal class CreateReservationType : TypeToken<WrappedResponse<ReservationResponse>>()
