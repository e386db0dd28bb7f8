/*
 * Base view model for the universal more widget that binds the shared scope to viewModelScope, so
 * work launched there is cancelled when the view model is cleared.
 */
package com.altazo.views.ui.widget.universalmorewidget

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope

abstract class BaseUniversalMoreWidgetViewModel() : ViewModel(), IUniversalMoreWidgetViewModel {

    override val scope: CoroutineScope
            get() = viewModelScope

    /**
     * Must be assigned before its first read, or lateinit throws.
     */
    override lateinit var navigationSettings: MasterNavigationSettings
}
