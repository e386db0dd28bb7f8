/*
 * Holds one availability slot's id, time zone, weekday, deletion flag and start/end times and
 * dates, filled from an AvailabilityResponse.
 */
package com.altazo.common.compose.datamodel.reservation

import com.altazo.sdk.responses.AvailabilityResponse

/**
 * Only id is in the primary constructor, so the generated equals, hashCode and copy use only id.
 */
data class AvailabilitySlot(
    var id:Long = -1L
    )
{
    var timeZone:String = ""
    var dayOfWeek:Int = 1
    var deleted:Boolean = true
    var endTime:Long = 0L
    var startTime:Long = 0L
    var endDate:Long = 0L
    var startDate:Long = 0L

    /**
     * Each null response field falls back to the same value its property starts with.
     */
    constructor(availabilityResponse: AvailabilityResponse) : this(availabilityResponse.availabilityId ?: -1) {
        this.endTime = availabilityResponse.endTime ?: 0L
        this.startTime = availabilityResponse.startTime ?: 0L
        this.timeZone = availabilityResponse.timeZone ?: ""
        this.endDate = availabilityResponse.endDate ?: 0L
        this.startDate = availabilityResponse.startDate ?: 0L
        this.dayOfWeek = availabilityResponse.dayOfWeek ?: 1
        this.deleted = availabilityResponse.isDeleted ?: true
    }
}
