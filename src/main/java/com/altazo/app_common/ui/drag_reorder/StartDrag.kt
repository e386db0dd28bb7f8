package com.altazo.app_common.ui.drag_reorder

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerId

/**
 * Data for a drag and drop that has started. It holds the pointer [id] and
 * the [offet], the point near where the drag started.
 */
data class StartDrag(val id: PointerId, val offet: Offset? = null)
