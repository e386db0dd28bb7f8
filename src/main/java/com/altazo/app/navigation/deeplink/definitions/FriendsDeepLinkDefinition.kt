/*
 * Maps the friends link to the Friends screen for the current account, opened on the friends-list
 * tab. Both methods ignore their inputs and build the same target from AccountHelp.accountIdSafe()
 * and FriendsListTabItem.Friends.tabIndex, one as a deep link and one as a route.
 */
package com.altazo.app.navigation.deeplink.definitions

import android.content.Context
import com.altazo.app_common.network.DeepLinkClient
import com.altazo.common.compose.ui.tabs.tab_items.FriendsListTabItem
import com.altazo.common.help.AccountHelp
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition

class FriendsDeepLinkDefinition : BaseDeepLinkDefinition(IDeepLinkDefinition.MatchType.Full, "friends") {
    override suspend fun generateDeeplink(
        deeplinkUrl: String,
        activityContext: Context?
    ):  String? {
        // Nothing in the incoming URL is read here.
        return Screen.Friends.createDeepLink(AccountHelp.accountIdSafe(), FriendsListTabItem.Friends.tabIndex)
    }

    override suspend fun generateRoute(
        deepLinkUrl: String,
        extraData: Any?,
        activityContext: Context?,
        allowExternalActions: Boolean,
        deepLinkClient: DeepLinkClient
    ):  String? {
        return Screen.Friends.createRoute(AccountHelp.accountIdSafe(), FriendsListTabItem.Friends.tabIndex)
    }
}
