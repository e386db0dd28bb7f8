/*
 * Holds the saved home tab name as Compose state and loads it once from the settings DataStore
 * when the view model is created; result get/set handling is delegated to
 * DefaultSetGetResultsViewModel.
 */
package com.altazo.views.ui.home

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.persistence.protoc.SettingsProtocImpl
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class HomeViewModel @Inject constructor(
    application: Application
): ViewModel(), IViewModelSetGetResults by DefaultSetGetResultsViewModel() {
    /**
     * Stays empty until the launch in init finishes, then changes once, which recomposes readers.
     */
    var homeTabItemName by mutableStateOf("")

    init {
        viewModelScope.launch {
            // first() takes one snapshot and stops collecting, so later settings changes are not
            // picked up.
            homeTabItemName = SettingsProtocImpl.getSettingsDataStore(application).data.first().homeTabItemName
        }
    }


}
