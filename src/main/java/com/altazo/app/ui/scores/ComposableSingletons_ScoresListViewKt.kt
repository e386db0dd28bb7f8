/*
 * Keeps the plain and themed placeholder scores list composables as fixed references, the themed
 * one usable inside a Box.
 */
package com.altazo.app.ui.scores

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object ComposableSingletons_ScoresListViewKt {
  internal val lambda_1: @Composable () -> Unit = com.altazo.app.ui.scores.placeholderScoresListContent
  internal val lambda_2: @Composable BoxScope.() -> Unit = com.altazo.app.ui.scores.themedPlaceholderScoresListContent
}
