package com.altazo.common.compose.ui.viewmodel.interfaces

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable

/**
 * A view model that keeps the scroll state of its list, so the list keeps its position when the
 * screen is recomposed or comes back.
 */
interface ILazyListState {
    var lazyListState: LazyListState

    fun isLazyListStateInitialized(): Boolean

    @Composable
    fun InitLazyListState() {
        if (!this.isLazyListStateInitialized())
            this.lazyListState = rememberLazyListState()
    }
}
