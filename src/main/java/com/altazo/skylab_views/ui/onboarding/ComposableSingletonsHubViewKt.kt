/*
 * Keeps two composable lambdas as single shared instances, the first nested inside the second.
 */
package com.altazo.skylab_views.ui.onboarding

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.altazo.views.ui.main.MainFullScreenImageBackground

object ComposableSingletonsHubViewKt {
  val lambda1: @Composable BoxScope.() -> Unit = {
      HubView(Placeholder, null)
  }
    /**
     * Passing lambda1 as content puts HubView inside the background's box scope.
     */
    val lambda2: @Composable () -> Unit = { MainFullScreenImageBackground(content = lambda1) }
}
