/*
 * Holds whether a back button is visible as Compose state, starting from the constructor value,
 * which is hidden by default.
 */
package com.altazo.common.compose.ui.viewmodel.defaults

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowBackButton

class DefaultShowBackButtonViewModel(initialBackButtonState: Boolean = false) : IViewModelShowBackButton {
    /**
     * Snapshot-backed, so composables reading showBackButton recompose when it changes.
     */
    private val showBackButtonState: MutableState<Boolean> = mutableStateOf(initialBackButtonState)
    override var showBackButton: Boolean
        get() = showBackButtonState.value
        set(value) {
            showBackButtonState.value = value
        }
    override fun onBackClicked(isSystemBack: Boolean): Boolean {
        TODO("Not yet implemented")
    }
}
