/*
 * Opens the OAuth web view screen for a given URL. The class is open, so subclasses can override
 * this callback.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController

import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToOAuthWebView

import java.net.URLEncoder

open class DefaultOAuthWebViewNavigationSettings(navController: NavController): INavigateToOAuthWebView {
    /**
     * Before the URL is placed in the route, URLEncoder.encode percent-encodes reserved characters
     * such as / : ? & and turns spaces into +.
     */
    override val toOAuthWebView: (uriEncodedString: String) -> Unit = {
        navController.navigateTo(Screen.OAuthWebView.createRoute(url = URLEncoder.encode(it)))
    }
}
