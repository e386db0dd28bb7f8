/*
 * Maps the "chat" link to the chat list of the current account, whose id both overrides read from
 * AccountHelp.accountIdSafe() at call time rather than from the URL. The route also passes an
 * explicit chat list mode, which the deep link omits.
 */
package com.altazo.app.navigation.deeplink.definitions

import android.content.Context

import com.altazo.app_common.network.DeepLinkClient
import com.altazo.common.help.AccountHelp
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition

class ChatDeepLinkDefinition : BaseDeepLinkDefinition(
    matchType = IDeepLinkDefinition.MatchType.Full,
    definition = "chat"
) {
    override suspend fun generateDeeplink(deeplinkUrl: String, activityContext: Context?): String? {
        return Screen.ChatsList
            .createDeepLink(
                userId = AccountHelp.accountIdSafe()
            )
    }

    override suspend fun generateRoute(
        deepLinkUrl: String,
        extraData: Any?,
        activityContext: Context?,
        allowExternalActions: Boolean,
        deepLinkClient: DeepLinkClient,
    ): String? {
        return Screen.ChatsList.createRoute(
            userId = AccountHelp.accountIdSafe(),
            chatListMode = "REGULAR_CHAT_MODE"
        )
    }
}
