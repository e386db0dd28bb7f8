/*
 * Registers the onboarding verification destination in the navigation graph, taking its route,
 * arguments and deep links from one Screen entry. On composition, the entry gets a Hilt view
 * model, points its next action at the WhoAreYou route, sets up the app bar, bottom bar and
 * orientation, and then renders the view.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.common.compose.Utility
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.onboarding.OnboardingVerificationView
import com.altazo.views.ui.onboarding.OnboardingVerificationViewModel

fun NavGraphBuilder.generateOnboardingVerification(
    navHostController: NavHostController,
    navController: NavController
) {
    composable(
        route = Screen.OnboardingVerification.routeFormat(),
        arguments = Screen.OnboardingVerification.arguments(),
        deepLinks = Screen.OnboardingVerification.deepLinks()
    ) {
        val model = hiltViewModel<OnboardingVerificationViewModel>()
        // This is reassigned on every composition of this entry, so the handler always captures
        // the navController passed in here.
        model.onClickNext = {
            navController.navigateTo(Screen.WhoAreYou.route)
        }
        // This runs before the view is drawn: it hides the floating action button, shows the
        // bottom bar and sets orientation from the entry's context.
        InitializeViewFrom(
            viewInitObject = ViewInitObject(
                appBar = { appBar ->
                    appBar.appBarComposer.showFloatingActionButton = false
                },
                bottomBar = { bottomBar ->
                    bottomBar.bottomBarComposer.visible = true
                },
                screenOrientation = {
                    Utility.setScreenOrientation(context = it.context)
                }
            )
        )
        // The view gets the same model whose onClickNext was set above, so invoking it navigates
        // to WhoAreYou.
        OnboardingVerificationView(viewModel = model)
    }
}
