package com.altazo.app

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import com.altazo.app.ui.main.MainAppBar
import com.altazo.common.compose.navigation.MultiNavigationAppState
import com.altazo.views.navigation.IAppBarsViewModel
import com.altazo.views.ui.main.MainViewModel

/**
 * Supplies the main graph's app bar as a two-argument composable function object.
 */
internal class MainGraphAppBar (
    private val model : MainViewModel ,
    private val navigation : MultiNavigationAppState ,
) : Function2< Composer , Int , Unit>{
    @Composable
    override fun invoke(p1: Composer, p2: Int) {
        // The view model is handed over through its app-bar interface, so the bar only sees those
        // members.
        MainAppBar(
            model as IAppBarsViewModel ,
            navigation.getNavController
        )
    }
}
