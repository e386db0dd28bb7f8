/*
 * Maps the groups link to the BrowseGroup screen for the groups content type, ignoring the
 * incoming URL and extra data.
 */
package com.altazo.app.navigation.deeplink.definitions

import android.content.Context
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.network.DeepLinkClient
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition

class GroupsDeepLinkDefinition : BaseDeepLinkDefinition(IDeepLinkDefinition.MatchType.Full, "groups") {
    override suspend fun generateDeeplink(
        deeplinkUrl: String,
        activityContext: Context?
    ):  String? {
        return Screen.BrowseGroup.createDeepLink(Constants.LIST_CONTENT_TYPE_GROUPS)
    }

    override suspend fun generateRoute(
        deepLinkUrl: String,
        extraData: Any?,
        activityContext: Context?,
        allowExternalActions: Boolean,
        deepLinkClient: DeepLinkClient
    ):  String? {
        // The route form also takes -1L and false, which the deep link form above does not pass.
        return Screen.BrowseGroup.createRoute(Constants.LIST_CONTENT_TYPE_GROUPS, -1L, false)
    }
}
