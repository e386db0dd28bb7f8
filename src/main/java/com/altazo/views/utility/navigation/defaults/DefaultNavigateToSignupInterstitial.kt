/*
 * Turns a request for the signup interstitial into a navigation call. The callback reads dataSet
 * from the given parameters, builds the Dialog.SignupInterstial route from it, and navigates there
 * on the held NavController.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController

import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Dialog
import com.altazo.views.utility.navigation.INavigateToSignupInterstitial
import com.altazo.views.utility.navigation.ISignupInterstitialParameters

class DefaultNavigateToSignupInterstitial(val navController: NavController): INavigateToSignupInterstitial {
    override val toSignupInterstitial: (signupInterstitialParameters: ISignupInterstitialParameters) -> Unit = {
        navController.navigateTo(route = Dialog.SignupInterstial.createRoute(it.dataSet))
    }
}
