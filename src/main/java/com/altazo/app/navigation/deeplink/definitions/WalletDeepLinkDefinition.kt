/*
 * Maps the literal "wallet" link to the wallet screen, always passing 0 as its argument and
 * ignoring every input. Both overrides narrow the return type to non-null String, so callers
 * holding this type get a result without a null check.
 */
package com.altazo.app.navigation.deeplink.definitions

import android.content.Context
import com.altazo.app_common.network.DeepLinkClient
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition

class WalletDeepLinkDefinition : BaseDeepLinkDefinition(
    IDeepLinkDefinition.MatchType.Full,
    "wallet"
) {
    override suspend fun generateDeeplink(
        deeplinkUrl: String,
        activityContext: Context?,
    ): String {
        return Screen.Wallet.createDeepLink(0)
    }

    override suspend fun generateRoute(
        deepLinkUrl: String,
        extraData: Any?,
        activityContext: Context?,
        allowExternalActions: Boolean,
        deepLinkClient: DeepLinkClient
    ): String {
        return Screen.Wallet.createRoute(0)
    }
}
