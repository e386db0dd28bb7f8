/*
 * Recognises /membership/<id> links but resolves none of them: generateDeeplink logs a warning and
 * returns null, so no navigation target is produced.
 */
package com.altazo.app.navigation.deeplink.definitions

import android.content.Context
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition

class MembershipDeepLinkDefinition : BaseDeepLinkDefinition(IDeepLinkDefinition.MatchType.RegexEntire, "/membership/\\d+/?") {
    override suspend fun generateDeeplink(
        deeplinkUrl: String,
        activityContext: Context?
    ):  String? {
        LogCat.w(TAG, "Membership deep link not yet supported")

        return null
    }
}
