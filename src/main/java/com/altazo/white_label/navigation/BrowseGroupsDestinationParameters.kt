package com.altazo.white_label.navigation

import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.views.navigation.Screen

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
        get() = Screen.BrowseGroup.createRoute(contentType, userId, enableBack, seeAllKey, contentKey)
}
