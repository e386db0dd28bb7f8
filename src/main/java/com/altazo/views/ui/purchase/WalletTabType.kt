/*
 * Describes a wallet tab by a type key and a display title, with singleton tabs whose titles come
 * from string resources. The title is copied into Compose state so composables reading tabTitle
 * recompose when it changes.
 */
package com.altazo.views.ui.purchase

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.views.R

open class WalletTabType(
    var type: String,
    var title: String
) {
    /**
     * Seeded once from title when the tab is built; assigning title later does not update it.
     */
    var tabTitle by mutableStateOf(title)

    // Placeholder row backed by an empty hardcoded category
    var rowContent = ContentDetailRowContent(
        index = -1,
        hardcodedCategory = HardcodedCategoryResponse()
    )

    /**
     * The resource is resolved when the tab is built, so AppCommonApplication.instance must be set
     * before any tab, including each object below, is first accessed.
     */
    constructor(type: String, titleResId: Int) : this(
        type = type,
        title = AppCommonApplication.instance.getString(titleResId)
    )

    object None : WalletTabType(type = "none", titleResId = R.string.empty_string)
    object Purchases : WalletTabType(type = "purchases", titleResId = R.string.purchases)
    object Reservations : WalletTabType(type = "reservations", titleResId = R.string.reservations)
    object Offers : WalletTabType(type = "offers", titleResId = R.string.offers)
    object Subscriptions : WalletTabType(type = "subscriptions", titleResId = R.string.subscriptions)
    object Attendance : WalletTabType(type = "attendance", titleResId = R.string.attending)
}
