/*
 * Defines the fixed set of tabs on a retailer location's detail screen. Each tab carries a title
 * string resource, a title string that Compose observes, and the content for its row. The
 * companion maps a displayed title back to its tab by comparing it with resolved string resources,
 * and falls back to None.
 */
package com.altazo.views.ui.retailer

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.views.R

sealed class RetailerLocationDetailTabType(var title: Int) {
    /**
     * Backed by Compose state, so any UI reading it recomposes when it changes; it starts empty
     * until something assigns it. The tabs are singleton objects, so this value and rowContent are
     * shared by every screen that uses the same tab.
     */
    var tabTitle: String by mutableStateOf("")
    /**
     * Default row content with no category and an empty hardcoded category.
     */
    var rowContent: ContentDetailRowContent = ContentDetailRowContent(
        category = null,
        hardcodedCategory = HardcodedCategoryResponse()
    )

    object Related : RetailerLocationDetailTabType(R.string.offer_type_title_related)
    object About : RetailerLocationDetailTabType(R.string.offer_type_title_about)
    object Comments : RetailerLocationDetailTabType(R.string.offer_type_title_comments)
    object Products : RetailerLocationDetailTabType(R.string.offer_type_title_products)
    /**
     * The tab returned for a blank title or for a title that matches none of the others.
     */
    object None: RetailerLocationDetailTabType(R.string.empty_string)

    companion object {
        fun fromString(tabTitle: String, stringResourceProvider: IStringResourceProvider): RetailerLocationDetailTabType {
            // A blank title (empty or whitespace only) returns None before any string resource is
            // looked up.
            if (tabTitle.isBlank()) {
                return None
            }

            // Titles are checked in this order and the first match wins; a title matching no
            // resource falls through to None.
            if (tabTitle == stringResourceProvider.getString(R.string.retailer_location_type_title_related)) {
                return Related
            }

            if (tabTitle == stringResourceProvider.getString(R.string.retailer_location_type_title_about)) {
                return About
            }

            if (tabTitle == stringResourceProvider.getString(R.string.offer_type_title_comments)) {
                return Comments
            }

            if (tabTitle == stringResourceProvider.getString(R.string.offer_type_title_products)) {
                return Products
            }

            return None
        }
    }
}
