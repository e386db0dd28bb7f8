/*
 * Holds a late-assigned LazyGridState and reports whether it is set, since reading it unset
 * throws.
 */
package com.altazo.common.compose.ui.viewmodel.defaults

import androidx.compose.foundation.lazy.grid.LazyGridState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyGridState

class DefaultLazyGridState : ILazyGridState {
    override lateinit var lazyGridState: LazyGridState

    override fun isLazyGridStateInitialized() = this::lazyGridState.isInitialized
}
