package com.altazo.common.compose.ui.viewmodel.interfaces

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * A view model that hands results back to the screen it was opened from: a result is stored in
 * the previous back stack entry's saved state, where that screen reads it when it shows again.
 */
interface IViewModelSetGetResults {
    var navController: NavController
    val currentBackStackEntry: NavBackStackEntry?
    val previousBackStackEntry: NavBackStackEntry?

    /** Stores value under key for the screen below this one. */
    fun <T> setResult(key: String, value: T) {
        previousBackStackEntry?.savedStateHandle?.set(key, value)
    }

    /** Reads (and leaves) the result a screen opened from this one stored under key. */
    fun <T> getResult(key: String): T? =
        currentBackStackEntry?.savedStateHandle?.get<T>(key)
}
