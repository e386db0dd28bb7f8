/*
 * Registers the post-detail destination on a navigation graph builder. Each time it is shown, it
 * sets screen orientation, a standard app bar with the floating action button hidden, and a
 * visible bottom bar. It then reads the content_id argument from the back-stack entry and passes
 * the parsed id to SkylabPostDetailView, or shows a basic error alert when no usable id is found.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.app.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.skylab_views.ui.post.SkylabPostDetailView
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generatePostDetail(
    viewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
) {
    // No arguments list is declared for this route, so content_id is read as a plain string from
    // the entry's arguments bundle.
    composable(Screen.PostDetail.routeFormat()) {  backStackEntry ->
        InitializeViewFrom(
            viewInitObject = ViewInitObject(
                screenOrientation = {
                    Utility.setScreenOrientation(it.context)
                },
                appBar = { appBarState ->
                    val mainAppBarComposer = appBarState.appBarComposer as? MainAppBarComposer
                    mainAppBarComposer?.standard()
                    appBarState.appBarComposer.showFloatingActionButton = false
                },
                bottomBar = {
                    it.bottomBarComposer.visible = true
                }
            )
        )

        // A missing or unparsable content id falls back to -1
        val contentIdString = try {
            // Both the !! and toLong() can throw, so catching Throwable covers a null bundle, a
            // missing key and text such as "12a" the same way.
            val contentIdString = backStackEntry.arguments?.getString("content_id")!!
            contentIdString.toLong()
        } catch (t: Throwable) { -1L }
        // -1 serves as the failure marker, so a route whose content_id is literally -1 also ends
        // in the error dialog.
        if (contentIdString != -1L) {
            SkylabPostDetailView(
                postId = contentIdString,
                navigationSettings = navigationSettings,
                appBarComposer = LocalAppBarComposer.current
            )
        } else {
            Utility.showBasicAlertDialog(
                context = LocalContext.current,
                titleText = stringResource(R.string.error),
                msgText = stringResource(R.string.sorry),
            )
        }

    }
}
