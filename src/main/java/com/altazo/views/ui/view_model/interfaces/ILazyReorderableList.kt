/*
 * Exposes a reorderable list state and a flag telling whether it is initialized.
 */
package com.altazo.views.ui.view_model.interfaces

import com.altazo.app_common.ui.drag_reorder.ReorderableState

interface ILazyReorderableList {
    val isLazyListStateInitialized: Boolean
    var lazyListState: ReorderableState
}
