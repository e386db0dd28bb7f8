package com.altazo.app

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.runtime.Composable
import com.altazo.app.navigation.navgraph.builder.generateCustomAppSpecificViews
import com.altazo.common.compose.navigation.localNavigationState

/**
 * The app-specific graph ("app_specific"): the views this app adds of its own
 * (generateCustomAppSpecificViews), entered at "dummy", which forwards to a prepared route.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun AppSpecificGraphContent() {
    SeparateMainViewsGraph(
        navigationState = localNavigationState.appSpecificNavigation,
        graphRoute = "app_specific"
    ) { mainViewModel, navController, settings ->
        generateCustomAppSpecificViews(mainViewModel, mainViewModel, navController, settings)
    }
}
