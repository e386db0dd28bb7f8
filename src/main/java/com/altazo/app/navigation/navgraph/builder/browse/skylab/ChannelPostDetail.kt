/*
 * Registers the channel post detail destination using the route, arguments and deep links of
 * SkylabScreen.ChannelPostDetail. On each composition it prepares a TopicDetailViewModel and hands
 * it to TopicDetailView together with the app bar composer from localAppBarComposer.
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

fun NavGraphBuilder.generateChannelPostDetail(
    viewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
) {
    composable(
        SkylabScreen.ChannelPostDetail.routeFormat(),
        SkylabScreen.ChannelPostDetail.arguments(),
        deepLinks = SkylabScreen.ChannelPostDetail.deepLinks()
    ) { backStackEntry ->
        val portalAlbumDetailViewModel : TopicDetailViewModel = hiltViewModel<TopicDetailViewModel>()
        // The id comes from the same "content_album_id" argument that the channel detail screen
        // reads; a missing key yields Bundle.getLong's 0, and only a missing arguments bundle
        // yields -1.
        portalAlbumDetailViewModel.contentId = backStackEntry.arguments?.getLong("content_album_id") ?: -1L
        portalAlbumDetailViewModel.navigationSettings = navigationSettings
        // The screen settings match the channel detail screen: a bottom-navigation app bar at the
        // root, a standard one below it, the floating action button hidden, the bottom bar shown,
        // and orientation set from the view's context.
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

        // The view model is passed as BaseTopicDetailViewModel; hiltViewModel scopes it to this
        // back stack entry, so the same instance is reused across recompositions of the entry.
        TopicDetailView(portalAlbumDetailViewModel as BaseTopicDetailViewModel, composer = localAppBarComposer.current)
    }
}
