/*
 * Shows the splash background, starts the view model's load and calls the navigation callback once
 * loading finishes. The view model's Compose state drives each step: load ends by setting
 * shouldNavigate, which recomposes Splash so NavigateOnLoad fires.
 */
package com.altazo.views.ui.splash

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalConfiguration
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.altazo.common.compose.ui.background.FullscreenImageBackground
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

@Composable
fun Splash(onAutoNavigate: (String) -> Unit, navController: NavController) {
    val splashViewModel = hiltViewModel<SplashViewModel>()
    splashViewModel.onNavigate = onAutoNavigate

    NavigateOnLoad(splashViewModel)
    Load(splashViewModel)

    val configuration = LocalConfiguration.current

    // Background crossfades whenever the orientation changes
    Crossfade(
        targetState = configuration.orientation,
        label = "Splash background"
    ) { orientation ->
        FullscreenImageBackground(
            painter = LocalThemeTemplate.current.splashTemplate().splashBackground
        )
    }
}

@Composable
fun Load(viewModel: SplashViewModel) {
    // The constant key runs this once each time it enters composition, and the flags skip a load
    // that has already finished or is still running.
    LaunchedEffect(true) {
        if (!viewModel.isLoaded && !viewModel.isLoading) {
            viewModel.load()
        }
    }
}

@Composable
fun NavigateOnLoad(viewModel: SplashViewModel) {
    if (viewModel.shouldNavigate) {
        // The flag is cleared before the callback so that a later recomposition does not navigate
        // a second time.
        viewModel.shouldNavigate = false
        viewModel.onNavigate("")
    }
}
