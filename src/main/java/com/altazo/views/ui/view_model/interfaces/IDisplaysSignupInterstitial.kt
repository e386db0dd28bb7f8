/*
 * Exposes one read-only flag telling whether to show the signup interstitial.
 */
package com.altazo.views.ui.view_model.interfaces

interface IDisplaysSignupInterstitial {

    val showSignupInterstitial: Boolean
}
