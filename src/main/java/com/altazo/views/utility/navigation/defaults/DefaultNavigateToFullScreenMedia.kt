package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToFullScreenMedia

/**
 * Default implementation for navigation to full screen media.
 * Uses the full screen media screen for navigation.
 *
 * @param navController The NavController for navigation
 */
class DefaultNavigateToFullScreenMedia(
    val navController: NavController,
) : INavigateToFullScreenMedia {

    /**
     * Navigates to a media asset, given by its ID, in full screen mode.
     *
     * @param mediaAssetId The ID of the media to display
     * @param allowControls Flag indicating if playback controls should be shown
     */
    override val toFullScreenMediaAsset: (mediaAssetId: Long, allowControls: Boolean) -> Unit = { mediaAssetId, allowControls ->
        navController.navigateTo(
            Screen.FullScreenMedia.createRoute(mediaAssetId, "", allowControls)
        )
    }

    /**
     * Navigates to a URL based media asset in full screen mode.
     *
     * @param mediaUrl The Url of the media to display
     * @param allowControls Flag indicating if playback controls should be shown
     */
    override val toFullScreenMediaUrl: (mediaUrl: String, allowControls: Boolean) -> Unit = { mediaUrl, allowControls ->
        navController.navigateTo(
            Screen.FullScreenMedia.createRoute(-1L, mediaUrl, allowControls)
        )
    }

}
