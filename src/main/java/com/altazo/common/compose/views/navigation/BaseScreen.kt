/*
 * Base navigation destination keyed by a route; subclasses may override the route format,
 * arguments and deep links, which default to the route and empty lists.
 */
package com.altazo.common.compose.views.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink

abstract class BaseScreen(val route: String) {
    open fun routeFormat(): String = route

    open fun arguments(): List<NamedNavArgument> = emptyList()

    open fun deepLinks(): List<NavDeepLink> = emptyList()
}
