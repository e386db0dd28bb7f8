/*
 * Wraps Navigation Compose calls so each writes a verbose log line before delegating unchanged.
 * NavHost supplies 700 ms fade transitions as defaults, and the navigateTo overloads cover deep
 * link Uris and route strings with an options builder, NavOptions or navigator extras, each
 * logging its target first.
 */
package com.altazo.common.compose.navigation

import android.net.Uri
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator

import com.altazo.sdk.helpers.LogCat

/**
 * Enter fades in and exit fades out over 700 ms by default; popEnter and popExit default to
 * whatever enter and exit were passed, so overriding enterTransition alone also changes the back
 * animation.
 */
@Composable
fun NavHost(
    navController: NavHostController,
    startDestination: String,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.Center,
    route: String? = null,
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition) =
        { fadeIn(animationSpec = tween(700)) },
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition) =
        { fadeOut(animationSpec = tween(700)) },
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition) =
        enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition) = exitTransition,
    builder: NavGraphBuilder.() -> Unit
) {
    LogCat.v("NavController",  "NavHost startDestination: $startDestination route: $route")
    // The library function is called by its full name because an unqualified NavHost here would
    // resolve to this same function and recurse; the other arguments are positional, so they must
    // stay in the library's parameter order.
    androidx.navigation.compose.NavHost(
        navController,
        startDestination,
        modifier,
        contentAlignment,
        route,
        enterTransition,
        exitTransition,
        popEnterTransition,
        popExitTransition,
        builder = builder
    )
}

/**
 * Each deep link overload leaves matching to the library, which resolves the Uri against the deep
 * links of the graph and throws IllegalArgumentException when no destination matches.
 */
fun NavController.navigateTo(deepLink: Uri) {
    LogCat.v("NavController",  "Destination deep link uri: $deepLink")
    this.navigate(deepLink)
}

fun NavController.navigateTo(deepLink: Uri, navOptions: NavOptions?) {
    LogCat.v("NavController",  "Destination deep link uri: $deepLink")
    this.navigate(deepLink, navOptions)
}

fun NavController.navigateTo(deepLink: Uri, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) {
    LogCat.v("NavController",  "Destination deep link uri: $deepLink")
    this.navigate(deepLink, navOptions, navigatorExtras)
}

/**
 * The lambda sets options such as popUpTo or launchSingleTop for this one navigation.
 */
fun NavController.navigateTo(route: String, builder: NavOptionsBuilder.() -> Unit) {
    LogCat.v("NavController",  "Destination Route: $route")
    this.navigate(route, builder)
}

/**
 * Logs the route and navigates to it with the given options and extras.
 *
 * @param route The route for the destination
 * @param navOptions special options for this navigation operation
 * @param navigatorExtras extras to pass to the Navigator
 * @see NavOptions
 * @see navigate
 */
fun NavController.navigateTo(
    route: String,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null
) {
    // A call with only a route lands in this overload, with both nulls meaning default options and
    // no navigator extras.
    LogCat.v("NavController",  "Destination Route: $route")
    this.navigate(route, navOptions, navigatorExtras)
}
