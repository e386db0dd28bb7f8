package com.altazo.views.ui.stories.storycreatepost

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.altazo.common.compose.ui.theme.AppCommonTheme3

object ComposableSingletonsStoryFinalReviewViewKt {
  // - load the default composable functions in this file as though they were object properties of static classes

  internal val lambda_1: @Composable () -> Unit = @Composable {
    // Renders the review screen at full size against the placeholder model, so no injected view
    // model is needed to display it.
    StoryFinalReviewView(modifier = Modifier.fillMaxSize(), viewModel = placeholderStoryCreatePostViewModel)
  }

  // - load the default composable functions in this file as though they were object properties of static classes

  internal val lambda_2: @Composable BoxScope.() -> Unit = @Composable {
      // Wraps lambda_1 in AppCommonTheme3 so the content picks up the shared theme inside a
      // BoxScope.
      AppCommonTheme3(content = lambda_1)
  }
}
