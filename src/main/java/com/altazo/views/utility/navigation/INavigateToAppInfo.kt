/*
 * Exposes a no-argument callback property for opening app info.
 */
package com.altazo.views.utility.navigation

interface INavigateToAppInfo {
    val toAppInfo: () -> Unit
}
