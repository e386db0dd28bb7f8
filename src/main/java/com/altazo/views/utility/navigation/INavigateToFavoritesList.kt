/*
 * Exposes a no-argument callback property for opening the favorites list.
 */
package com.altazo.views.utility.navigation

interface INavigateToFavoritesList {
    val toFavoritesList: () -> Unit
}
