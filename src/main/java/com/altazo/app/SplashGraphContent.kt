package com.altazo.app

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.altazo.app.navigation.navgraph.builder.generateCustomSplashViews
import com.altazo.app.navigation.navgraph.builder.generateSplashNavigation
import com.altazo.common.compose.navigation.MultiNavigationAppState
import com.altazo.common.compose.navigation.NavHost
import com.altazo.common.compose.navigation.localNavigationState
import com.altazo.views.navigation.AppBarsViewModel
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * The splash graph ("app_start"): a bare scaffold in the main colours whose NavHost starts at the
 * splash screen. The splash screen decides where the app goes next (main, deep link or onboarding)
 * and hands the pending deep link on.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun SplashGraphContent(
    backgroundColor: Color,
    contentColor: Color,
    appBarsViewModel: AppBarsViewModel,
    navigationState: MultiNavigationAppState,
    deepLinkString: MutableState<String?>
) {
    // The splash screen reads the bars view model's navigation state, so it is bound to this graph
    // as the onboarding graph binds its own.
    appBarsViewModel.navigationAppState = navigationState

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        topBar = {},
        bottomBar = {},
        snackbarHost = if (navigationState.showSnackbar) navigationState.snackbarHost else ({}),
        containerColor = backgroundColor,
        contentColor = contentColor
    ) { contentPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    PaddingValues(
                        top = if (appBarsViewModel.systemBarComposer.allowContentUnderStatusBar) 0.dp else contentPadding.calculateTopPadding(),
                        bottom = if (appBarsViewModel.systemBarComposer.allowContentUnderNavigationBar) 0.dp else contentPadding.calculateBottomPadding()
                    )
                )
        ) {
            val context = LocalContext.current
            // Built once for this graph, from its controller.
            val masterNavigationSettings = remember {
                MasterNavigationSettings.generateMasterNavigationSettings(
                    localNavigationState,
                    navigationState.getNavController,
                    context = context
                )
            }

            NavHost(
                navController = navigationState.getNavController,
                startDestination = Screen.Splash.route,
                route = "root"
            ) {
                generateSplashNavigation(
                    appBarsViewModel,
                    navigationState.getNavController,
                    masterNavigationSettings,
                    deepLinkString
                )
                generateCustomSplashViews(
                    appBarsViewModel,
                    navigationState.getNavController,
                    masterNavigationSettings,
                    deepLinkString.value
                )
            }

            HandleSystemBars(appBarsViewModel)
        }
    }
}
