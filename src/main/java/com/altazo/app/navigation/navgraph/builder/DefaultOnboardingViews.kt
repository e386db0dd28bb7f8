/*
 * Builds the onboarding navigation graph by calling builder functions in sequence on one
 * NavGraphBuilder, handing each the same NavHostController; only some also get the navigation
 * settings, and only the welcome builder gets the finishActivity callback.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

import com.altazo.views.navigation.IAppBarsViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateDefaultOnboardingViews(
    viewModel: IAppBarsViewModel,
    navController: NavHostController,
    finishActivity: () -> Unit,
    navigationSettings: MasterNavigationSettings
) {
    // Welcome View (Initial onboarding screen)
    generateWelcome(
        navHostController = navController,
        navigationSettings = navigationSettings,
        navController = navController,
        finishActivity = finishActivity
    )
    // Terms of Service
    generateToS(navController)
    // Authentication Screens
    generateEmailEntry(
        navController,
        navController = navController
    )
    // As with generateEmailEntry, navController is passed both positionally and as the named
    // navController argument, so both controller parameters of each authentication builder refer
    // to one object.
    generateEmailAndPhoneEntry(
        navController,
        navController = navController
    )
    generateOnboardingVerification(
        navController,
        navController = navController
    )
    generateAccountCheck(
        navController,
        navController = navController
    )
    generatePhoneEntry(
        navController,
        navController = navController
    )
    // generateWhoAreYou and generateOnboardingInterests are the only authentication builders that
    // also take navigationSettings.
    generateWhoAreYou(
        navController,
        navController = navController,
        navigationSettings = navigationSettings
    )
    // Content Interests (Onboarding Variant)
    generateOnboardingInterests(
        navController,
        navController = navController,
        navigationSettings = navigationSettings
    )

    // Dialog views
    generateTextInputDialog(navController = navController)
    // The main graph calls a builder of the same name, and each graph adds its own entry for it.
    generateAlertDialog(navController = navController)

    // OAuth WebView (Social Authentication)
    generateOAuthWebView(navController)
}
