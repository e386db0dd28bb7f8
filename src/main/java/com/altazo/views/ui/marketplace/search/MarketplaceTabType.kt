/*
 * Marketplace search tabs are singleton objects, each pairing a title string resource with a
 * content type. Each tab also carries mutable UI state for its rows, list scroll position and map
 * markers. Because the tabs are Kotlin objects, that state lives as long as the process and is
 * shared by every screen that uses the same tab. fromString turns a displayed title back into a
 * tab by comparing it with the resolved resource strings.
 */
package com.altazo.views.ui.marketplace.search

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.views.R
import com.altazo.views.ui.map.mappables.IMappable

open class MarketplaceTabType(var title: Int, val type: String) {

    object Retailers : MarketplaceTabType(R.string.marketplace_type_title_retailers, Constants.LIST_CONTENT_TYPE_RETAILER_LOCATION)
    object Products: MarketplaceTabType(R.string.marketplace_type_title_products, Constants.LIST_CONTENT_TYPE_PRODUCT)
    /**
     * This is the fallback tab, with an empty title resource and an empty content type, returned
     * for blank or unrecognised titles.
     */
    object None: MarketplaceTabType(R.string.empty_string, "")

    /**
     * This is Compose state, so composables that read it recompose when it is set. It starts empty
     * until a title is assigned.
     */
    var tabTitle: String by mutableStateOf("")
    var rowContent: ContentDetailRowContent =
        ContentDetailRowContent(
        hardcodedCategoryResponse = HardcodedCategoryResponse())

    /**
     * These lists are mutable and owned by the singleton tab, so rows and markers added here
     * remain until they are cleared.
     */
    var rowContents = mutableListOf<ContentDetailRowContent>()
    val rowContentsLazyListState: ILazyListState = DefaultLazyListState()

    val rowMappables = mutableListOf<IMappable>()

    companion object {
        fun fromString(tabTitle: String, stringResourceProvider: IStringResourceProvider): MarketplaceTabType = when {
            // The blank check runs first, so a title such as "  " returns None without looking up
            // any string resources.
            tabTitle.isBlank() -> None
            // Matching uses the localized strings, so titles in another locale fall through to
            // None.
            tabTitle == stringResourceProvider.getString(R.string.marketplace_type_title_retailers) -> Retailers
            tabTitle == stringResourceProvider.getString(R.string.marketplace_type_title_products) -> Products
            else -> None
        }
    }
}
