package com.altazo.common.compose.navigation

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder

/**
 * Opens the deep link on navController with the given options (the deep link graph's way of
 * handing a stored link on).
 */
fun navigateTo(navController: NavController, navigation: Uri, navOptions: NavOptions? = null) {
    navController.navigateTo(navigation, navOptions)
}

/**
 * Navigates navController to the given route with the given options (the route form of the call above).
 */
fun navigateTo(navController: NavController, route: String, navOptions: NavOptions? = null) {
    navController.navigateTo(route, navOptions)
}

/**
 * Navigates navController to the given route with options built by [navOptions].
 */
fun navigateTo(navController: NavController, route: String, navOptions: NavOptionsBuilder.() -> Unit) {
    navController.navigateTo(route, navOptions)
}
