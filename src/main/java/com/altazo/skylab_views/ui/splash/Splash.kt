/*
 * Builds the splash screen: it registers a result callback, starts loading once, navigates when
 * loading has finished and navigation is pending, and draws a full-screen themed background image.
 * The image loads from a URL, and the theme's local splash image is used on error or fallback.
 */
package com.altazo.skylab_views.ui.splash

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import com.altazo.common.compose.ui.background.FullscreenAsyncImageBackground
import com.altazo.common.compose.ui.theme.isDarkTheme
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.skylab_views.SkylabUtility

@Composable
fun Splash(
    viewModel: SplashViewModel
) {
    // Any result returned under the "SELECTED_ACTION" key sends the view model to its
    // expired-OAuth return handling.
    viewModel.GetResult<Any?>("SELECTED_ACTION") {
        viewModel.onReturnFromOauthExpired()
    }

    val viewTheme = LocalThemeTemplate.current.splashTemplate()

    NavigateOnLoad(viewModel)
    Load(viewModel)

    // Keying the crossfade on orientation redraws the background with a fade when the device
    // rotates.
    Crossfade(
        targetState = LocalConfiguration.current.orientation,
        label = "Splash background"
    ) {
        FullscreenAsyncImageBackground(
           imageLoader = with(SkylabUtility) { LocalContext.current.skylabImageLoader },
           model = viewTheme.splashBackgroundUrl,
           error = viewTheme.splashBackground,
           fallback = viewTheme.splashBackground,
           darkIcons = !isDarkTheme(),
           onSuccess = {
               viewModel.backgroundLoadAttemptComplete()
           },
           onError = {
               viewModel.backgroundLoadAttemptComplete()
           }
       )
    }
}

@Composable
fun Load(viewModel: SplashViewModel) {
    // The constant key runs this effect only once per time the screen enters composition. The flag
    // check stops a second load if one is already running or finished.
    LaunchedEffect(true) {
        if (viewModel.isLoaded == false && viewModel.isLoading == false) {
            viewModel.load()
        }
    }
}

@Composable
fun NavigateOnLoad(viewModel: SplashViewModel) {
    if (viewModel.shouldNavigate && viewModel.isLoaded) {
        // This check runs during composition, so the flag is cleared before navigating to keep
        // later recompositions from navigating again.
        viewModel.shouldNavigate = false
        viewModel.onNavigate("")
    }
}
