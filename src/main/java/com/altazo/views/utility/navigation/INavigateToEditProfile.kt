/*
 * Exposes a no-argument callback property for opening profile editing.
 */
package com.altazo.views.utility.navigation

interface INavigateToEditProfile {
    val toEditProfile: () -> Unit
}
