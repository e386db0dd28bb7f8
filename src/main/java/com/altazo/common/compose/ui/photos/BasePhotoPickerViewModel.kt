/*
 * Base photo picker view model that reads its title, dismiss text, result key and initial-data
 * string once from saved arguments, using empty strings when they are absent. It delegates result
 * storage to the default set/get-results helper, while subclasses supply the photos, the selection
 * and the click actions.
 */
package com.altazo.common.compose.ui.photos

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults

abstract class BasePhotoPickerViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel(), IPhotoPickerViewModel, IViewModelSetGetResults by DefaultSetGetResultsViewModel() {

    override val title by mutableStateOf(savedStateHandle.get<String>("TITLE") ?: "")
    override val dismissText by mutableStateOf(savedStateHandle.get<String>("DISMISS_TEXT") ?: "")
    override val resultKey by mutableStateOf(savedStateHandle.get<String>("PHOTO_PICKER_RESULT_KEY") ?: "")
    /**
     * Base initializers run before a subclass init block, so subclasses can already decode this
     * value there.
     */
    override val initialDataStr by mutableStateOf(savedStateHandle.get<String>("ARG_DATA_STRING") ?: "")
}
