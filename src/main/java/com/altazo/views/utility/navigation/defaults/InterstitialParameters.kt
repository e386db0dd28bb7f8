/*
 * Carries the interstitial name for IInterstitialParameters; it has no default.
 */
package com.altazo.views.utility.navigation.defaults

import com.altazo.views.utility.navigation.IInterstitialParameters

class InterstitialParameters(override val interstitialName: String): IInterstitialParameters
