/*
 * Exposes a no-argument callback property for opening the likes list.
 */
package com.altazo.views.utility.navigation

interface INavigateToLikesList {
    val toLikesList: () -> Unit
}
