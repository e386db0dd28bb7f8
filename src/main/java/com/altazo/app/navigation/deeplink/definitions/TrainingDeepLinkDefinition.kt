/*
 * Maps a link that matches "training" in full to the training browse screen, whatever URL, context
 * or client is passed in. Both overrides build their target from
 * Type.Training.shareRepresentation, so the deep link and the route name the same screen; changing
 * one without the other would send the two entry points to different places.
 */
package com.altazo.app.navigation.deeplink.definitions

import android.content.Context
import com.altazo.app_common.network.DeepLinkClient
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition
import com.altazo.white_label.navigation.SkylabScreen

class TrainingDeepLinkDefinition : BaseDeepLinkDefinition(
    IDeepLinkDefinition.MatchType.Full,
    "training"
) {
    override suspend fun generateDeeplink(
        deeplinkUrl: String,
        activityContext: Context?,
    ): String? {
        return SkylabScreen.BrowseTraining.createDeepLink(Type.Training.shareRepresentation)
    }

    override suspend fun generateRoute(
        deepLinkUrl: String,
        extraData: Any?,
        activityContext: Context?,
        allowExternalActions: Boolean,
        deepLinkClient: DeepLinkClient
    ): String? {
        return SkylabScreen.BrowseTraining.createRoute(Type.Training.shareRepresentation, -1L, false)
    }
}
