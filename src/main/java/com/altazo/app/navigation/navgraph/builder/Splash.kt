/*
 * Registers the splash destination and decides where the app goes once splash asks to navigate.
 * When the composable enters, it resets the app bars and wires a SplashViewModel with the nav
 * controller, settings and an onNavigate callback. That callback branches on sign-in state.
 * Signed-in users either follow a pending deep link, which is consumed once from the shared
 * deepLinkString state, or get the main graph. Signed-out users get the onboarding graph. The view
 * model's fields are assigned before Splash(splashViewModel) is called, so the screen always sees
 * a wired view model.
 */
package com.altazo.app.navigation.navgraph.builder

import android.net.Uri
import android.util.Log

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.altazo.app.onesignal.logUserIntoOneSignal
import com.altazo.app.onesignal.requestOneSignalNotificationAccess
import com.altazo.app_common.datamodel.user.User
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.navigation.LocalNavigationState
import com.altazo.common.compose.ui.theme.isDarkTheme
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.help.AccountHelp
import com.altazo.skylab_views.ui.onboarding.HubScreen
import com.altazo.skylab_views.ui.splash.Splash
import com.altazo.skylab_views.ui.splash.SplashViewModel
import com.altazo.views.DeepLinkConverter
import com.altazo.views.navigation.IAppBarsViewModel
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.buildMainBottomBarComposer
import com.altazo.views.ui.main.buildMainSystemBarComposer
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.annotations.OnboardingNavigation

import kotlinx.coroutines.launch

@OnboardingNavigation
fun NavGraphBuilder.generateSplashNavigation(appBarManager: IAppBarsViewModel,
                                             navController: NavController,
                                             navigationSettings: MasterNavigationSettings,
                                             deepLinkString: MutableState<String?>) {

    generateAlertDialog(navController)

    composable(Screen.Splash.routeFormat()) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val themeTemplates = LocalThemeTemplate.current
        val forceWhoAmI = themeTemplates.splashTemplate().forceWhoAreYou

        with(appBarManager) {
            val toolbar = appBarComposer

            // Only a MainAppBarComposer is emptied; any other toolbar type is left as it is.
            if (toolbar is MainAppBarComposer) {
                toolbar.setEmpty()
            }

            bottomBarComposer = buildMainBottomBarComposer(false)
            // The first argument is the inverse of isDarkTheme(), so it flips with the current
            // theme, and both colours are transparent.
            systemBarComposer = buildMainSystemBarComposer(!isDarkTheme(), Color.Transparent, Color.Transparent, false)
        }

        val navigation = LocalNavigationState

        Log.d("Splash", "Is at root? ${appBarManager.navigationAppState.isAtRoot}")

        // The Hilt view model outlives recompositions, so these assignments run again on each
        // recomposition and keep the callback bound to the current context and scope.
        val splashViewModel: SplashViewModel = hiltViewModel()
        splashViewModel.navController = navController
        splashViewModel.navigationSettings = navigationSettings
        // The branch is chosen when the callback runs, not when splash is composed, so a sign-in
        // change in between is respected.
        splashViewModel.onNavigate = { route ->
            if (AccountHelp.isSignedIn()) {
                // Drops any saved back stack state for the splash route before the graph switch
                // below.
                navController.clearBackStack(Screen.Splash.route)

                // Shared by the no-link path and the path where the link cannot be converted, so
                // both start up the same way.
                val normalLoggedInStartup: () -> Unit = {
                    val user = User.from(AccountHelp.profile())

                    Utility.startNotificationRequest(context) {
                        requestOneSignalNotificationAccess()
                    }

                    Utility.startLocationRequest(context) {
                    }

                    logUserIntoOneSignal(
                        user,
                        mapOf(
                            "altazo_id" to user.id.toString(),
                            "name" to user.fullname()
                        ),
                        mapOf(
                            "app_${Analytic.analyticTagPrefix}" to user.accountType.name
                        )
                    )

                    user.isValidUser()

                    navigation.mainNavigation.setStartDestination(Screen.Main.createRoute())
                    navigation.changeGraphs("app_main", "root", true)
                }

                val link = deepLinkString.value
                // Example: a stored link whose conversion yields null is still cleared first, so
                // it falls back to normal startup and is not retried on a later splash.
                if (link != null) {
                    // A single-use link is used once: a later signed-in splash opens the main graph.
                    deepLinkString.value = null
                    // Conversion runs in the composition's coroutine scope, so it is cancelled if
                    // splash leaves composition before it finishes.
                    scope.launch {
                        val convertedLink = DeepLinkConverter.convertDeepLink(link, context)

                        // Null only when convertDeepLink returns null; a non-null string is always
                        // parsed into a Uri.
                        val doesLinkExist = convertedLink?.let { Uri.parse(it) }

                        if (doesLinkExist != null) {
                            Utility.startNotificationRequest(context) {
                                requestOneSignalNotificationAccess()
                            }

                            Utility.startLocationRequest(context) {
                            }

                            // Only the deep-link path starts FCM here; the normal startup path
                            // does not call startFCM.
                            splashViewModel.startFCM()

                            // Leave the splash screen and hand the link to the deep link graph
                            navigation.splashNavigation.getNavController.popBackStack(Screen.Splash.route, true)
                            navigation.deepLinkNavigation.deepLink = doesLinkExist
                            // The link is stored on deepLinkNavigation before the graph switch, so
                            // the deep link graph can read it. Unlike the other two switches, this
                            // one passes false as the third argument.
                            navigation.changeGraphs("deep_link", "app_start", false)
                        } else {
                            normalLoggedInStartup()
                        }
                    }
                } else {
                    normalLoggedInStartup()
                }
            }
            else {
                navController.clearBackStack(Screen.Splash.route)

                // A portal app without an applied override starts onboarding at the hub; every
                // other case starts at the welcome route with true.
                if (splashViewModel.isPortalApp() && !splashViewModel.isPortalOverrideApplied()) {
                    navigation.onboardingNavigation.setStartDestination(HubScreen.Hub.createRoute())
                } else {
                    navigation.onboardingNavigation.setStartDestination(Screen.Welcome.createRoute(true))
                }
                navigation.changeGraphs("onboarding", "root", true)
            }
        }

        // Runs on each composition of splash: it hides the floating action button, shows the
        // bottom bar and sets the screen orientation.
        InitializeViewFrom(viewInitObject = ViewInitObject(appBar = {
            it.appBarComposer.apply {
                showFloatingActionButton = false
            }
        }, bottomBar = {
            it.bottomBarComposer.apply {
                visible = true
            }
        }, screenOrientation = {
            Utility.setScreenOrientation(it.context)
        }))

        Splash(splashViewModel)
    }
}
