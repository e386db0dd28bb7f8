/*
 * Holds only the name of the interstitial to show.
 */
package com.altazo.views.utility.navigation

interface IInterstitialParameters {
    val interstitialName: String
}
