/*
 * Holds a late-assigned LazyListState and reports whether it is set, since reading it unset
 * throws.
 */
package com.altazo.common.compose.ui.viewmodel.defaults

import androidx.compose.foundation.lazy.LazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState

class DefaultLazyListState : ILazyListState {
    override lateinit var lazyListState: LazyListState

    override fun isLazyListStateInitialized() = this::lazyListState.isInitialized
}
