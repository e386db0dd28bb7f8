/*
 * Handles the external_url link by handing its URL to another app instead of navigating inside
 * this one. generateDeeplink gives nothing. generateRoute reads the URL from extraData, which may
 * be a MobileNavigationItem or a LinkTo. It then sends a usage analytics event, fires an
 * ACTION_VIEW intent through the given context and returns the DO_NOT_NAVIGATE marker.
 */
package com.altazo.app.navigation.deeplink.definitions

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.altazo.app_common.datamodel.skylab.analytics.AltazoManager
import com.altazo.app_common.network.DeepLinkClient
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition
import com.altazo.white_label.data_model.LinkTo
import com.altazo.white_label.data_model.MobileNavigationItem

class ExternalUrlDeepLinkDefintion : BaseDeepLinkDefinition(IDeepLinkDefinition.MatchType.Full, "external_url") {
    override suspend fun generateDeeplink(
        deeplinkUrl: String,
        activityContext: Context?
    ):  String? {
        // Only generateRoute acts on this link type.
        return null
    }

    override suspend fun generateRoute(
        deepLinkUrl: String,
        extraData: Any?,
        activityContext: Context?,
        allowExternalActions: Boolean,
        deepLinkClient: DeepLinkClient
    ):  String? {
        // The MobileNavigationItem form is tried first; any other type casts to null and falls
        // through to the LinkTo check.
        val navItem: MobileNavigationItem? = extraData as? MobileNavigationItem
        if (navItem != null) {
            val externalUrl: String? = navItem.linkto_url
            if (externalUrl != null) {
                AltazoManager.sendAnalytics("Usage", "External Url", "Loaded")

                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(externalUrl))
                // With a null context no intent is started, yet the method still returns the
                // marker below.
                activityContext?.startActivity(intent)

                return "DO_NOT_NAVIGATE"
            }
        }

        val linkTo: LinkTo? = extraData as? LinkTo
        if (linkTo != null) {
            val externalUrl: String? = linkTo.url
            if (externalUrl != null) {
                AltazoManager.sendAnalytics("Usage", "External Url", "Loaded")

                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(externalUrl))
                activityContext?.startActivity(intent)

                return "DO_NOT_NAVIGATE"
            }
        }

        // Reached when extraData is neither type or when its URL is null.
        return null
    }
}
