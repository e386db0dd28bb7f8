/*
 * Navigation target for browsing a channel by content type. Its defaults (userId -1, back enabled,
 * no see-all or content key) go unchanged into the BrowseChannel route.
 */
package com.altazo.white_label.navigation

import com.altazo.common.compose.views.navigation.IDestinationParameters

class BrowseChannelDestinationParameters(
    val contentType: String,
    val userId: Long = -1,
    val enableBack: Boolean = true,
    val seeAllKey: String? = null,
    val contentKey: String? = null
) : IDestinationParameters {
    override val route: String
        get() = SkylabScreen.BrowseChannel.createRoute(
            contentType, userId, enableBack, seeAllKey, contentKey)
}
