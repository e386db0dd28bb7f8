package com.altazo.views.utility.navigation

import androidx.annotation.Keep

/**
 * Interface for identifying that a class holds parameters for navigation to the
 * "SignupInterstitial" route. Classes and interfaces need to be annotated with @Keep for release builds
 */
@Keep
interface ISignupInterstitialParameters {
    /**
     * Handed to the signup interstitial as a String; this interface places no format on it.
     */
    val dataSet: String
}
