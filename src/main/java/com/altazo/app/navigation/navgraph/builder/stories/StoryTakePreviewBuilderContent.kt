/*
 * Defines the composable content for the story take preview screen. It obtains a Hilt-provided
 * StoryTakePreviewViewModel and sets up app bar, bottom bar and orientation callbacks. It passes
 * those callbacks to InitializeViewFrom and then renders StoryTakePreviewView at full size with
 * that view model.
 */
package com.altazo.app.navigation.navgraph.builder.stories

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitAppBarObject
import com.altazo.common.compose.ui.utility.ViewInitBottomBarObject
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.utility.ViewInitScreenOrientationObject
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.stories.storytakepreview.StoryTakePreviewView
import com.altazo.views.ui.stories.storytakepreview.StoryTakePreviewViewModel

/**
 * Typed as a composable lambda with an AnimatedContentScope receiver that takes a
 * NavBackStackEntry, which is the shape of the content parameter of Navigation Compose's
 * composable(). The fixed key makes hiltViewModel return the same instance on each recomposition
 * within the owning store.
 */
private val storyTakePreviewBuilderContent:
        @Composable
        AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val viewModel = hiltViewModel<StoryTakePreviewViewModel>(key = "story_take_preview")

    val onAppBar: (ViewInitAppBarObject) -> Unit = remember {
        {
            (it.appBarComposer as? MainAppBarComposer)?.let { composer ->
                if (it.isAtRoot)
                    composer.onBottomNav()
                else
                    composer.standard()
            }
            // Runs outside the cast check, so the floating action button is hidden for any
            // composer type.
            it.appBarComposer.showFloatingActionButton = false
        }
    }
    val onBottomBar = remember {
        { view: ViewInitBottomBarObject -> view.bottomBarComposer.visible = true }
    }
    val onOrientation = remember { { view: ViewInitScreenOrientationObject -> Utility.setScreenOrientation(view.context) } }

    InitializeViewFrom(ViewInitObject(onAppBar, onBottomBar, screenOrientation = onOrientation))

    StoryTakePreviewView(
        modifier = Modifier.fillMaxSize(),
        viewModel = viewModel
    )
}
