/*
 * Registers the email and phone entry destination and turns the entry view's callbacks into
 * navigation. Choosing email, XIFY or phone routes through beforeToSTargetRoute with the matching
 * EntryMethod, while guest goes straight to the ToS route. After a sign-in, each path records an
 * analytic and then either opens main through the host controller or, for a new account, flags the
 * user as signing in and moves to WhoAreYou. The host controller is used only for main; every
 * other step, including the back action that pops the stack, goes through navController.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.app.navigation.navgraph.navigateToMain
import com.altazo.app_common.AppCommonApplication
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.navigation.localNavigationState
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.view.onboarding.EntryMethod
import com.altazo.views.navigation.Screen
import com.altazo.views.navigation.navgraph.beforeToSTargetRoute
import com.altazo.views.ui.onboarding.EmailAndPhoneEntryView
import com.altazo.views.ui.onboarding.EmailAndPhoneEntryViewModel
import com.altazo.views.ui.onboarding.IEmailAndPhoneEntryViewModel

fun NavGraphBuilder.generateEmailAndPhoneEntry(navHostController: NavHostController,
                                               navController: NavController) {
    composable(
        Screen.EmailAndPhoneEntry.routeFormat(),
        Screen.EmailAndPhoneEntry.arguments(),
        Screen.EmailAndPhoneEntry.deepLinks()
    ) { backStackEntry ->
        val coroutineScope = rememberCoroutineScope()
        // hiltViewModel scopes the view model to this back stack entry, so it survives
        // recomposition and is cleared when the entry leaves the stack.
        val emailAndPhoneEntryViewModel: EmailAndPhoneEntryViewModel = hiltViewModel()
        // This value is read during composition and captured by the sign-in callbacks below, which
        // later hand it to navigateToMain.
        val rootNavigationState = localNavigationState

        // The three switch lambdas differ only in the EntryMethod. allowRouting is forwarded
        // unchanged so that beforeToSTargetRoute can choose the target route.
        val switchToEmailLogin = { allowRouting: Boolean ->
            navController.navigateTo(beforeToSTargetRoute(allowRouting, EntryMethod.EMAIL))
        }

        val switchToXIFY = { allowRouting: Boolean ->
            navController.navigateTo(beforeToSTargetRoute(allowRouting, EntryMethod.XIFY))
        }

        val switchToPhoneLogin = { allowRouting: Boolean ->
            navController.navigateTo(beforeToSTargetRoute(allowRouting, EntryMethod.PHONE))
        }

        InitializeViewFrom(
            ViewInitObject(
                appBar = { appBarObject ->
                    appBarObject.appBarComposer.showFloatingActionButton = false
                },
                bottomBar = { bottomBarObject ->
                    bottomBarObject.bottomBarComposer.visible = true
                }) { initScreenOrientationObject -> Utility.setScreenOrientation(initScreenOrientationObject.context)}
        )

        // onSignedIn ignores its argument and always goes to main. The email and phone callbacks
        // branch on allowRouting instead: true records a login analytic and opens main, and false
        // records an account-creation analytic.
        EmailAndPhoneEntryView(
            viewModel = emailAndPhoneEntryViewModel,
            startFlowState = IEmailAndPhoneEntryViewModel.FlowState.None,
            onEmail  = switchToEmailLogin,
            onXiFY   = switchToXIFY,
            onPhone  = switchToPhoneLogin,
            onSignedIn = { _ ->
                AppCommonApplication.addAnalytic(Analytic.ANALYTIC_LOGGING_IN_FACEBOOK)
                navigateToMain(rootNavigationState, navHostController)
            },
            onSignedInEmail = { allowRouting ->
                if(allowRouting) {
                    AppCommonApplication.addAnalytic(Analytic.ANALYTIC_LOGGING_IN_EMAIL)
                    navigateToMain(rootNavigationState, navHostController)
                }
                else {
                    AppCommonApplication.addAnalytic(Analytic.ANALYTIC_ACCOUNT_CREATE_EMAIL)
                    // Navigation to WhoAreYou is passed as setUserIsSigningIn's trailing lambda
                    // rather than called directly, so when it runs is decided by that call, which
                    // receives this screen's coroutine scope.
                    AppCommonApplication.setUserIsSigningIn(scope = coroutineScope, value = true) { navController.navigateTo(Screen.WhoAreYou.route) }
                }
            },
            onSignedInPhone = { allowRouting ->
                if(allowRouting) {
                    AppCommonApplication.addAnalytic(Analytic.ANALYTIC_LOGGING_IN_SMS)
                    navigateToMain(rootNavigationState, navHostController)
                }
                else {
                    AppCommonApplication.addAnalytic(Analytic.ANALYTIC_ACCOUNT_CREATE_SMS)
                    // This mirrors the email branch, and only the analytic recorded differs.
                    AppCommonApplication.setUserIsSigningIn(scope = coroutineScope, value = true) { navController.navigateTo(Screen.WhoAreYou.route) }
                }
            },
            onGuest = { allowRouting -> navController.navigateTo(Screen.ToS.createRoute(allowRouting, EntryMethod.GUEST)) },
        ) { _ ->
            navController.popBackStack()
        }
    }
}
