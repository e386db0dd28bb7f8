/*
 * Builds a content browse deep link limited to Constants.LIST_CONTENT_TYPE_TOURNAMENT. Only
 * generateDeeplink is overridden, so route generation is inherited from BaseDeepLinkDefinition.
 */
package com.altazo.app.navigation.deeplink.definitions

import android.content.Context

import com.altazo.app_common.datamodel.general.Constants
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition

/**
 * Matches exactly "tournaments": the tournaments browse, as "surl://tournaments" opens it.
 */
class TournamentsDeepLinkDefinition : BaseDeepLinkDefinition(
    matchType = IDeepLinkDefinition.MatchType.Full,
    definition = "tournaments"
) {
    /**
     * Ignores the URL and context, so every matching link yields the same browse deep link.
     */
    override suspend fun generateDeeplink(deeplinkUrl: String, activityContext: Context?): String? {
        return Screen.ContentBrowse.createDeepLink(Constants.LIST_CONTENT_TYPE_TOURNAMENT)
    }
}
