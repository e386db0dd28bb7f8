package com.altazo.views.utility.navigation.destinationparameters

import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.views.navigation.Screen

/**
 * Class containing parameters
 * used for passing parameters when navigating to the content browse destination
 * @param contentType - Applied initial content filter
 * @param userId - The identifier of the logged in user
 * @param enableBack - Flag which controls the visibility of the back button
 */
class ContentBrowseDestinationParameters(
    val contentType: String,
    val userId: Long = -1, val enableBack: Boolean = true,
    // Browse only one child (-1: all) and open with the search text field; the route does not carry them.
    val onlySpecificChildId: Long = -1, val searchText: Boolean = false) : IDestinationParameters {
    /**
     * Recomputed on each access. With the defaults, userId is -1 and the back button is shown, so
     * a caller passing only contentType gets that route.
     */
    override val route: String
        get() = Screen.ContentBrowse.createRoute(contentType, userId, enableBack)
}
