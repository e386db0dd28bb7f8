/*
 * Maps the exact path "notification_center" to the notification list screen, either as a deep link
 * or as a route. Only the route carries the current account's id.
 */
package com.altazo.app.navigation.deeplink.definitions

import android.content.Context

import com.altazo.app_common.network.DeepLinkClient
import com.altazo.common.help.AccountHelp
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition

class NotificationCenterDeepLinkDefinition : BaseDeepLinkDefinition(
    matchType = IDeepLinkDefinition.MatchType.Full,
    definition = "notification_center"
) {

    override suspend fun generateDeeplink(deeplinkUrl: String, activityContext: Context?): String? =
        Screen.NotificationList.createDeepLink()

    /**
     * Ignores the URL, extras, context and client. The user id comes from
     * AccountHelp.accountIdSafe(), which is read again on each call rather than taken from the
     * link.
     */
    override suspend fun generateRoute(
        deepLinkUrl: String,
        extraData: Any?,
        activityContext: Context?,
        allowExternalActions: Boolean,
        deepLinkClient: DeepLinkClient
    ): String = Screen.NotificationList.createRoute(userId = AccountHelp.accountIdSafe())
}
