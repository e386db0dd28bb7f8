/*
 * Base for hub view models that shares viewModelScope as their coroutine scope, so launched work
 * ends when the model is cleared.
 */
package com.altazo.skylab_views.ui.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope

import kotlinx.coroutines.CoroutineScope

abstract class BaseHubViewModel: ViewModel(), IHubViewModel, IViewModelScope {
    override val scope: CoroutineScope
        get() = viewModelScope
}
