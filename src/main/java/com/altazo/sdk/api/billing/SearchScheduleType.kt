/*
 * Captures ListResponse<TimeSlotResponse> as a Gson type for searchSchedule's response.
 */
package com.altazo.sdk.api.billing

import com.google.gson.reflect.TypeToken
import com.altazo.sdk.responses.ListResponse
import com.altazo.sdk.responses.TimeSlotResponse

internal class SearchScheduleType : TypeToken<ListResponse<TimeSlotResponse>>()
