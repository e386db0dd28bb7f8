/*
 * Groups the story recording preview composables as shared lambdas that call each other in a
 * chain. lambda3 draws the full screen image background and runs lambda2 inside it. lambda2
 * supplies a preview navigation state through LocalNavigation and then runs lambda1. lambda1 draws
 * StoryRecordingView with the placeholder view model. lambda4 stands apart and draws the record or
 * stop icon for a given recording flag.
 */
package com.altazo.views.ui.stories.recording

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material.icons.filled.Square
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController

import com.altazo.common.compose.navigation.LocalNavigation
import com.altazo.common.compose.navigation.MultiNavigationAppState
import com.altazo.views.ui.main.MainFullScreenImageBackground

internal object ComposableSingletonsStoryRecordingViewKt {
    /**
     * Fills the whole screen with the recording view backed by fixed placeholder values, so no
     * camera or saved state is needed.
     */
    val lambda1: @Composable () -> Unit = {
        val elem = PlaceholderStoryRecordingViewModel
        StoryRecordingView(
            Modifier.fillMaxSize(),
            elem,
        )
    }

    /**
     * Builds the navigation state from a freshly remembered scaffold state and nav controller, so
     * any LocalNavigation read under lambda1 resolves to it.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    val lambda2: @Composable BoxScope.() -> Unit = {
        val state = MultiNavigationAppState.forPreview(
            rememberBottomSheetScaffoldState(),
            rememberNavController()
        )
        CompositionLocalProvider(LocalNavigation provides state, lambda1)
    }

    val lambda3: @Composable () -> Unit = {
        MainFullScreenImageBackground { lambda2() }
    }

    /**
     * Maps false to a white circle labelled for starting and true to a red square labelled for
     * stopping, both 40 dp.
     */
    val lambda4: @Composable (Boolean) -> Unit = { isRecording ->
        if (isRecording == false) {
            Icon(
                imageVector = Icons.Default.Circle,
                contentDescription = "Record video",
                modifier = Modifier
                    .size(40.dp)
                ,
                tint = Color.White
            )
        } else {
            Icon(
                imageVector = Icons.Default.Square,
                contentDescription = "Stop Recording video",
                modifier = Modifier
                    .size(40.dp)
                ,
                tint = Color.Red
            )
        }
    }

}
