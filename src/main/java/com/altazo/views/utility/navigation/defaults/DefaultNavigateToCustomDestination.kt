/*
 * Navigates to an arbitrary destination described by IDestinationParameters, choosing between
 * deep-link navigation and plain-route navigation based on the route text.
 */
package com.altazo.views.utility.navigation.defaults

import android.net.Uri

import androidx.navigation.NavController

import com.altazo.common.compose.navigation.navigateTo
import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.common.compose.views.navigation.INavigateToCustomDestination
import com.altazo.views.DeepLinkConverter

class DefaultNavigateToCustomDestination(
    navController: NavController,
) : INavigateToCustomDestination {
    /**
     * A null route makes the call do nothing.
     */
    override val toDestination: (IDestinationParameters) -> Unit = { dest ->
        dest.route?.let {
            // Check if the destination is a deep link (surl:// or known surl) or a regular route
            if (DeepLinkConverter.isKnownSurl(it) || it.startsWith("surl://")) {
                val uri = Uri.parse(it)
                navController.navigateTo(uri, dest.navOptions(), null)
            } else {
                // Anything else is treated as a route name.
                navController.navigateTo(it, dest.navOptions(), null)
            }
        }
    }
}
