/*
 * Holds the display fields for a listing card and builds them from a Content. The offer's
 * epoch-millisecond start becomes local date and time strings, only team participants are kept,
 * and the added-location count is clamped.
 */
package com.altazo.app.ui.card

import com.altazo.app_common.datamodel.content.Content
import com.altazo.sdk.responses.ParticipantResponse
import java.time.Instant
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.TimeZone

data class ListingDataModel(
    val participants: List<ParticipantResponse>,
    val title: String,
    val dateString: String,
    val timeString: String,
    val attendingCount: Long,
) {
    companion object {
        /**
         * Placeholder instance with no participants, blank strings and a zero count.
         */
        val Empty = ListingDataModel(
            participants = emptyList(),
            title = "",
            dateString = "",
            timeString = "",
            attendingCount = 0L,
        )

        fun Content.toListingDataModel(): ListingDataModel {
            val startDate = offerResponse.startDate

            // Uses the device's default zone at call time, so the same startDate can render
            // differently on devices in other zones.
            val responseZonedDatetime = LocalDateTime.ofInstant(
                Instant.ofEpochMilli(startDate),
                TimeZone.getDefault().toZoneId()
            )

            // "EEE" gives the short localized day-of-week name.
            val dateStringFormatter = DateTimeFormatter.ofPattern("EEE, MMM d, yyyy")
            // Example: a 19:05 start yields "7:05PM"; the AM/PM text follows the default locale.
            val timeStringFormatter = DateTimeFormatter.ofPattern("h:mma")

            // Keeps only participants whose type is exactly "TEAM"; a negative locationAddedCount
            // becomes 0 before widening to Long.
            return ListingDataModel(
                participants = offerResponse.event.listing.participants.filter { it.type == "TEAM" },
                title = title,
                dateString = responseZonedDatetime.format(dateStringFormatter),
                timeString = responseZonedDatetime.format(timeStringFormatter),
                attendingCount = offerResponse.locationAddedCount.coerceAtLeast(0).toLong(),
            )
        }
    }
}
