/*
 * Registers the training-detail destination, which gets a Hilt TopicDetailViewModel scoped to its
 * back stack entry. It gives that view model the content id from the route and the shared
 * navigation settings. It then applies the same app bar, bottom bar and orientation setup as the
 * browse destination and renders TopicDetailView.
 */
package com.altazo.app.navigation.navgraph.builder.browse.skylab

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
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.white_label.navigation.SkylabScreen

fun NavGraphBuilder.generateTrainingDetail(viewModel: MainViewModel, navController: NavHostController, navigationSettings: MasterNavigationSettings) {
    composable(SkylabScreen.TrainingDetail.routeFormat(), SkylabScreen.TrainingDetail.arguments(), deepLinks = SkylabScreen.TrainingDetail.deepLinks()) {
        // This local shadows the MainViewModel parameter inside the lambda.
        val viewModel: TopicDetailViewModel = hiltViewModel()

        // Bundle.getLong returns 0 for a missing key, so -1 is used only when the arguments bundle
        // itself is null. Both assignments repeat on each recomposition, before TopicDetailView
        // reads them.
        viewModel.contentId = it.arguments?.getLong("content_album_id") ?: -1
        viewModel.navigationSettings = navigationSettings

        InitializeViewFrom(ViewInitObject (
            appBar = {
                (it.appBarComposer as? MainAppBarComposer)?.apply {
                    if (it.isAtRoot) {
                        onBottomNav()
                    } else {
                        standard()
                    }
                }
                it.appBarComposer.showFloatingActionButton = false
            },
            bottomBar = { it.bottomBarComposer.visible = true },
            screenOrientation = { Utility.setScreenOrientation(it.context) }
        ))

        TopicDetailView(viewModel, LocalAppBarComposer.current)
    }
}
