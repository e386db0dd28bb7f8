/*
 * Handles the plural "trainings" link the same way the singular one is handled: both overrides
 * ignore their inputs and target the training browse screen built from
 * Type.Training.shareRepresentation. The route form adds -1L and false, which are passed exactly
 * as the other browse definitions pass them.
 */
package com.altazo.app.navigation.deeplink.definitions

import android.content.Context
import com.altazo.app_common.network.DeepLinkClient
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition
import com.altazo.white_label.navigation.SkylabScreen

class TrainingsDeepLinkDefinition : BaseDeepLinkDefinition(
    IDeepLinkDefinition.MatchType.Full,
    "trainings"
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
