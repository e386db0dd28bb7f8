package com.altazo.common.compose.ui.viewmodel.interfaces

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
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

    /**
     * Watches this screen's entry for the result a screen opened from it stores under key: when one
     * arrives, action is called with it and the result is removed, so it is handled once.
     */
    @Composable
    fun <T> GetResult(key: String, action: (T) -> Unit) {
        // the entry this screen was composed on: once another screen (a dialog) is on top, the
        // controller's current entry is that one, and a result for this screen would go unread
        val entry = remember { currentBackStackEntry } ?: return
        val result by entry.savedStateHandle.getStateFlow<T?>(key, null).collectAsState()
        LaunchedEffect(entry, result) {
            val value = result ?: return@LaunchedEffect
            entry.savedStateHandle.remove<T>(key)
            action(value)
        }
    }
}
