/*
 * Adds the training post detail destination, drawn with the topic detail view. The destination
 * reads the content id from its navigation arguments and hands it, with the navigation settings,
 * to a Hilt view model. It then sets up the app bar, bottom bar and orientation and draws
 * TopicDetailView with the current app bar composer.
 */
package com.altazo.app.navigation.navgraph.builder.browse.skylab

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.common.compose.ui.appbar.localAppBarComposer
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.Utility
import com.altazo.skylab_views.ui.topic.TopicDetailView
import com.altazo.skylab_views.ui.topic.TopicDetailViewModel
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.white_label.navigation.SkylabScreen

internal fun NavGraphBuilder.generateTrainingPostDetail(
    viewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
){
    composable(
        route = SkylabScreen.TrainingPostDetail.routeFormat(),
        arguments = SkylabScreen.TrainingPostDetail.arguments(),
        deepLinks = SkylabScreen.TrainingPostDetail.deepLinks(),
    ) {
        val topicDetailViewModel = hiltViewModel<TopicDetailViewModel>()
        // The -1 fallback applies only when the entry has no arguments bundle. A bundle that lacks
        // the key yields getLong's primitive default instead.
        topicDetailViewModel.contentId = it.arguments?.getLong("content_album_id") ?: -1
        topicDetailViewModel.navigationSettings = navigationSettings
        InitializeViewFrom(
            ViewInitObject(
                appBar = { data ->
                    val appBar = data.appBarComposer as? MainAppBarComposer
                    if (data.isAtRoot) {
                        appBar?.onBottomNav()
                    } else {
                        appBar?.standard()
                    }
                    data.appBarComposer.showFloatingActionButton = false
                },
                bottomBar = { data ->
                    data.bottomBarComposer.visible = true
                },
                screenOrientation = { data ->
                    Utility.setScreenOrientation(data.context)
                }
            )
        )
        // Reads localAppBarComposer.current here, so the view gets the same composer configured
        // above.
        TopicDetailView(
            topicDetailViewModel,
            localAppBarComposer.current
        )
    }
}
