/*
 * Exposes a no-argument back callback as a property that implementers supply.
 */
package com.altazo.views.utility.navigation

interface INavigateBack {
    val onBack: () -> Unit
}
