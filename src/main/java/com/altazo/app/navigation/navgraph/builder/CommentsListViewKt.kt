/*
 * Registers the comments-list destination in the navigation graph and builds its screen from the
 * back stack entry's arguments. The section, content type and content id are read from the entry
 * and copied into a Hilt-provided CommentsListViewModel before the view is drawn. A ViewInitObject
 * describing the app bar, bottom bar and orientation is handed to InitializeViewFrom, and then
 * CommentsListView is composed with the model and the current app bar composer.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.comment.CommentsListView
import com.altazo.views.ui.comment.CommentsListViewModel
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateComments(mainViewModel: MainViewModel, navController: NavHostController, navigationSettings: MasterNavigationSettings) {
    // Route pattern, argument declarations and deep links all come from Screen.Comments, so
    // changes to its argument names must match the keys read below.
    composable(
        route = Screen.Comments.routeFormat(),
        arguments = Screen.Comments.arguments(),
        deepLinks = Screen.Comments.deepLinks(),
    ) { backStackEntry ->
        val viewSection =
            Section.fromStringRepresentation(backStackEntry.arguments?.getString("section_came_from") ?: Section.Undefined.toString())
        // The fallback is Undefined's own string form, so fromStringRepresentation always receives
        // a value, even when the argument is absent.
        val viewType =
            Type.fromStringRepresentation(backStackEntry.arguments?.getString("content_type") ?: Type.Undefined.toString())
        // The -1 default applies only when the whole arguments bundle is null; Bundle.getLong
        // returns 0 for a missing key.
        val contentId = backStackEntry.arguments?.getLong("content_album_id") ?: -1L
        // hiltViewModel inside a composable destination is scoped to this back stack entry, so
        // recompositions reuse the same model.
        val model = hiltViewModel<CommentsListViewModel>()

        // These assignments run on every recomposition, each time writing the same values taken
        // from the entry.
        model.navigationSettings = navigationSettings
        model.SetContentId(contentId)
        model.viewSection = viewSection
        model.viewType = viewType


        // If the app bar composer is not a MainAppBarComposer, standard() is skipped, but the
        // floating action button is still hidden.
        val init = ViewInitObject(appBar = {
            (it.appBarComposer as? MainAppBarComposer)?.standard()
            it.appBarComposer.showFloatingActionButton = false
        }, bottomBar = {
            it.bottomBarComposer.visible = true
        }, screenOrientation = {
            Utility.setScreenOrientation(it.context)
        })
        // Called before CommentsListView so the bars and orientation are set up for this screen.
        InitializeViewFrom(init)
        val localAppBarComposer = LocalAppBarComposer.current
        CommentsListView(viewModel = model, appBarComposer = localAppBarComposer)

    }
}
