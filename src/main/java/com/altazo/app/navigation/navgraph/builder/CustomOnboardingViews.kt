package com.altazo.app.navigation.navgraph.builder

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

import com.altazo.views.navigation.IAppBarsViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 *  Function to generate nav graph onboarding views
 *  User should get "navController" from a parameter to
 *  nest or link to core navigation settings
 */
fun NavGraphBuilder.generateCustomOnboardingViews(
    viewModel: IAppBarsViewModel,
    navController: NavHostController,
    finishActivity: () -> Unit,
    navigationSettings: MasterNavigationSettings
) {
    // generateHub receives the same controller for both of its controller parameters, so hub
    // routes and anything it links to resolve against this one graph. viewModel, finishActivity
    // and navigationSettings are accepted but not passed on here.
    generateHub(navController, navController)
}
