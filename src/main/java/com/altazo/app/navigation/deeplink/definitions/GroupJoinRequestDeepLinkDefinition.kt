/*
 * Resolves /groups/<group>/members/<n>/user/<user> links to a group's Members screen. Both methods
 * split the URL into numeric segments, take the first as the group id and the second minus one as
 * the tab index. A tab index matching Members or Pending opens that tab, and any other value opens
 * tab 0. When the tab index is -1, generateDeeplink opens ContentDetail for the group id while
 * generateRoute returns null.
 */
package com.altazo.app.navigation.deeplink.definitions

import android.content.Context
import com.altazo.app_common.network.DeepLinkClient
import com.altazo.common.compose.ui.tabs.tab_items.MembersListTabItem
import com.altazo.views.DeepLinkConverter
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition

class GroupJoinRequestDeepLinkDefinition : BaseDeepLinkDefinition(IDeepLinkDefinition.MatchType.RegexEntire, "/groups/\\d+/members/\\d+/user/\\d+/?") {
    override suspend fun generateDeeplink(
        deeplinkUrl: String,
        activityContext: Context?
    ):  String? {
        val params: List<Long> = DeepLinkConverter.splitToLongList(deeplinkUrl)

        if (params.isNotEmpty()) {
            val groupId = params[0]
            // Stays -1 when there is no second segment, which selects ContentDetail below.
            var tabId = -1L

            if (params.size > 1) {
                // For /groups/7/members/2/user/9 the segments are 7, 2 and 9, giving tab index 1.
                // A second segment of 0 becomes -1 and is then treated like a missing tab.
                tabId = params[1]
                tabId -= 1 // the url's value is one higher than the tab index
            }

            if (params.size > 2) {
                val userId = params[2]
            }

            if (groupId != -1L) {
                if (tabId != -1L) {
                    if (tabId.toInt() == MembersListTabItem.Members.tabIndex) {
                        return Screen.Members.createDeepLink(groupId, MembersListTabItem.Members.tabIndex)
                    } else if (tabId.toInt() == MembersListTabItem.Pending.tabIndex) {
                        return Screen.Members.createDeepLink(groupId, MembersListTabItem.Pending.tabIndex)
                    } else {
                        return Screen.Members.createDeepLink(groupId, 0)
                    }
                } else {
                    // ContentDetail is given the group id, not a content id from another segment.
                    return Screen.ContentDetail.createDeepLink(groupId)
                }
            }
        }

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
            val groupId = params[0]
            var tabId = -1L

            if (params.size > 1) {
                // Same one-off adjustment as in generateDeeplink, so both methods pick the same
                // tab for the same URL.
                tabId = params[1]
                tabId -= 1 // the url's value is one higher than the tab index

                if (params.size > 2) {
                    val userId = params[2]
                }

                // Both values must be set. A second segment of 0, which becomes tab -1, ends in
                // null here rather than in ContentDetail.
                if (groupId != -1L && tabId != -1L) {
                    if (tabId.toInt() == MembersListTabItem.Members.tabIndex) {
                        return Screen.Members.createRoute(groupId, MembersListTabItem.Members.tabIndex)
                    } else if (tabId.toInt() == MembersListTabItem.Pending.tabIndex) {
                        return Screen.Members.createRoute(groupId, MembersListTabItem.Pending.tabIndex)
                    } else {
                        return Screen.Members.createRoute(groupId, 0)
                    }
                }
            }
        }

        // Null also when the URL has only the group id, since the tab checks sit inside the size
        // check.
        return null
    }
}
