/*
 * Holds a ReorderableState that is assigned later, and reports whether it is assigned yet so
 * callers can avoid an early read.
 */
package com.altazo.views.ui.view_model.interfaces

import com.altazo.app_common.ui.drag_reorder.ReorderableState

class DefaultLazyReorderableList : ILazyReorderableList {

    override lateinit var lazyListState: ReorderableState

    override val isLazyListStateInitialized: Boolean
        get() = ::lazyListState.isInitialized
}
