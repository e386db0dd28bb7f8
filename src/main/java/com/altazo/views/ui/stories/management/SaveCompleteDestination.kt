/*
 * Routes to the story episode detail screen for the given album, rebuilding the route on each
 * read; albumId must be non-null.
 */
package com.altazo.views.ui.stories.management

import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.sdk.responses.AlbumResponse
import com.altazo.views.navigation.Screen

class SaveCompleteDestination(private val response: AlbumResponse): IDestinationParameters {
    override val route: String get() {
        return Screen.StoryEpisodeDetail.createRoute(response.albumId!!)
    }
}
