package com.altazo.white_label.navigation

import com.altazo.common.compose.views.navigation.IDestinationParameters

/**
 * Navigation target for browsing training by content type. Its defaults (userId -1, back enabled,
 * no keys) pass unchanged into the BrowseTraining route.
 */
class BrowseTrainingDestinationParameters(
    val contentType: String,
    val userId: Long = -1,
    val enableBack: Boolean = true,
    val seeAllKey: String? = null,
    val contentKey: String? = null
) : IDestinationParameters {
    override val route: String
        get() = SkylabScreen.BrowseTraining.createRoute(contentType, userId, enableBack, seeAllKey, contentKey)

}
