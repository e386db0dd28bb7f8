/*
 * A sealed set of singleton tab kinds for the offer detail screen, each holding a string resource
 * id for its title. Because every kind is an object, the tabTitle and rowContent on a kind are
 * shared by every screen that uses it. tabTitle is Compose state, so composables that read it
 * recompose when it is set. fromString turns a displayed title back into a kind.
 */
package com.altazo.views.ui.offer

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.views.R

sealed class OfferDetailTabType private constructor(var title: Int) {
    var tabTitle by mutableStateOf("")
    var rowContent = ContentDetailRowContent()

    companion object {
        // Compares the text case-insensitively against the localized titles in a fixed order and
        // returns the first match. Media and Videos are never returned, and any unmatched text
        // gives None.
        fun fromString(tabTitle: String, stringResourceProvider: IStringResourceProvider): OfferDetailTabType {
            // Whitespace-only titles count as blank.
            if (tabTitle.isBlank()) return None
            if (stringResourceProvider.getString(R.string.offer_type_title_related).equals(tabTitle, ignoreCase = true)) return Related
            if (stringResourceProvider.getString(R.string.offer_type_title_about).equals(tabTitle, ignoreCase = true)) return About
            if (stringResourceProvider.getString(R.string.offer_type_title_attending).equals(tabTitle, ignoreCase = true)) return Attending
            if (stringResourceProvider.getString(R.string.offer_type_title_products).equals(tabTitle, ignoreCase = true)) return Products
            if (stringResourceProvider.getString(R.string.offer_type_title_details).equals(tabTitle, ignoreCase = true)) return Details
            if (stringResourceProvider.getString(R.string.offer_type_title_comments).equals(tabTitle, ignoreCase = true)) return Comments
            // Details and Comments also accept the fixed English words.
            if ("Details".equals(tabTitle, ignoreCase = true)) return Details
            if ("Comments".equals(tabTitle, ignoreCase = true)) return Comments
            return None
        }
    }

    object None : OfferDetailTabType(R.string.empty_string)
    object About: OfferDetailTabType(R.string.offer_type_title_about)
    object Related: OfferDetailTabType(R.string.offer_type_title_related)
    object Attending: OfferDetailTabType(R.string.offer_type_title_attending)
    object Products: OfferDetailTabType(R.string.offer_type_title_products)
    object Details: OfferDetailTabType(R.string.offer_type_title_details)
    object Comments: OfferDetailTabType(R.string.offer_type_title_comments)
    object Media: OfferDetailTabType(R.string.offer_type_title_media)
    object Videos: OfferDetailTabType(R.string.offer_type_title_videos)
}
