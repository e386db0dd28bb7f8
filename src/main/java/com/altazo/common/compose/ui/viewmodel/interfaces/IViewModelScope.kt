package com.altazo.common.compose.ui.viewmodel.interfaces

import kotlinx.coroutines.CoroutineScope

/**
 * A view model that exposes the coroutine scope its work runs in.
 */
interface IViewModelScope {
    val scope: CoroutineScope
}
