/*
 * Sends a URL to one of three places: the deep-link handler, an in-app browser screen, or another
 * app through an ACTION_VIEW intent. Deep-link handling is delegated to an INavigateToDeepLink,
 * which by default is built from the same context and controller. That delegate is a constructor
 * argument, so it can be replaced without overriding toInternalBrowser.
 */
package com.altazo.views.utility.navigation.defaults

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import com.altazo.app_common.datamodel.skylab.analytics.AltazoManager
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.DeepLinkConverter
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToDeepLink
import com.altazo.views.utility.navigation.INavigateToInternalBrowser
import kotlinx.coroutines.CoroutineScope
import java.net.URLEncoder

open class DefaultInternalBrowserNavigationSettings(
    activityContext: Context,
    navController: NavController,
    deepLinkNavigationSettings: INavigateToDeepLink = DefaultNavigateToDeepLinkNavigationSettings(
        activityContext,
        navController
    )
) : INavigateToInternalBrowser,
    INavigateToDeepLink by deepLinkNavigationSettings {
    override val toInternalBrowser = { coroutineScope: CoroutineScope, url: String, preferInternalBrowser: Boolean ->
        if (isActionValidToNavigate(url)) {
            if (DeepLinkConverter.isKnownSurl(url) || url.startsWith("surl://")) {
                toDeepLink(coroutineScope, url)
            } else {
                // The URL is encoded so that it fits into a single route argument; for example,
                // "/" becomes %2F and "?" becomes %3F.
                if (preferInternalBrowser) navController.navigateTo(Screen.InternalBrowser.createRoute(URLEncoder.encode(url)))
                else {
                    // The analytics event is sent only on the external branch, and before the
                    // activity is started.
                    AltazoManager.sendAnalytics("Usage", "External Url", "Loaded")
                    activityContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            }
        }
    }
}
