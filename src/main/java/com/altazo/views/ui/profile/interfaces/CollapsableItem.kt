/*
 * Holds one collapsable area's measured sizes and its current scroll offset as Compose state, so
 * anything that reads them recomposes when scrolling or a reset changes them.
 */
package com.altazo.views.ui.profile.interfaces

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CollapsableItem {
    var headerHeight: Dp by mutableStateOf(0.dp)
    var collapsableHeight: Dp by mutableStateOf(0.dp)

    /**
     * Offset in pixels that ICollapsableHeader.updateCollapsablesOnScroll keeps between minus the
     * collapsable height and 0; 0 means fully shown.
     */
    var collapsableOffsetHeightPx: Float by mutableFloatStateOf(0f)

    fun resetCollapsableValues(scope: CoroutineScope) {
        scope.launch {
            // Adds 0.5 px per pass, capped at 0, until the offset reaches 0. For example, -3f
            // takes six passes, and a positive offset is clamped to 0 in one pass.
            while (collapsableOffsetHeightPx != 0f) {
                collapsableOffsetHeightPx =
                    (collapsableOffsetHeightPx + 0.5f).coerceAtMost(0f)
            }
        }
    }
}
