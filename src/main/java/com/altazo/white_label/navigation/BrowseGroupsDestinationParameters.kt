package com.altazo.white_label.navigation

import com.altazo.common.compose.views.navigation.IDestinationParameters

/**
 * Routes through Screen.BrowseGroup, not SkylabScreen like the other browse destinations.
 */
class BrowseGroupsDestinationParameters(
    val contentType: String,
    val userId: Long = -1,
    val enableBack: Boolean = true,
    val seeAllKey: String? = null,
    val contentKey: String? = null
) : IDestinationParameters {
    override val route: String
        // The route of the views part's Screen.BrowseGroup, written out here because this part
        // sits below views.
        get() = "browse_groups?Content-Type=$contentType&Content-User-Id=$userId" +
                "&Enable-Back=$enableBack&See-All=$seeAllKey&Content-Key=$contentKey"
}
