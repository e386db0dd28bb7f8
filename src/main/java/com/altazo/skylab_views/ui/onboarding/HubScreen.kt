/*
 * Holds the hub navigation destination, whose createRoute returns the fixed route "hub".
 */
package com.altazo.skylab_views.ui.onboarding

import com.altazo.common.compose.views.navigation.BaseScreen

sealed class HubScreen(route: String) : BaseScreen(route) {
    object Hub : HubScreen("hub") {
        fun createRoute(): String = this.route
    }
}
