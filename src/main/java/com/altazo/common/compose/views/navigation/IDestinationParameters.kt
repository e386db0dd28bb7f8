/*
 * Describes one navigation request; each member defaults to null or false, so an implementer
 * overrides only the route, extra data, options or deep-link flag it needs.
 */
package com.altazo.common.compose.views.navigation

import androidx.navigation.NavOptions

interface IDestinationParameters {
    val route: String?
        get() = null

    fun extraData(): Any? {
        return null
    }

    fun navOptions(): NavOptions? {
        return null
    }

    fun handleAsDeepLink(): Boolean {
        return false
    }
}
