/*
 * Runs the given action on the first performOnFirstLoad call only, then sets hasBeenLoadedOnce.
 */
package com.altazo.common.compose.ui.viewmodel.interfaces

interface IViewModelHasBeenLoadedOnce {
    var hasBeenLoadedOnce: Boolean

    fun performOnFirstLoad(todo: () -> Unit = {}) {
        if (!hasBeenLoadedOnce) {
            todo()
            hasBeenLoadedOnce = true
        }
    }
}
