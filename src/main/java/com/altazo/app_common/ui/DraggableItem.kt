/*
 * Wraps any item with Compose-observable width and revealed state, starting at zero width and not
 * revealed.
 */
package com.altazo.app_common.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp

class DraggableItem(val item: Any) {
  var width by mutableStateOf(0.dp)
  var isRevealed by mutableStateOf(false)
}
