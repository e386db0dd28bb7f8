package com.altazo.app_common.ui.drag_reorder

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.zIndex

/**
 * Drag-to-reorder for a LazyColumn: the column uses listState, reorderable() gives the move
 * callbacks, detectReorder() starts a drag on a long press, and each row moves with the drag
 * through draggedItem(offsetOf(its index)).
 */
class ReorderableState(val listState: LazyListState) {

    /** The list index of the row being dragged, or null when no drag runs. */
    var draggedIndex by mutableStateOf<Int?>(null)
        private set

    /** How far (in px) the dragged row has moved from its place in the list. */
    var draggedDelta by mutableFloatStateOf(0f)
        private set

    private var selected: LazyListItemInfo? = null

    internal var onMove: (Int, Int) -> Unit = { _, _ -> }
    internal var canDragOver: ((Int) -> Boolean)? = null
    internal var onDragEnd: ((Int, Int) -> Unit)? = null
    internal var enabled: Boolean = true
    private var startIndex: Int = -1

    /** The translation for the row at index: the drag delta for the dragged row, null for others. */
    fun offsetOf(index: Int): Float? = if (index == draggedIndex) draggedDelta else null

    internal fun onDragStart(y: Float) {
        if (!enabled) return
        val item = listState.layoutInfo.visibleItemsInfo.firstOrNull { y.toInt() in it.offset until it.offset + it.size }
            ?: return
        // A row that others may not be dragged over cannot be dragged either.
        if (canDragOver?.invoke(item.index) == false) return
        selected = item
        startIndex = item.index
        draggedIndex = item.index
        draggedDelta = 0f
    }

    internal fun onDrag(dy: Float) {
        val current = selected ?: return
        val index = draggedIndex ?: return
        draggedDelta += dy
        val middle = current.offset + draggedDelta + current.size / 2f
        val target = listState.layoutInfo.visibleItemsInfo.firstOrNull {
            it.index != index && middle >= it.offset && middle < it.offset + it.size
        } ?: return
        if (canDragOver?.invoke(target.index) == false) return
        onMove(index, target.index)
        // The dragged row now takes the target's place; keep it under the finger.
        draggedDelta += (current.offset - target.offset).toFloat()
        selected = target
        draggedIndex = target.index
    }

    internal fun onDragStop() {
        val end = draggedIndex
        if (end != null && startIndex >= 0) onDragEnd?.invoke(startIndex, end)
        selected = null
        startIndex = -1
        draggedIndex = null
        draggedDelta = 0f
    }
}

@Composable
fun rememberReorderState(listState: LazyListState = rememberLazyListState()): ReorderableState =
    remember(listState) { ReorderableState(listState) }

/**
 * Hands the move callbacks to state: onMove(from, to) for each step of a drag, canDragOver(index)
 * to keep rows fixed, onDragEnd(start, end) when the drag stops.
 */
fun Modifier.reorderable(
    state: ReorderableState,
    onMove: (Int, Int) -> Unit,
    canDragOver: ((Int) -> Boolean)? = null,
    onDragEnd: ((Int, Int) -> Unit)? = null,
    enabled: Boolean = true
): Modifier = composed {
    SideEffect {
        state.onMove = onMove
        state.canDragOver = canDragOver
        state.onDragEnd = onDragEnd
        state.enabled = enabled
    }
    this
}

/**
 * Starts a drag of the row under the finger after a long press, in the list's coordinates.
 */
fun Modifier.detectReorder(state: ReorderableState): Modifier =
    this.pointerInput(state) {
        detectDragGesturesAfterLongPress(
            onDragStart = { offset -> state.onDragStart(offset.y) },
            onDrag = { change, amount ->
                change.consume()
                state.onDrag(amount.y)
            },
            onDragEnd = { state.onDragStop() },
            onDragCancel = { state.onDragStop() }
        )
    }

/**
 * Moves a row by offset (from ReorderableState.offsetOf) and draws it above the others while it is
 * dragged.
 */
fun Modifier.draggedItem(offset: Float?): Modifier =
    this
        .zIndex(if (offset != null) 1f else 0f)
        .graphicsLayer { translationY = offset ?: 0f }

/**
 * Moves the element at from to to, shifting the ones between.
 */
fun <T> MutableList<T>.move(from: Int, to: Int) {
    if (from == to || from !in indices || to !in indices) return
    val element = removeAt(from)
    add(to, element)
}
