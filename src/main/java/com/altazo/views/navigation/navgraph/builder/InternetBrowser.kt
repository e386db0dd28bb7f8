/*
 * Registers the internal browser destination on a navigation graph. Its url argument falls back to
 * a string resource, gets an https scheme when it parses as a URL without one, and is stored on a
 * view model keyed by that url. Analytics is sent once on entry. The app bar, bottom bar and
 * orientation are set up before InternalBrowser is drawn, and back navigates up.
 */
package com.altazo.views.navigation.navgraph.builder

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import com.altazo.app_common.datamodel.skylab.analytics.AltazoManager
import com.altazo.app_common.ui.DefaultInternalBrowserCallback
import com.altazo.app_common.ui.InternalBrowser
import com.altazo.app_common.ui.InternalBrowserViewModel
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.text.isUrl
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer

fun NavGraphBuilder.generateInternetBrowser(navController: NavHostController) {
  composable(
    route = Screen.InternalBrowser.routeFormat(),
    Screen.InternalBrowser.arguments()
  ) { navBackStackEntry ->
    val url: String = navBackStackEntry.arguments?.getString("url")
      ?: stringResource(R.string.default_internal_browser_url)
    // isUrl decides below whether a scheme may be added; a non-URL string is passed through
    // unchanged.
    val isUrl = url.isUrl()


    // Keying by url gives each distinct url its own view model instance instead of one shared one.
    val viewModel: InternalBrowserViewModel = hiltViewModel(key = url)
    // This runs on every recomposition, so the callback is replaced each time.
    viewModel.callback = DefaultInternalBrowserCallback()
    viewModel.url = if (isUrl && !url.contains("://")) {
      "https://$url"
    } else {
      url
    }

    // The Unit key sends the event once when the destination enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
      AltazoManager.sendAnalytics("Usage", "Internal Url", "Loaded")
    }

    InitializeViewFrom(
      ViewInitObject(
        appBar = {
          val composer = it.appBarComposer
          if (composer is MainAppBarComposer) {
            // At the root the app bar uses the bottom-nav layout; deeper screens get the standard
            // one.
            if (it.isAtRoot) {
              composer.onBottomNav()
            } else {
              composer.standard()
            }
          }
          it.appBarComposer.showFloatingActionButton = false
        },
        bottomBar = {
          it.bottomBarComposer.visible = true
        },
        screenOrientation = {
          Utility.setScreenOrientation(it.context)
        }
      )
    )

    // InternalBrowser receives the raw url argument alongside the view model, whose url may carry
    // the added scheme.
    InternalBrowser(
      modifier = Modifier.fillMaxSize(),
      viewModel,
      url,
      LocalThemeTemplate.current.internalBrowserTemplate().internalBrowserBackgroundColor,
      onBack = {
        navController.navigateUp()
      }
    )
  }
}
