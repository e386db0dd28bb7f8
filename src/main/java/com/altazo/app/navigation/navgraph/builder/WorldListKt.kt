/*
 * Registers the world list screen as a composable destination in a navigation graph. On
 * composition it hands InitializeViewFrom a configuration that adjusts the app bar, shows the
 * bottom bar and sets the screen orientation. It then renders WorldList with the given app bar
 * composer. When a world with a valid album is entered, it opens that album's content detail
 * through the outer navigation settings. Those settings default to the inner ones, but a caller
 * hosting the list in a nested graph can pass separate outer settings.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.activeworlds.WorldList
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.ContentDetailParameters


/**
 * outerNavigationSettings is used only for content detail navigation; passing it separately lets a
 * nested host send that navigation to an outer graph.
 */
fun NavGraphBuilder.generateWorldList(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
    outerNavigationSettings: MasterNavigationSettings = navigationSettings,
){
    composable(
        route = Screen.WorldList.routeFormat(),
        arguments = Screen.WorldList.arguments() ,
        deepLinks = Screen.WorldList.deepLinks()
    ){
        
                            // onBottomNav runs only if the composer is a MainAppBarComposer, while
                            // the floating action button is hidden for any composer.
                            val viewInitObj =
                                ViewInitObject(
                                    appBar = {
                                        (appBarManager.appBarComposer as? MainAppBarComposer)?.onBottomNav()
                                        appBarManager.appBarComposer.showFloatingActionButton = false
                                    },
                                    bottomBar = {
                                        it.bottomBarComposer.visible = true
                                    },
                                    screenOrientation = {
                                        Utility.setScreenOrientation(it.context)
                                    }
                                )

                            InitializeViewFrom(viewInitObject = viewInitObj)
        
        WorldList(
            navigationSettings = navigationSettings,
            appBarComposer = appBarManager.appBarComposer,
            onWorldEntered = { world, albumOfWorld ->
                if(albumOfWorld.isValid()){
                    LogCat.d("TAG", "Navigating to Group World ID: ${albumOfWorld.albumId}")
                    // The detail opens through the outer settings, so from the bottom sheet it
                    // leaves the sheet's nested graph; fromActiveWorld is always true here.
                    outerNavigationSettings.navigateToContentDetail.toContentDetail(
                        ContentDetailParameters(
                            albumOfWorld.albumId,
                            "",
                            fromActiveWorld = true
                        )
                    )
                }
            }
        )
    }

}
