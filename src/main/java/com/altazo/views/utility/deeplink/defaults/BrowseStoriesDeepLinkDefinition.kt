/*
 * Maps the story browse deep link to the content browse screen, filtered to story content,
 * whatever else the URL holds.
 */
package com.altazo.views.utility.deeplink.defaults

import android.content.Context
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.network.DeepLinkClient
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition

class BrowseStoriesDeepLinkDefinition: BaseDeepLinkDefinition(
    matchType = IDeepLinkDefinition.MatchType.RegexEntire,
    definition = "surl://content_browse/story/?"
) {
    /**
     * Ignores deeplinkUrl and activityContext.
     */
    override suspend fun generateDeeplink(deeplinkUrl: String, activityContext: Context?): String =
        Screen.ContentBrowse.createDeepLink(contentType = Constants.LIST_CONTENT_TYPE_STORY)

    override suspend fun generateRoute(
        deepLinkUrl: String,
        extraData: Any?,
        activityContext: Context?,
        allowExternalActions: Boolean,
        deepLinkClient: DeepLinkClient
    ) = Screen.ContentBrowse.createRoute(contentType = Constants.LIST_CONTENT_TYPE_STORY)
}
