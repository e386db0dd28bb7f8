/*
 * Resolves /groupChat/<id> links to the group chat screen. Both methods pull the numeric segments
 * out of the URL with DeepLinkConverter.splitToLongList and use the first one as the conversation
 * id, so "/groupChat/42" targets conversation 42. The second argument is the JSON empty-array
 * string "[]" in both methods.
 */
package com.altazo.app.navigation.deeplink.definitions

import android.content.Context
import com.altazo.app_common.network.DeepLinkClient
import com.altazo.views.DeepLinkConverter
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition

class GroupChatIdDeepLinkDefinition : BaseDeepLinkDefinition(IDeepLinkDefinition.MatchType.RegexEntire, "/groupChat/\\d+/?") {
    override suspend fun generateDeeplink(
        deeplinkUrl: String,
        activityContext: Context?
    ):  String? {
        val params: List<Long> = DeepLinkConverter.splitToLongList(deeplinkUrl)

        if (params.isNotEmpty()) {
            val conversationId = params[0]
            // The same "[]" literal fills groupName here and userIdsJson in generateRoute.
            val groupName: String = "[]"
            return Screen.GroupChat.createDeepLink(conversationId, groupName)
        }

        // Null when the URL yields no numeric segment.
        return null
    }

    override suspend fun generateRoute(
        deepLinkUrl: String,
        extraData: Any?,
        activityContext: Context?,
        allowExternalActions: Boolean,
        deepLinkClient: DeepLinkClient
    ):  String? {
        val params: List<Long> = DeepLinkConverter.splitToLongList(deepLinkUrl)

        if (params.isNotEmpty()) {
            val conversationId = params[0]
            val groupName: String = "[]"
            return Screen.GroupChat.createRoute(conversationId, userIdsJson = groupName)
        }

        // Null when the URL yields no numeric segment, matching generateDeeplink.
        return null
    }
}
