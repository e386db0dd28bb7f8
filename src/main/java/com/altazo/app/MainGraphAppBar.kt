/*
 * Wraps the main app bar as a callable composable, handing it the main view model cast to the
 * app-bar interface and the navigation state's controller.
 */
package com.altazo.app

import androidx.compose.runtime.Composable
import com.altazo.app.ui.main.MainAppBar
import com.altazo.common.compose.navigation.MultiNavigationAppState
import com.altazo.views.navigation.IAppBarsViewModel
import com.altazo.views.ui.main.MainViewModel

internal class MainGraphAppBar (
    private val model : MainViewModel ,
    private val navigation : MultiNavigationAppState ,
) {
    @Composable
    operator fun invoke() {
        MainAppBar(
            model as IAppBarsViewModel ,
            navigation.getNavController
        )
    }
}

/**
 * The top bar of the main graph's scaffold.
 */
@Composable
internal fun MainTopBar(model: MainViewModel, navigation: MultiNavigationAppState) {
    // A new wrapper is built on each recomposition and invoked at once.
    MainGraphAppBar(model, navigation)()
}
