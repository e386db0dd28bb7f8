/*
 * When external actions are allowed, the route step reads the share URL from the settings
 * DataStore, wraps it in a share intent and starts it from the activity context. On every path it
 * returns the "DO_NOT_NAVIGATE" marker. The deep link step hands the URL back unchanged.
 */
package com.altazo.app.navigation.deeplink.definitions

import android.content.Context

import com.altazo.app_common.network.DeepLinkClient
import com.altazo.app_common.persistence.protoc.SettingsProtocImpl
import com.altazo.app_common.utility.share.CreateShareIntent
import com.altazo.sdk.Altazo
import com.altazo.views.DeepLinkConverter
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition

import kotlinx.coroutines.flow.first

/**
 * Opens the share sheet with the app's share url instead of navigating.
 */
class ShareTheAppDeepLinkDefinition : BaseDeepLinkDefinition(
    matchType = IDeepLinkDefinition.MatchType.Full,
    definition = DeepLinkConverter.Companion.SurlDefinitions.ShareTheApp2.surl,
) {
    override suspend fun generateRoute(
        deepLinkUrl: String,
        extraData: Any?,
        activityContext: Context?,
        allowExternalActions: Boolean,
        deepLinkClient: DeepLinkClient
    ): String? {
        // Returning here skips both the settings read and the activity start.
        if (!allowExternalActions) return "DO_NOT_NAVIGATE"
        // first() suspends until the DataStore emits its current settings, then stops collecting.
        val shareUrl = SettingsProtocImpl.getSettingsDataStore(Altazo.getAppContext()).data.first().shareUrl
        val intent = CreateShareIntent(text = shareUrl)
        // With a null context no activity starts, but the marker is still returned.
        activityContext?.startActivity(intent)
        return "DO_NOT_NAVIGATE"
    }

    override suspend fun generateDeeplink(deeplinkUrl: String, activityContext: Context?): String? = deeplinkUrl
}
