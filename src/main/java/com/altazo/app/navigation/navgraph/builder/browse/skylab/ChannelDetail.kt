/*
 * Registers the channel detail destination in a navigation graph, taking its route, arguments and
 * deep links from SkylabScreen.ChannelDetail. Each time the destination composes, it fills a
 * TopicDetailViewModel with the content id and navigation settings, sets up the app bar, bottom
 * bar and screen orientation, and then renders TopicDetailView.
 */
package com.altazo.app.navigation.navgraph.builder.browse.skylab

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.localAppBarComposer
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.skylab_views.ui.topic.BaseTopicDetailViewModel
import com.altazo.skylab_views.ui.topic.TopicDetailView
import com.altazo.skylab_views.ui.topic.TopicDetailViewModel
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.white_label.navigation.SkylabScreen

fun NavGraphBuilder.generateChannelDetail(
    viewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
) {
    composable(
        SkylabScreen.ChannelDetail.routeFormat(),
        SkylabScreen.ChannelDetail.arguments(),
        deepLinks = SkylabScreen.ChannelDetail.deepLinks()
    ) { backStackEntry ->
        val channelDetailViewModel : TopicDetailViewModel = hiltViewModel<TopicDetailViewModel>()
        // Bundle.getLong gives 0 when the key is absent, so -1 is used only when the entry has no
        // arguments bundle at all; this assignment runs again on every recomposition.
        channelDetailViewModel.contentId = backStackEntry.arguments?.getLong("content_album_id") ?: -1L
        channelDetailViewModel.navigationSettings = navigationSettings
        // At the root the app bar takes its bottom-navigation form, and deeper in the stack its
        // standard form; composers that are not MainAppBarComposer keep their current form. The
        // floating action button is hidden for every composer type, and the bottom bar is always
        // shown.
        InitializeViewFrom(
            ViewInitObject(
                appBar = { view ->
                    (view.appBarComposer as? MainAppBarComposer)?.let { composer ->
                        if (view.isAtRoot) {
                            composer.onBottomNav()
                        } else {
                            composer.standard()
                        }
                    }
                    view.appBarComposer.showFloatingActionButton = false
                },

                bottomBar = { view ->
                    view.bottomBarComposer.visible = true
                },

                screenOrientation = { view ->
                    Utility.setScreenOrientation(view.context)
                },
            )
        )

        TopicDetailView(channelDetailViewModel as BaseTopicDetailViewModel, composer = localAppBarComposer.current)
    }
}
