package com.altazo.common.compose.navigation

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavOptions

/**
 * Opens the deep link on navController with the given options (the deep link graph's way of
 * handing a stored link on).
 */
fun navigateTo(navController: NavController, navigation: Uri, navOptions: NavOptions? = null) {
    navController.navigateTo(navigation, navOptions)
}
