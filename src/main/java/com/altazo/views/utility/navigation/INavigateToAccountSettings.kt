/*
 * Exposes a no-argument callback property for opening account settings.
 */
package com.altazo.views.utility.navigation

interface INavigateToAccountSettings {
    val toAccountSettings: () -> Unit
}
