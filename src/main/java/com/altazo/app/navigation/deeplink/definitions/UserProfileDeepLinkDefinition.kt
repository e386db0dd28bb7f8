/*
 * Resolves /profile/<n> links to another user's profile screen, built through Screen rather than
 * SkylabScreen. Both overrides split the URL into Longs and pass the first one on, so /profile/57
 * hands 57 to OtherProfile.
 */
package com.altazo.app.navigation.deeplink.definitions

import android.content.Context
import com.altazo.app_common.network.DeepLinkClient
import com.altazo.views.DeepLinkConverter
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition

class UserProfileDeepLinkDefinition : BaseDeepLinkDefinition(
    IDeepLinkDefinition.MatchType.RegexEntire,
    "/profile/\\d+/?"
) {
    override suspend fun generateDeeplink(
        deeplinkUrl: String,
        activityContext: Context?,
    ): String? {
        val ids = DeepLinkConverter.splitToLongList(deeplinkUrl)
        // When no number is found the list is empty, and null is returned instead of a profile.
        if (ids.size >= 1) {
            return Screen.OtherProfile.createDeepLink(ids[0])
        }
        return null
    }

    override suspend fun generateRoute(
        deepLinkUrl: String,
        extraData: Any?,
        activityContext: Context?,
        allowExternalActions: Boolean,
        deepLinkClient: DeepLinkClient
    ): String? {
        val ids = DeepLinkConverter.splitToLongList(deepLinkUrl)
        if (ids.size >= 1) {
            return Screen.OtherProfile.createRoute(ids[0])
        }
        return null
    }
}
