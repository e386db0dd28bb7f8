/*
 * Pulls the numeric chat id out of a page chat path with DeepLinkConverter.splitToLongList and
 * builds a SkylabScreen.PageChat deep link or route from it. The pattern takes digits with an
 * optional trailing slash. Both methods pass an empty JSON array as the user id list.
 */
package com.altazo.app.navigation.deeplink.definitions

import android.content.Context

import com.altazo.app_common.network.DeepLinkClient
import com.altazo.views.DeepLinkConverter
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition
import com.altazo.white_label.navigation.SkylabScreen

/**
 * Converts a page chat deep link ex. "/pageChat/1234" to a page chat deep link or route.
 */
class PageChatIdDeepLinkDefinition : BaseDeepLinkDefinition(
    matchType = IDeepLinkDefinition.MatchType.RegexEntire,
    definition = "/pageChat/\\d+/?"
) {
    override suspend fun generateDeeplink(deeplinkUrl: String, activityContext: Context?): String? {
        return DeepLinkConverter.splitToLongList(deeplinkUrl).let {
            if (it.isNotEmpty()) {
                // Uses the first value from the split as the chat id; if the split gives no
                // values, the method returns null.
                SkylabScreen.PageChat.createDeepLink(it[0], "[]")
            } else {
                null
            }
        }
    }

    override suspend fun generateRoute(
        deepLinkUrl: String,
        extraData: Any?,
        activityContext: Context?,
        allowExternalActions: Boolean,
        deepLinkClient: DeepLinkClient
    ): String? {
        // Extracts the id the same way as generateDeeplink, so a URL that gives a deep link also
        // gives a route. Extras, context and the client are unused.
        return DeepLinkConverter.splitToLongList(deepLinkUrl).let {
            if (it.isNotEmpty()) {
                SkylabScreen.PageChat.createRoute(chatId = it[0], userIdsJson = "[]")
            } else {
                null
            }
        }
    }
}
