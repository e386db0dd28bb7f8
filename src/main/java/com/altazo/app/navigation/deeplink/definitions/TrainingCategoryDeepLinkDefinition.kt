package com.altazo.app.navigation.deeplink.definitions

import android.content.Context

import com.altazo.app_common.network.DeepLinkClient
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.views.DeepLinkConverter
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition
import com.altazo.white_label.navigation.SkylabScreen

/**
 * Converts a training category deep link ex. "/levels/1234" to a training category deep link or route.
 */
class TrainingCategoryDeepLinkDefinition : BaseDeepLinkDefinition(
    matchType = IDeepLinkDefinition.MatchType.RegexEntire,
    definition = "/levels/\\d+/?"
) {

    /**
     * Reads the first number in the url as the parent category id, e.g. "/levels/1234" gives
     * category 1234 with the training type's share representation.
     */
    override suspend fun generateDeeplink(deeplinkUrl: String, activityContext: Context?): String? {
        return DeepLinkConverter.splitToLongList(deeplinkUrl).let {
            // The size check guards it[0]; returns null when no number can be read from the url.
            if (it.size >= 1) {
                SkylabScreen.BrowseTrainingCategory.createDeepLink(Type.Training.shareRepresentation, it[0])
            } else {
                null
            }
        }
    }

    /**
     * Converts the deep link to a route.
     * @param deepLinkUrl The deep link url ex. "/levels/1234"
     * @param extraData Extra data to add to the route
     * @return The converted route.  Returns null if the url has no category id.
     */
    override suspend fun generateRoute(deepLinkUrl: String, extraData: Any?, activityContext: Context?, allowExternalActions: Boolean, deepLinkClient: DeepLinkClient): String? {
        // Builds the route the same way as the deep link, using only the first number of the url.
        return DeepLinkConverter.splitToLongList(deepLinkUrl).let {
            if (it.size >= 1) {
                SkylabScreen.BrowseTrainingCategory.createRoute(
                    contentType = Type.Training.shareRepresentation,
                    seeAllKey = it[0].toString()
                )
            } else {
                null
            }
        }
    }
}
