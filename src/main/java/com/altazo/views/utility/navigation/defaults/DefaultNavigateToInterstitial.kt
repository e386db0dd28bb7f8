package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Dialog
import com.altazo.views.utility.navigation.IInterstitialParameters
import com.altazo.views.utility.navigation.INavigateToInterstitial

/**
 * Default implementation for navigation to interstitial.
 * Uses the interstitial dialog screen for navigation.
 *
 * @param navController The NavController for navigation
 */
class DefaultNavigateToInterstitial(
    val navController: NavController,
) : INavigateToInterstitial {
    /**
     * Navigates to a general interstitial with the specified parameters.
     *
     * @param parameters The parameters required for interstitial display
     */
    override val toInterstitial: (IInterstitialParameters) -> Unit = {
        navController.navigateTo(Dialog.GeneralInterstitial.createRoute(it.interstitialName))
    }

}
