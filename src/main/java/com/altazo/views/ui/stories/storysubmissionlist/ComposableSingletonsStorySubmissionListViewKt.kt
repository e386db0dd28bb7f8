/*
 * Holds reusable composable lambdas that show the story submission list inside the full-screen
 * image background, and the status icon at the end of a row. lambda_2 and lambda_4 pass lambda_1
 * and lambda_3 to MainFullScreenImageBackground as its content. The inner lambdas differ only in
 * their view model: the collaborator object in submission mode, or the owner object in review
 * mode.
 */
package com.altazo.views.ui.stories.storysubmissionlist

import androidx.annotation.Keep
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.views.ui.main.MainFullScreenImageBackground

@Keep
object `ComposableSingletons$StorySubmissionListViewKt` {
  /**
   * Declared as a BoxScope receiver so it can be passed straight in as the background's content.
   */
  internal val lambda_1: @Composable BoxScope.() -> Unit = {
    val storySubmissionListViewModel = PlaceholderCollaboratorStorySubmissionListViewModel
    StorySubmissionListView(Modifier.fillMaxSize(), storySubmissionListViewModel)
  }

  internal val lambda_2: @Composable () -> Unit = {
    MainFullScreenImageBackground(content = lambda_1)
  }

  internal val lambda_3: @Composable BoxScope.() -> Unit = {
    val storySubmissionListViewModel = PlaceholderOwnerStorySubmissionListViewModel
    StorySubmissionListView(Modifier.fillMaxSize(), storySubmissionListViewModel)
  }

  internal val lambda_4: @Composable () -> Unit = {
    MainFullScreenImageBackground(content = lambda_3)
  }

  // Check mark for a completed item, chevron otherwise
  internal val lambda_5: @Composable (Boolean) -> Unit = { isComplete ->
    if (isComplete) {
      // Color.Unspecified applies no tint, so the drawable keeps its own colours.
      Icon(painter = painterResource(R.drawable.img_check_mark_to_do), // Use painterResource for drawables
          contentDescription = "icon", tint = Color.Unspecified)

    } else {
      // A null content description leaves the chevron without an accessibility label. Its tint is
      // the tintedBanner colour of the current theme template.
      Icon(rememberVectorPainter(Icons.Default.ChevronRight), null,
          tint = LocalThemeTemplate.current.genericsTemplate().tintedBanner)
    }
  }
}
