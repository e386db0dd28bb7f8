/*
 * Adapts a Content to a calendar item. Id, title, type, location and validity come straight from
 * the content. Start and end dates come from an album response that is parsed from JSON kept in
 * the content's original data, then cached. Selection is held in Compose state, so readers inside
 * composition recompose when it changes. Equality and hash use only the album id.
 */
package com.altazo.app.ui.scores

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.calendar.ITimeSlot
import com.altazo.sdk.Altazo
import com.altazo.sdk.responses.AlbumFullResponse

class ScoreCalendarItem(override val item: Content) : IScoreCalendarItem {

    override var isSelected: Boolean by mutableStateOf(false)

    /**
     * Because equals and hashCode use only this value, two items for the same album id are equal
     * even when their contents differ.
     */
    override val id: Long
        get() = item.albumId
    override val endDate: Long
        get() = album.endDate
    /**
     * If parsing failed, both dates are read from a default AlbumFullResponse.
     */
    override val startDate: Long
        get() = album.startDate
    override fun isValidItem(): Boolean
        = item.isValid

    override val locationDescription: String
        get() = item.locationDisplay ?: ""

    /**
     * No time slots are derived; the list is always empty.
     */
    override val timeSlots: List<ITimeSlot>
        get() = listOf()


    // Parsed lazily from the album JSON kept in the content's original data; an empty response on failure
    protected open val album: AlbumFullResponse
        get() {
            if (_album == null) {
                // Reading the album entry as String also throws when the entry is missing or has
                // another type, and that lands in the catch below.
                try {
                    _album = Altazo.getInstance().gson.fromJson(
                        item.originalData[Content.CREATOR.ORIGNAL_DATA_TYPE_ALBUM] as String,
                        AlbumFullResponse::class.java
                    )
                } catch (e: Throwable) {
                    // The empty response is cached, so a failed parse is not retried.
                    _album = AlbumFullResponse()
                }
            }
            // If fromJson returned null, _album stays null, so an empty response is returned here
            // and parsing runs again on the next read.
            return _album ?: AlbumFullResponse()
        }

    private var _album: AlbumFullResponse? = null

    override val type: String
        get() = item.contentType

    override val title: String
        get() = item.title

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ScoreCalendarItem

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
