/*
 * Renders a preview of the retakes screen as three nested composables. lambda_3 draws the
 * full-screen image background. Its content, lambda_2, provides a preview navigation state through
 * LocalNavigation. Inside that, lambda_1 prepares the shared placeholder view model and shows
 * StoryRetakesView, so the view can read navigation from the composition.
 */
package com.altazo.views.ui.stories.retakes

import android.net.Uri
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import com.altazo.common.compose.navigation.LocalNavigation
import com.altazo.common.compose.navigation.MultiNavigationAppState
import com.altazo.views.ui.main.MainFullScreenImageBackground

// Preview content for StoryRetakesView, backed by the placeholder view model.
@Suppress("ClassName")
internal object ComposableSingletonsStoryRetakesViewKt {
  /**
   * Each run changes the shared placeholder object: it selects the first retake, or null if the
   * list is empty, and sets a preview Uri before drawing.
   */
  internal val lambda_1: @Composable () -> Unit = {
    val placeholderStoryRetakesViewModel = PlaceholderStoryRetakesViewModel
    placeholderStoryRetakesViewModel.selected =
        placeholderStoryRetakesViewModel.retakesList.firstOrNull()
    placeholderStoryRetakesViewModel.previewUri = Uri.parse("")
    StoryRetakesView(
        Modifier.fillMaxSize().padding(),
        placeholderStoryRetakesViewModel,
    )
  }

  /**
   * The opt-in is needed because rememberBottomSheetScaffoldState is experimental Material3 API.
   */
  @OptIn(ExperimentalMaterial3Api::class)
  internal val lambda_2: @Composable BoxScope.() -> Unit = {
    val state = MultiNavigationAppState.forPreview(
        rememberBottomSheetScaffoldState(),
        rememberNavController(),
    )
    CompositionLocalProvider(
        LocalNavigation provides state,
        content = ComposableSingletonsStoryRetakesViewKt.lambda_1,
    )
  }

  /**
   * Outermost preview entry point.
   */
  internal val lambda_3: @Composable () -> Unit = {
    MainFullScreenImageBackground(
        content = ComposableSingletonsStoryRetakesViewKt.lambda_2,
    )
  }
}
