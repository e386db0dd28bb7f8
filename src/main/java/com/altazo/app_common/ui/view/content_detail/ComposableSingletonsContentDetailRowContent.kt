/*
 * Holds one shared composable lambda that takes a ContentDetailRowContent and emits no UI.
 */
package com.altazo.app_common.ui.view.content_detail

import androidx.compose.runtime.Composable

internal object ComposableSingletonsContentDetailRowContent {
  val lambda1: @Composable (ContentDetailRowContent) -> Unit = { it: ContentDetailRowContent ->
    // do nothing
  }
}
