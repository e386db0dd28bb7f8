/*
 * Registers the note detail destination on a navigation graph. Each time the destination composes,
 * it first applies screen chrome through InitializeViewFrom: the standard main app bar with no
 * floating action button, a visible bottom bar and the shared screen orientation setting. It then
 * parses the content id from the back stack arguments. With a valid id it shows PostDetailView for
 * that id; otherwise it shows an alert dialog.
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
import com.altazo.common.compose.ui.utility.ViewInitAppBarObject
import com.altazo.common.compose.ui.utility.ViewInitBottomBarObject
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.utility.ViewInitScreenOrientationObject
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.post.PostDetailView
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateNoteDetail(
    viewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    // The body below is a composable lambda, so the chrome setup and the argument parsing run
    // again on every recomposition of this destination.
    composable(
        Screen.NoteDetail.routeFormat(),
    ) { backStackEntry ->
        val appBarInitialize: (ViewInitAppBarObject) -> Unit = {
            (it.appBarComposer as? MainAppBarComposer)?.standard()
            it.appBarComposer.showFloatingActionButton = false
        }
        val bottomBarInitialize: (ViewInitBottomBarObject) -> Unit = {
            it.bottomBarComposer.visible = true
        }
        val screenOrientationInitialize: (ViewInitScreenOrientationObject) -> Unit = {
            Utility.setScreenOrientation(it.context)
        }
        val initializedView = ViewInitObject(
            appBar = appBarInitialize,
            bottomBar = bottomBarInitialize,
            screenOrientation = screenOrientationInitialize
        )
        InitializeViewFrom(
            initializedView
        )

        // -1 marks a missing or unparsable content id
        val contentId = runCatching {
            // getString yields null when the key is absent, so !! throws, and toLong throws for
            // text such as "abc"; runCatching turns both into -1, while "42" becomes 42.
            backStackEntry.arguments?.getString("content_id")!!.toLong()
        }.getOrElse { -1L }
        // An argument whose text really is "-1" also takes the error branch.
        if(contentId != -1L){
            PostDetailView(
                postId = contentId,
                navigationSettings = navigationSettings,
                appBarComposer = LocalAppBarComposer.current
            )
        }
        else{
            Utility.showBasicAlertDialog(
                LocalContext.current,
                stringResource(R.string.error),
                stringResource(R.string.sorry)
            )
        }

    }
}
