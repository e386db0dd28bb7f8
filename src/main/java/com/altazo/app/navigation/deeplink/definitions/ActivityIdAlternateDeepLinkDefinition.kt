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

class ActivityIdAlternateDeepLinkDefinition: BaseDeepLinkDefinition(
    IDeepLinkDefinition.MatchType.RegexEntire,
    "activity://\\d+/?"
) {
    override suspend fun generateDeeplink(
        deeplinkUrl: String,
        activityContext: Context?
    ): String? {
        val nums = DeepLinkConverter.splitToLongList(deeplinkUrl)
        if(nums.isNotEmpty()){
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
        // When the URL yields no number, -1 is still sent to the client and used for the fallback
        // route.
        val id = if(nums.isNotEmpty()) nums[0] else { -1L }
        val resolvedId = if(activityContext != null){
            Utility.showIndeterminateProgress(activityContext)
            val r = deepLinkClient.getLinkedIdForActivity(accountId, id)
            Utility.hideIndeterminateProgress(activityContext)
            r
        }else{
            deepLinkClient.getLinkedIdForActivity(accountId, id)
        }
        // A result of -1 means there is no linked id. For example, link 42 with linked id 57
        // routes to 57, while link 42 with a result of -1 routes to 42.
        if(resolvedId != -1L){
            return SkylabScreen.ActivityDetail.createRoute(resolvedId)
        }else{
            return SkylabScreen.ActivityDetail.createRoute(id)
        }
    }
}
