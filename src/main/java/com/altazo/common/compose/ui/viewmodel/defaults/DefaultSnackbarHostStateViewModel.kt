/*
 * Holds a SnackbarHostState that a caller assigns later, plus a flag to test for assignment.
 */
package com.altazo.common.compose.ui.viewmodel.defaults

import androidx.compose.material3.SnackbarHostState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSnackbarHostState

class DefaultSnackbarHostStateViewModel : IViewModelSnackbarHostState {
    override lateinit var snackbarHostState: SnackbarHostState
    /**
     * Check this before reading snackbarHostState, since reading an unset lateinit throws.
     */
    override val snackbarHostStateInitialized: Boolean
        get() = ::snackbarHostState.isInitialized
}
