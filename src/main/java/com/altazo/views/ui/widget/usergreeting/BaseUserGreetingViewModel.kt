/*
 * Supplies the shared base for greeting view models: the coroutine scope is the ViewModel's own
 * viewModelScope, which is cancelled when the ViewModel is cleared, and navigation settings are
 * assigned after construction.
 */
package com.altazo.views.ui.widget.usergreeting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.utility.navigation.MasterNavigationSettings

import kotlinx.coroutines.CoroutineScope

abstract class BaseUserGreetingViewModel : ViewModel(), IUserGreetingWidgetViewModel, IViewModelScope, IUsesMasterNavigationSettings {
    override val scope: CoroutineScope get() = viewModelScope
    /**
     * Reading this before anything assigns it throws UninitializedPropertyAccessException.
     */
    override lateinit var navigationSettings: MasterNavigationSettings
}
