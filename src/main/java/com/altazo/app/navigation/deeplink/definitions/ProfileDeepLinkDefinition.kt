/*
 * Maps the exact path "profile" to the profile screen of the id returned by
 * AccountHelp.accountIdSafe(), for both the deep link and the route.
 */
package com.altazo.app.navigation.deeplink.definitions

import android.content.Context

import com.altazo.app_common.network.DeepLinkClient
import com.altazo.common.help.AccountHelp
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition

class ProfileDeepLinkDefinition : BaseDeepLinkDefinition(
    matchType = IDeepLinkDefinition.MatchType.Full,
    definition = "profile"
) {

    override suspend fun generateDeeplink(deeplinkUrl: String, activityContext: Context?): String? =
        Screen.Profile.createDeepLink(userId = AccountHelp.accountIdSafe())

    /**
     * Looks up the account id on each call instead of parsing the URL. Extras, context and the
     * client are ignored.
     */
    override suspend fun generateRoute(
        deepLinkUrl: String,
        extraData: Any?,
        activityContext: Context?,
        allowExternalActions: Boolean,
        deepLinkClient: DeepLinkClient
    ): String = Screen.Profile.createRoute(userId = AccountHelp.accountIdSafe())
}
