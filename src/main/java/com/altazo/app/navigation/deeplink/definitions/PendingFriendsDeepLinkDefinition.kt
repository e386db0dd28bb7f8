package com.altazo.app.navigation.deeplink.definitions

import android.content.Context

import com.altazo.app_common.network.DeepLinkClient
import com.altazo.common.compose.ui.tabs.tab_items.FriendsListTabItem
import com.altazo.common.help.AccountHelp
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition

class PendingFriendsDeepLinkDefinition : BaseDeepLinkDefinition(
    matchType = IDeepLinkDefinition.MatchType.RegexEntire,
    definition = "/pendingFriends/\\d+/?"
) {
    /**
     * The number in "/pendingFriends/1234" is ignored; the friends list always opens for the
     * current account with the Pending tab selected.
     */
    override suspend fun generateDeeplink(deeplinkUrl: String, activityContext: Context?): String? =
        Screen.Friends.createDeepLink(userId = AccountHelp.accountIdSafe(), landingTabIndex = FriendsListTabItem.Pending.tabIndex)

    /**
     * Converts the deep link to a route to the pending tab of the current account's friends list.
     * @param deepLinkUrl The deep link url ex. "/pendingFriends/1234"
     * @param extraData Extra data to add to the route
     * @return The converted route.
     */
    override suspend fun generateRoute(deepLinkUrl: String, extraData: Any?, activityContext: Context?, allowExternalActions: Boolean, deepLinkClient: DeepLinkClient): String =
        Screen.Friends.createRoute(userId = AccountHelp.accountIdSafe(), landingTabIndex = FriendsListTabItem.Pending.tabIndex)
}
