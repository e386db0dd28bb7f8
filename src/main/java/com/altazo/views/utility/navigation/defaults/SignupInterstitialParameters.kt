package com.altazo.views.utility.navigation.defaults

import com.altazo.views.utility.navigation.ISignupInterstitialParameters

/**
 * View parameters class used to pass data to the signup interstitial fragment
 * @param dataSet - the type of data set to display for recruitment
 */
class SignupInterstitialParameters(override val dataSet: String) : ISignupInterstitialParameters
