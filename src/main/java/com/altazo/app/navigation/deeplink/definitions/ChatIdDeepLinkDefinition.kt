/*
 * Opens one chat from a "/chat/ID" link. Both overrides parse the URL with
 * DeepLinkConverter.splitToLongList, pass its first element as the chat id and return null when
 * nothing was parsed.
 */
package com.altazo.app.navigation.deeplink.definitions

import android.content.Context

import com.altazo.app_common.network.DeepLinkClient
import com.altazo.views.DeepLinkConverter
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition

class ChatIdDeepLinkDefinition : BaseDeepLinkDefinition(
    matchType = IDeepLinkDefinition.MatchType.RegexEntire,
    definition = "/chat/\\d+/?"
) {
    override suspend fun generateDeeplink(deeplinkUrl: String, activityContext: Context?): String? {
        val idPair = DeepLinkConverter.splitToLongList(deeplinkUrl)
        // Guards idPair[0], so an empty list gives null rather than an exception.
        if (!idPair.isEmpty()) {
            return Screen.SingleChat
                .createDeepLink(
                    chatId = idPair[0],
                    userIdsJson = "[]"
                )
        }
        return null
    }

    override suspend fun generateRoute(
        deepLinkUrl: String,
        extraData: Any?,
        activityContext: Context?,
        allowExternalActions: Boolean,
        deepLinkClient: DeepLinkClient,
    ): String? {
        val idPair = DeepLinkConverter.splitToLongList(deepLinkUrl)
        if (!idPair.isEmpty()) {
            return Screen.SingleChat
                .createRoute(
                    chatId = idPair[0],
                    userIdsJson = "[]"
                )
        }
        return null
    }
}
