/*
 * Resolves /group/<id> and /groups/<id> links from the numeric segments that
 * DeepLinkConverter.splitToLongList finds in the URL. In generateDeeplink, a group id alone
 * targets GroupDetail. With a second segment it targets the Members screen on the members or
 * pending tab, and any other value falls back to tab 0. generateRoute reads only the group id and
 * targets GroupDetail.
 */
package com.altazo.app.navigation.deeplink.definitions

import android.content.Context
import com.altazo.app_common.network.DeepLinkClient
import com.altazo.common.compose.ui.tabs.tab_items.MembersListTabItem
import com.altazo.views.DeepLinkConverter
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition

class GroupIdDeepLinkDefinition : BaseDeepLinkDefinition(IDeepLinkDefinition.MatchType.RegexEntire, "/group(?:s)?/\\d+/?") {
    override suspend fun generateDeeplink(
        deeplinkUrl: String,
        activityContext: Context?
    ):  String? {
        val params: List<Long> = DeepLinkConverter.splitToLongList(deeplinkUrl)

        if (params.isNotEmpty()) {
            val groupId = params[0]
            // -1 stands for no tab segment and selects GroupDetail below.
            var tabId = -1L

            if (params.size > 1) {
                tabId = params[1]
            }

            if (params.size > 2) {
                val individualTabId = params[2]
            }

            if (groupId != -1L) {
                if (tabId != -1L) {
                    // A second segment equal to MembersListTabItem.Pending.tabIndex opens the
                    // pending tab; any number matching neither tab opens tab 0.
                    if (tabId.toInt() == MembersListTabItem.Members.tabIndex) {
                        return Screen.Members.createDeepLink(groupId, MembersListTabItem.Members.tabIndex)
                    } else if (tabId.toInt() == MembersListTabItem.Pending.tabIndex) {
                        return Screen.Members.createDeepLink(groupId, MembersListTabItem.Pending.tabIndex)
                    } else {
                        return Screen.Members.createDeepLink(groupId, 0)
                    }
                } else {
                    return Screen.GroupDetail.createDeepLink(groupId)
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

            // A group id of -1 gives null, as in generateDeeplink.
            if (groupId != -1L) {
                return Screen.GroupDetail.createRoute(groupId)
            }
        }

        return null
    }
}
