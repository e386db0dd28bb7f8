/*
 * Exposes a callback that opens an interstitial from its parameters object.
 */
package com.altazo.views.utility.navigation

interface INavigateToInterstitial {
    val toInterstitial: (IInterstitialParameters) -> Unit
}
