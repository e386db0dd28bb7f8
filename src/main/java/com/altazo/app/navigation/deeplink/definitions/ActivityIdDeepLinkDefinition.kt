/*
 * Resolves path-style activity links such as "/activity/42" or "/activity/42/". generateDeeplink
 * rewrites the first number into an Activity surl link and converts it again through
 * DeepLinkConverter. generateRoute looks up the activity id linked to that number for the current
 * account and builds an ActivityDetail route from it, or from the original number when no link
 * exists.
 */
package com.altazo.app.navigation.deeplink.definitions

import android.content.Context

import com.altazo.app.AppApplication
import com.altazo.app_common.network.DeepLinkClient
import com.altazo.common.compose.Utility
import com.altazo.common.help.AccountHelp
import com.altazo.views.DeepLinkConverter
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition
import com.altazo.white_label.navigation.SkylabScreen

class ActivityIdDeepLinkDefinition: BaseDeepLinkDefinition(
    IDeepLinkDefinition.MatchType.RegexEntire,
    "/activity/\\d+/?"
) {
    override suspend fun generateDeeplink(
        deeplinkUrl: String,
        activityContext: Context?
    ): String? {
        val nums = DeepLinkConverter.splitToLongList(deeplinkUrl)
        if(nums.isNotEmpty()){
            // Reads AppApplication.instance with !!, so this throws if the application object is
            // not set. The passed activityContext is not used here.
            return DeepLinkConverter.convertDeepLink(
                altazoDeepLink = "${DeepLinkConverter.Companion.SurlSpecific.Activity.surl}${nums[0]}",
                activityContext = AppApplication.instance!!.applicationContext,
                deepLinkClient = AppApplication.instance!!.deepLinkClient
            )
        }else{
            return null
        }
    }

    override suspend fun generateRoute(
        deepLinkUrl: String,
        extraData: Any?,
        activityContext: Context?,
        allowExternalActions: Boolean,
        deepLinkClient: DeepLinkClient
    ): String? {
        val nums = DeepLinkConverter.splitToLongList(deepLinkUrl)
        val accountId = AccountHelp.accountIdSafe()
        // -1 marks a URL that yields no number, and it still goes to the client lookup.
        val id = if(nums.isNotEmpty()) nums[0] else { -1L }
        // The progress indicator is shown only when there is a context to show it in. Without one,
        // the same lookup runs silently.
        val resolvedId = if(activityContext != null){
            Utility.showIndeterminateProgress(activityContext)
            val r = deepLinkClient.getLinkedIdForActivity(accountId, id)
            Utility.hideIndeterminateProgress(activityContext)
            r
        }else{
            deepLinkClient.getLinkedIdForActivity(accountId, id)
        }

        // -1 from the client means no linked id. For example, link 42 resolved to 57 routes to 57,
        // while link 42 resolved to -1 routes to 42.
        if(resolvedId != -1L){
            return SkylabScreen.ActivityDetail.createRoute(resolvedId)
        }else{
            return SkylabScreen.ActivityDetail.createRoute(id)
        }
    }
}
