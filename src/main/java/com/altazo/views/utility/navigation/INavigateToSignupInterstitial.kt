package com.altazo.views.utility.navigation

import androidx.annotation.Keep

/**
 * Interface for targeting navigation to a screen at (navigation) [route]
 * "SignupInterstitial". Classes and interfaces need to be annotated with @Keep for release builds
 */
@Keep
interface INavigateToSignupInterstitial {
    /**
     * The implementer receives the dataSet String through ISignupInterstitialParameters.
     */
    @Suppress("PropertyName")
    val toSignupInterstitial: (ISignupInterstitialParameters) -> Unit
}
