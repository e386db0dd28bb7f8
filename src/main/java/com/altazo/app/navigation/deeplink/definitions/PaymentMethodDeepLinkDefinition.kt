/*
 * Sends "paymentmethod" or "/paymentmethod", as allowed by the optional slash group in the
 * pattern, to the payment methods screen as either a deep link or a route.
 */
package com.altazo.app.navigation.deeplink.definitions

import android.content.Context

import com.altazo.app_common.network.DeepLinkClient
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition

class PaymentMethodDeepLinkDefinition : BaseDeepLinkDefinition(
    matchType = IDeepLinkDefinition.MatchType.RegexEntire,
    definition = "(?:/)?paymentmethod"
) {
    override suspend fun generateDeeplink(deeplinkUrl: String, activityContext: Context?): String? {
        return Screen.PaymentMethods.createDeepLink()
    }

    /**
     * Takes nothing from the URL or the other arguments, so every matching link produces the same
     * fixed route.
     */
    override suspend fun generateRoute(deepLinkUrl: String, extraData: Any?, activityContext: Context?, allowExternalActions: Boolean, deepLinkClient: DeepLinkClient): String {
        return Screen.PaymentMethods.createRoute()
    }
}
