/*
 * Handles the internal_url link by opening its URL in the app's InternalBrowser screen.
 * generateDeeplink gives null. generateRoute takes the URL from extraData, trying
 * MobileNavigationItem.linkto_url first and then LinkTo.url, and builds the browser route from the
 * first non-null one.
 */
package com.altazo.app.navigation.deeplink.definitions

import android.content.Context
import com.altazo.app_common.network.DeepLinkClient
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition
import com.altazo.white_label.data_model.LinkTo
import com.altazo.white_label.data_model.MobileNavigationItem

class InternalUrlDeepLinkDefintion : BaseDeepLinkDefinition(IDeepLinkDefinition.MatchType.Full, "internal_url") {
    override suspend fun generateDeeplink(
        deeplinkUrl: String,
        activityContext: Context?
    ):  String? {
        return null
    }

    override suspend fun generateRoute(
        deepLinkUrl: String,
        extraData: Any?,
        activityContext: Context?,
        allowExternalActions: Boolean,
        deepLinkClient: DeepLinkClient
    ):  String? {
        // Unlike the external_url handler, no intent or analytics call is made here; the URL only
        // becomes a route.
        val navItem: MobileNavigationItem? = extraData as? MobileNavigationItem
        if (navItem != null) {
            val internalUrl: String? = navItem.linkto_url
            if (internalUrl != null) {
                return Screen.InternalBrowser.createRoute(internalUrl)
            }
        }

        val linkTo: LinkTo? = extraData as? LinkTo
        if (linkTo != null) {
            val internalUrl: String? = linkTo.url
            if (internalUrl != null) {
                return Screen.InternalBrowser.createRoute(internalUrl)
            }
        }

        // Null when extraData is of neither type or its URL is null.
        return null
    }
}
