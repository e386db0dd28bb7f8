/*
 * Gives a view model a SnackbarHostState that a composable creates and writes back into it, so the
 * composable and the view model share one instance.
 */
package com.altazo.common.compose.ui.viewmodel.interfaces

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

interface IViewModelSnackbarHostState {
    val snackbarHostStateInitialized: Boolean
    var snackbarHostState: SnackbarHostState

    // Recreates the snackbar host state whenever the key changes
    @Composable
    fun DefaultSnackbarHostState(key: Any?) {
        // The same instance is kept across recompositions until key changes.
        snackbarHostState = remember(key) {
            SnackbarHostState()
        }
    }
}
