/*
 * Maps the exact path "nearmeusers" to the people browse screen. Both the deep link and the route
 * fix the content type to Constants.LIST_CONTENT_TYPE_PERSON.
 */
package com.altazo.app.navigation.deeplink.definitions

import android.content.Context

import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.network.DeepLinkClient
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition

class PeopleDeepLinkDefinition : BaseDeepLinkDefinition(
    matchType = IDeepLinkDefinition.MatchType.Full,
    definition = "nearmeusers"
) {
    override suspend fun generateDeeplink(deeplinkUrl: String, activityContext: Context?): String? {
        return Screen.BrowsePeople.createDeepLink(contentType = Constants.LIST_CONTENT_TYPE_PERSON)
    }

    /**
     * All arguments are unused, so every matching URL gives the same route. Its content type must
     * match the one generateDeeplink uses.
     */
    override suspend fun generateRoute(deepLinkUrl: String, extraData: Any?, activityContext: Context?, allowExternalActions: Boolean, deepLinkClient: DeepLinkClient): String {
        return Screen.BrowsePeople.createRoute(contentType = Constants.LIST_CONTENT_TYPE_PERSON)
    }
}
