package com.altazo.app.navigation.navgraph.builder

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.views.ui.main.MainAppBarComposer

/**
 * Sets up app bar, bottom bar and screen orientation for the custom lists route; the back stack
 * entry is not read.
 */
@Composable
fun AnimatedContentScope.CustomListsScreen(backStackEntry: NavBackStackEntry){
    InitializeViewFrom(
        ViewInitObject(
            appBar = {
                it.let { assign ->
                    (assign.appBarComposer as? MainAppBarComposer)?.let { obj ->
                        if(assign.isAtRoot){
                            // At the navigation root the main app bar takes its bottom-navigation
                            // form; deeper in the stack it falls back to the standard form.
                            obj.onBottomNav()
                        }else{
                            obj.standard()
                        }
                    }
                    // Runs for any app bar composer, including ones that are not a
                    // MainAppBarComposer, so the floating action button is hidden either way.
                    assign.appBarComposer.showFloatingActionButton = false
                }
            },
            bottomBar = {
                it.let { assign ->
                    assign.bottomBarComposer.visible = true
                }
            },
            screenOrientation = {
                it.let { assign ->
                    Utility.setScreenOrientation(assign.context)
                }
            }
        )
    )
}
