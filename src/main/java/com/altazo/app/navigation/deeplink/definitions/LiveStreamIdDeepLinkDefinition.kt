/*
 * Resolves /liveStream/<id> links to the LiveStream screen. It takes the first numeric segment
 * from DeepLinkConverter.splitToLongList as the content id and returns null when there is none.
 * Only the deep link form is overridden in this class.
 */
package com.altazo.app.navigation.deeplink.definitions

import android.content.Context
import com.altazo.views.DeepLinkConverter
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition

class LiveStreamIdDeepLinkDefinition : BaseDeepLinkDefinition(IDeepLinkDefinition.MatchType.RegexEntire, "/liveStream/\\d+/?") {
    override suspend fun generateDeeplink(
        deeplinkUrl: String,
        activityContext: Context?
    ):  String? {
        val params: List<Long> = DeepLinkConverter.splitToLongList(deeplinkUrl)

        if (params.isNotEmpty()) {
            val contentId = params[0]

            return Screen.LiveStream.createDeepLink(contentId)
        }

        return null
    }
}
