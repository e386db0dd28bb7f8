package com.altazo.views.utility.navigation.destinationparameters

import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.views.navigation.Screen

/**
 * Class containing parameters used when building navigation route for Full Screen Media View
 * @param assetId - The identifier of the asset to show in full screen mode
 * @param mediaUrl - The URL for obtaining the media
 * @param playAds - Flag which indicates if ads should be shown for this content
 */
class FullScreenMediaDestinationParameters(val assetId: Long,
                                           val mediaUrl: String,
                                           val playAds: Boolean): IDestinationParameters {
    /**
     * The media URL is handed to createRoute as a plain string alongside the asset id. Any
     * escaping it needs to survive as a route segment is left to createRoute.
     */
    override val route: String
        get() = Screen.FullScreenMedia.createRoute(assetId, mediaUrl, playAds)
}
