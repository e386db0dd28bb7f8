/*
 * Sets up the custom lists route. CustomListsScreen gives InitializeViewFrom a ViewInitObject
 * whose three lambdas set the app bar, the bottom bar and the screen orientation. CustomLists
 * calls CustomListsScreen with the current back stack entry, then draws the content browse for the
 * custom list type. The app bar composer passed to ContentBrowse comes from LocalAppBarComposer,
 * and the appBar lambda also changes an app bar composer.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.altazo.app_common.datamodel.general.Constants
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.skylab_views.ui.content.ContentBrowse
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

@Composable
fun AnimatedContentScope.CustomListsScreen(backStackEntry: NavBackStackEntry){
    // Each lambda gets an object that exposes the composers, an isAtRoot flag and a context.
    // InitializeViewFrom decides when the lambdas run.
    InitializeViewFrom(
        ViewInitObject(
            appBar = {
                it.let { assign ->
                    (assign.appBarComposer as? MainAppBarComposer)?.let { obj ->
                        if(assign.isAtRoot){
                            // When isAtRoot is true the app bar takes its bottom-navigation form;
                            // otherwise standard() applies.
                            obj.onBottomNav()
                        }else{
                            obj.standard()
                        }
                    }
                    // This is set even when the composer is not a MainAppBarComposer and the cast
                    // above skipped it.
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

/**
 * The custom lists route's screen: app bar, bottom bar and orientation as CustomListsScreen sets
 * them, and the lists browsed the way the More grid's lists item browses them (content browse of
 * the custom list type), which shows its own empty state.
 */
@Composable
fun AnimatedContentScope.CustomLists(
    viewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
    noContent: Lazy<Int>
) {
    // With no current back stack entry the screen setup is skipped, but ContentBrowse below still
    // draws.
    navController.currentBackStackEntry?.let { CustomListsScreen(it) }
    // toMain is a no-op here.
    ContentBrowse(
        contentType = Constants.LIST_CONTENT_TYPE_CUSTOM_LIST,
        toMain = {},
        navigationSettings = navigationSettings,
        composer = LocalAppBarComposer.current
    )
}
