package com.altazo.common.compose.ui.utility

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry

/**
 * Returns null outside a NavBackStackEntry, so callers must accept a null factory and fall back to
 * the owner's default.
 */
@Composable
fun createHiltViewModelFactory(
    owner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
): ViewModelProvider.Factory? {
    return when (owner) {
        // If we are in a nav screen, use Hilt nav factory to ensure the view model is
        // properly created and has access to the NavBackStackEntry as a SavedStateHandle
        is NavBackStackEntry -> {
            HiltViewModelFactory(
                context = LocalContext.current,
                navBackStackEntry = owner
            )
        }
        // Otherwise, use the default factory provided by
        // LocalViewModelStoreOwner as the OSS navigation and Hilt APIs already pass through any
        // SavedStateHandle arguments.
        else -> null
    }
}
