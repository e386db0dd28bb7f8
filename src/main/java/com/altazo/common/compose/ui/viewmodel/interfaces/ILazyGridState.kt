/*
 * Exposes a grid scroll state that InitLazyGridState assigns on its first call and leaves in place
 * on later calls.
 */
package com.altazo.common.compose.ui.viewmodel.interfaces

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable

interface ILazyGridState {
    var lazyGridState: LazyGridState
    fun isLazyGridStateInitialized(): Boolean

    @Composable
    fun InitLazyGridState() {
        // Skipping the assignment once the state is set keeps the existing scroll position.
        if (!this.isLazyGridStateInitialized())
            this.lazyGridState = rememberLazyGridState()
    }
}
