/*
 * Registers the story recording screen as a full composable destination and makes it an immersive
 * landscape screen. The destination gets a Hilt view model and gives it the navigation settings
 * and controller. If the view model implements IViewModelSetGetParams, the "story_album" parameter
 * is forwarded to setContent. The current lifecycle state is logged, and every app and system bar
 * is hidden before StoryRecordingView is drawn.
 */
package com.altazo.app.navigation.navgraph.builder.stories

import android.content.pm.ActivityInfo
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetParams
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.stories.recording.StoryRecordingView
import com.altazo.views.ui.stories.recording.StoryRecordingViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

internal fun NavGraphBuilder.generateStoryRecording(
    mainViewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings) {

    composable(
        route = Screen.StoryRecording.routeFormat(),
        arguments = Screen.StoryRecording.arguments(),
        deepLinks = Screen.StoryRecording.deepLinks()
    ) {
        val storyRecordingViewModel = hiltViewModel<StoryRecordingViewModel>()
        storyRecordingViewModel.navigationSettings = navigationSettings
        storyRecordingViewModel.navController = navController
        (storyRecordingViewModel as? IViewModelSetGetParams)?.GetParam("story_album") { content: Content ->
            storyRecordingViewModel.setContent(content)
        }

        // This lifecycle owner is read only for the log line below, which runs again on each
        // recomposition.
        val x = LocalLifecycleOwner.current
        LogCat.i("generateStoryRecording", "Navigating to view, Lifecycle state: ${x.lifecycle.currentState}")

        // Unlike the primer, this passes SCREEN_ORIENTATION_LANDSCAPE explicitly to
        // setScreenOrientation.
        InitializeViewFrom(ViewInitObject(appBar = { appBarObject ->
            (appBarObject.appBarComposer as? MainAppBarComposer)?.let {
                // The bar is hidden only when the composer is a MainAppBarComposer; the floating
                // action button is hidden for any composer.
                it.visible = false
            }
            appBarObject.appBarComposer.showFloatingActionButton = false
        }, bottomBar = { bottomBarObject ->
            bottomBarObject.bottomBarComposer.visible = false
        }, systemBar = { systemBarObject ->
            systemBarObject.hideSystemBars()
        }, screenOrientation = { point ->
            Utility.setScreenOrientation(point.context, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            )

        }))

        // The view fills the screen area freed by hiding the app, bottom and system bars.
        StoryRecordingView(modifier = Modifier
            .fillMaxSize(),
            viewModel = storyRecordingViewModel)
    }
}
