/*
 * Holds app-wide values on a SharedConstants base: card and ad cell sizes in dp, button corner and
 * star limits, default sort fields per list type, and string keys for deep links and URL kinds.
 * Some sizes derive from others, so changing a base value also moves the sizes built on it.
 */
package com.altazo.app_common.datamodel.general

import androidx.compose.ui.unit.dp
import com.altazo.common.compose.datamodel.SharedConstants
import com.altazo.sdk.enums.AlbumApiMap
import com.altazo.sdk.enums.NoteApiMap
import com.altazo.sdk.enums.RetailerSortFilter
import com.altazo.sdk.enums.SortFilter

object Constants : SharedConstants() {

    val EXTRA_ALTAZO_DEEP_LINK_URI_STRING = "altazo_deep_link_uri_string"

    val CELL_HEIGHT_AD_MIN_INT = 250
    /**
     * Kept as both a plain Int and a dp value, so callers needing a raw number and Compose callers
     * share one source.
     */
    val CELL_HEIGHT_AD_MIN = CELL_HEIGHT_AD_MIN_INT.dp
    val TAG = "tag"

    val CARD_CELL_WIDTH = 150.dp
    val CARD_CELL_WIDTH_MAX = 208.dp
    val CARD_CELL_HEIGHT = 185.dp
    val ACTIVITY_CARD_CELL_HEIGHT = 355.dp
    val CARD_PADDING = 3.dp
    val CARD_COVER_IMAGE_HEIGHT = 175.dp
    val CARD_COVER_IMAGE_HEIGHT_CATEGORY = 190.dp
    /**
     * Reuses CARD_CELL_HEIGHT, so category cells are 185.dp wide.
     */
    val CARD_CELL_WIDTH_CATEGORY = CARD_CELL_HEIGHT
    val CARD_CELL_HEIGHT_CATEGORY = 398.dp
    /**
     * Adds padding on both sides: 185.dp + 3.dp × 2 = 191.dp.
     */
    val CARD_CELL_REAL_ESTATE_HEIGHT = CARD_CELL_WIDTH_CATEGORY + CARD_PADDING * 2

    // buttons
    val BUTTON_ROUNDED_CORNER = 10.dp

    // the max rating stars for a card
    val RATING_MAX_STARS: Int = 5

    val defaultAlbumSortField = AlbumApiMap.ALBUM_CREATED
    val defaultNoteSortField = NoteApiMap.CREATED
    /**
     * Offers and favorites share SortFilter, while retailers use their own RetailerSortFilter
     * enum.
     */
    val defaultOfferSortField = SortFilter.DISTANCE
    val defaultFavoriteSortField = SortFilter.DISTANCE
    val defaultRetailerSortField = RetailerSortFilter.DISTANCE

    val externalUrl: String = "external_url"
    val internalUrl: String = "internal_url"


    /** The empty text, for values that have none. */
    const val EMPTY_STRING: String = ""

    /** The keyword the profile screen searches accounts with to list the application's admins. */
    const val ADMINS_SEARCH_TERM: String = "admin"
}
