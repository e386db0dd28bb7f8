/*
 * Adds the topic detail destination to the navigation graph from the route, arguments and deep
 * links on Screen.TopicDetail. On display it obtains a TopicDetailViewModel through Hilt and gives
 * it the content id from the back stack arguments and the navigation settings. It then sets up the
 * app bar, bottom bar and screen orientation, and renders TopicDetailView with the current app bar
 * composer.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.skylab_views.ui.topic.TopicDetailView
import com.altazo.skylab_views.ui.topic.TopicDetailViewModel
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateTopicDetail(
    mainViewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings:MasterNavigationSettings) {
    composable(
        route = Screen.TopicDetail.routeFormat(),
        arguments = Screen.TopicDetail.arguments(),
        deepLinks = Screen.TopicDetail.deepLinks()
    ) {
        // hiltViewModel scopes the model to this back stack entry, so every recomposition reuses
        // the same instance and the assignments below overwrite it with the same values.
        val model = hiltViewModel<TopicDetailViewModel>()

        // The -1L fallback applies only when the entry has no arguments bundle; if the bundle
        // exists but lacks the key, Bundle.getLong yields 0L instead.
        model.contentId = it.arguments?.getLong("content_album_id") ?: -1L
        model.navigationSettings = navigationSettings

        InitializeViewFrom(
            ViewInitObject(
                appBar = { appBarObject ->
                    when(val appBar = appBarObject.appBarComposer){
                        is MainAppBarComposer -> {
                            if(appBarObject.isAtRoot)
                                appBar.onBottomNav()
                            else
                                appBar.standard()
                        }
                    }
                    appBarObject.appBarComposer.showFloatingActionButton = false
                },
                bottomBar = { bottomBarObject ->
                    bottomBarObject.bottomBarComposer.visible = true
                },
                screenOrientation = { screenOrientationObject ->
                    Utility.setScreenOrientation(screenOrientationObject.context)
                }
            )
        )

        TopicDetailView(model, LocalAppBarComposer.current)
    }
}
