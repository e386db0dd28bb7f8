/*
 * Exposes a callback that takes the memberless guest logout parameters type.
 */
package com.altazo.views.utility.navigation

interface INavigateToGuestLogout {
    val toGuestLogout: (IGuestLogoutParameters) -> Unit
}
