/*
 * Turns a story retake deep link into the retake landing screen's deep link or route. The first
 * two numbers split from the URL become the content id and the note id. Both methods give null
 * when fewer than two numbers come back.
 */
package com.altazo.views.utility.deeplink.defaults

import android.content.Context
import com.altazo.app_common.network.DeepLinkClient
import com.altazo.views.DeepLinkConverter
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition

class StoriesRetakeDeepLinkDefinition: BaseDeepLinkDefinition(
    matchType = IDeepLinkDefinition.MatchType.RegexEntire,
    definition = "surl://story/\\d+/retake/\\d+/?"
) {
    override suspend fun generateDeeplink(deeplinkUrl: String, activityContext: Context?): String? {
        val parts = DeepLinkConverter.splitToLongList(deeplinkUrl)
        // parts[0] feeds contentId and parts[1] feeds noteId; any further numbers are ignored.
        return if (parts.size >= 2) Screen.StoryRetakeLanding.createDeepLink(
            contentId = parts[0],
            noteId = parts[1]
        ) else null
    }

    override suspend fun generateRoute(
        deepLinkUrl: String,
        extraData: Any?,
        activityContext: Context?,
        allowExternalActions: Boolean,
        deepLinkClient: DeepLinkClient
    ): String? = DeepLinkConverter.splitToLongList(deepLinkUrl).run {
        // Same split and size check as generateDeeplink, giving a route rather than a deep link.
        if (size >= 2) Screen.StoryRetakeLanding.createRoute(contentId = this[0], noteId = this[1]) else null
    }
}
