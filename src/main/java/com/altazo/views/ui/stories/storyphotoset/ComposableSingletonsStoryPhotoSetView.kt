/*
 * Builds the composable content for a story photo set preview, plus two spacer items for lazy
 * lists. lambda_3 draws MainFullScreenImageBackground and hands it lambda_2. lambda_2 creates a
 * preview MultiNavigationAppState and provides it through localNavigation before running lambda_1,
 * so the StoryPhotoSetView in lambda_1 finds navigation state in its composition.
 */
package com.altazo.views.ui.stories.storyphotoset

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController

import com.altazo.common.compose.navigation.MultiNavigationAppState
import com.altazo.common.compose.navigation.localNavigation
import com.altazo.views.ui.main.MainFullScreenImageBackground

// Shared composable lambdas for the story photo set preview and list spacers.
@kotlin.OptIn(ExperimentalMaterial3Api::class)
internal object ComposableSingletonsStoryPhotoSetViewKt {
  /**
   * Renders with placeholderStoryPhotoSetViewModel rather than a live view model, filling the
   * whole available area.
   */
  internal val lambda_1: @Composable () -> Unit = {
    StoryPhotoSetView(
      Modifier
            .fillMaxSize()
            .padding(),
      placeholderStoryPhotoSetViewModel
    )
  }

  /**
   * The bottom sheet state and nav controller are remembered, so recomposition passes the same
   * instances to forPreview.
   */
  internal val lambda_2: @Composable BoxScope.() -> Unit = {
    val multiNavigationAppState: MultiNavigationAppState = MultiNavigationAppState.Companion.forPreview(
      rememberBottomSheetScaffoldState(),
      rememberNavController()
    )
    CompositionLocalProvider(
      localNavigation provides multiNavigationAppState,
      content = ComposableSingletonsStoryPhotoSetViewKt.lambda_1
    )
  }

  internal val lambda_3: @Composable () -> Unit = {
    MainFullScreenImageBackground(
      content = ComposableSingletonsStoryPhotoSetViewKt.lambda_2
    )
  }

  /**
   * Fixed 30 dp gap; lambda_5 draws an identical spacer.
   */
  internal val lambda_4: @Composable LazyItemScope.() -> Unit = {
    Spacer(
      modifier = Modifier.height(30.dp)
    )
  }

  internal val lambda_5: @Composable LazyItemScope.() -> Unit = {
    Spacer(
      modifier = Modifier.height(30.dp)
    )
  }
}
