package com.altazo.views.utility.navigation

import androidx.annotation.Keep

/**
 * Interface for identifying that a class holds parameters for navigation to the
 * "Wallet" route. Classes and interfaces need to be annotated with @Keep for release builds
 */
@Keep
interface IWalletParameters {
    /**
     * An Int that picks the page the wallet opens on; this interface defines no valid range.
     */
    val landingPage: Int
}
