/*
 * Holds a title string and whether to show it as Compose state; the text starts empty, and
 * visibility comes from the constructor, hidden by default.
 */
package com.altazo.common.compose.ui.viewmodel.defaults

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowTitle

class DefaultShowTitleViewModel(initialShowTitleState: Boolean = false) : IViewModelShowTitle {
    private val titleState: MutableState<String> = mutableStateOf("")
    override var title: String
        get() = titleState.value
        set(value) {
            titleState.value = value
        }
    /**
     * Text and visibility are separate states, so a write to one recomposes only the readers of
     * that value.
     */
    private val showTitleState: MutableState<Boolean> = mutableStateOf(initialShowTitleState)
    override var showTitle: Boolean
        get() = showTitleState.value
        set(value) {
            showTitleState.value = value
        }
}
