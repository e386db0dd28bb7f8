/*
 * Registers an in-app browser screen that opens the URL passed in the "url" route argument, or a
 * default URL from string resources when that argument is absent. The URL chooses a view model
 * instance, which is given a fresh OAuthWebViewInternalBrowserCallback and the URL before
 * InternalBrowser renders. The app bar shows a simple back action, the bottom bar stays visible,
 * and back navigation pops this destination.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.app_common.ui.InternalBrowser
import com.altazo.app_common.ui.InternalBrowserViewModel
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer

fun NavGraphBuilder.generateOAuthWebView(navController: NavHostController) {
    composable(
        Screen.OAuthWebView.routeFormat(),
        Screen.OAuthWebView.arguments()
    ) { backStack ->
        val urlFromArgs = backStack.arguments?.getString("url")
        // A null arguments bundle or a missing key falls back to the resource URL, but an empty
        // string argument is passed through unchanged.
        val urlToLoad = urlFromArgs ?: stringResource(id = R.string.default_internal_browser_url)

        // Keyed by URL so each address gets its own view model instance
        val viewModel: InternalBrowserViewModel = hiltViewModel(key = urlToLoad)
        // Both assignments run on every recomposition, so the view model gets a new callback
        // object and the URL is written again each time.
        viewModel.callback = OAuthWebViewInternalBrowserCallback()
        viewModel.url = urlToLoad

        InitializeViewFrom(
            ViewInitObject(
                { appbarTemplate ->
                    (appbarTemplate.appBarComposer as? MainAppBarComposer)?.apply {
                        // Back-only app bar mode is applied only when the composer is a
                        // MainAppBarComposer; other composers just have the floating action button
                        // hidden below.
                        simpleBack()
                        visible = true
                    }
                    appbarTemplate.appBarComposer.showFloatingActionButton = false
                },
                { bottomBarTemplate ->
                    bottomBarTemplate.bottomBarComposer.visible = true
                },
                {},
                { Utility.setScreenOrientation(it.context) }
            )
        )

        // Closing pops this screen through navigateUp.
        InternalBrowser(
            modifier = Modifier.fillMaxSize(),
            viewModel = viewModel,
            url = urlToLoad,
            backgroundColor = LocalThemeTemplate.current.internalBrowserTemplate().internalBrowserBackgroundColor,
            onBack = {
                navController.navigateUp()
            }
        )
    }
}
