/*
 * Captures SearchResponse<ReservationResponse> as a Gson type for searchReservations's response.
 */
package com.altazo.sdk.api.billing

import com.google.gson.reflect.TypeToken
import com.altazo.sdk.responses.ReservationResponse
import com.altazo.sdk.responses.SearchResponse

internal class SearchReservationsType : TypeToken<SearchResponse<ReservationResponse>>()
