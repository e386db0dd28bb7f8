package com.altazo.common.compose.ui.viewmodel.interfaces

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * A view model that passes parameters to the screen it opens: a parameter is stored in the
 * current back stack entry's saved state before navigating, and the opened screen reads it from
 * its previous entry.
 */
interface IViewModelSetGetParams {
    var navController: NavController
    val currentBackStackEntry: NavBackStackEntry?
    val previousBackStackEntry: NavBackStackEntry?

    /** Stores value under key for the screen about to be opened. */
    fun <T> setParam(key: String, value: T) {
        currentBackStackEntry?.savedStateHandle?.set(key, value)
    }

    /** Reads the parameter the opening screen stored under key. */
    fun <T> getParam(key: String): T? =
        previousBackStackEntry?.savedStateHandle?.get<T>(key)

    /**
     * Hands the parameter the opening screen stored under key to action, once per screen entry,
     * when there is one.
     */
    @Composable
    fun <T> GetParam(key: String, action: (T) -> Unit) {
        val entry = previousBackStackEntry
        LaunchedEffect(entry, key) {
            val value = entry?.savedStateHandle?.get<T>(key) ?: return@LaunchedEffect
            action(value)
        }
    }
}
