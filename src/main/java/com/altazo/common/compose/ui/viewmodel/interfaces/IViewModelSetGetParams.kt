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

    /**
     * Stores value under key for the screen about to be opened; a value the saved state cannot
     * hold (a data model such as Content) is kept in memory for that entry instead.
     */
    fun <T> setParam(key: String, value: T) {
        val entry = currentBackStackEntry ?: return
        try {
            entry.savedStateHandle[key] = value
        } catch (e: IllegalArgumentException) {
            heldParams[entry.id + key] = value
        }
    }

    /** Reads the parameter the opening screen stored under key. */
    fun <T> getParam(key: String): T? =
        previousBackStackEntry?.let { readParam(it, key) }

    /**
     * Hands the parameter the opening screen stored under key to action, once per screen entry,
     * when there is one.
     */
    @Composable
    fun <T> GetParam(key: String, action: (T) -> Unit) {
        val entry = previousBackStackEntry
        LaunchedEffect(entry, key) {
            val value = entry?.let { readParam<T>(it, key) } ?: return@LaunchedEffect
            action(value)
        }
    }

    companion object {
        private val heldParams = mutableMapOf<String, Any?>()

        @Suppress("UNCHECKED_CAST")
        private fun <T> readParam(entry: NavBackStackEntry, key: String): T? =
            entry.savedStateHandle.get<T>(key) ?: heldParams[entry.id + key] as T?
    }
}
