/*
 * Maps the "events" link to the event search screen. Neither override reads the URL or its other
 * arguments, and EventSearch takes no parameters here, so every call produces the same deep link
 * or route.
 */
package com.altazo.app.navigation.deeplink.definitions

import android.content.Context

import com.altazo.app_common.network.DeepLinkClient
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition

class EventsDeepLinkDefinition : BaseDeepLinkDefinition(
    matchType = IDeepLinkDefinition.MatchType.Full,
    definition = "events"
) {
    override suspend fun generateDeeplink(deeplinkUrl: String, activityContext: Context?): String? {
        return Screen.EventSearch.createDeepLink()
    }

    override suspend fun generateRoute(
        deepLinkUrl: String,
        extraData: Any?,
        activityContext: Context?,
        allowExternalActions: Boolean,
        deepLinkClient: DeepLinkClient,
    ): String? {
        // Same target as generateDeeplink, in route form.
        return Screen.EventSearch.createRoute()
    }
}
