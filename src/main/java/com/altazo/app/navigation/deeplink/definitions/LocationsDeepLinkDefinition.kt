/*
 * Maps the location link, a Full match on "location", to the BrowseLocations screen. Both methods
 * take nothing from the URL and return the same target, once as a deep link and once as a route.
 */
package com.altazo.app.navigation.deeplink.definitions

import android.content.Context
import com.altazo.app_common.network.DeepLinkClient
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition

class LocationsDeepLinkDefinition : BaseDeepLinkDefinition(IDeepLinkDefinition.MatchType.Full, "location") {
    override suspend fun generateDeeplink(
        deeplinkUrl: String,
        activityContext: Context?
    ):  String? {
        return Screen.BrowseLocations.createDeepLink()
    }

    override suspend fun generateRoute(
        deepLinkUrl: String,
        extraData: Any?,
        activityContext: Context?,
        allowExternalActions: Boolean,
        deepLinkClient: DeepLinkClient
    ):  String? {
        return Screen.BrowseLocations.createRoute()
    }
}
