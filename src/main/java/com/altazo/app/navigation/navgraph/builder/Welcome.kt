/*
 * Registers the welcome destination in a navigation graph and maps each sign-in choice on the
 * welcome screen to analytics events and a navigation target. A Hilt view model is set up for the
 * destination, the app and bottom bars are configured, and then callbacks are handed to the
 * Welcome composable. Email, Xify, phone and guest choices go forward to a terms route, while
 * Facebook and auto-login go straight to the main graph. Email and SMS sign-ups that are not
 * auto-login run a coroutine that resolves the app name, sends sign-up analytics, runs auto-follow
 * and auto-friend, and then marks the user as signing in.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.app.R
import com.altazo.app.navigation.navgraph.navigateToMain
import com.altazo.app.onesignal.logUserIntoOneSignal
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.skylab.analytics.AltazoManager
import com.altazo.app_common.datamodel.user.User
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.navigation.localNavigationState
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.view.onboarding.EntryMethod
import com.altazo.common.help.AccountHelp
import com.altazo.skylab_views.ui.onboarding.Welcome
import com.altazo.skylab_views.ui.onboarding.WelcomeViewModel
import com.altazo.views.navigation.Screen
import com.altazo.views.navigation.navgraph.beforeToSTargetRoute
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.white_label.persistence.protoc.WhiteLabelSettingsProtocImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Two controllers are taken: navHostController is used only by navigateToMain, and navController
 * by every navigateTo call. finishActivity is only called from the screen's onFinish callback.
 */
fun NavGraphBuilder.generateWelcome(
    navHostController: NavHostController,
    navigationSettings: MasterNavigationSettings,
    navController: NavController,
    finishActivity: () -> Unit
){
    // The route format, arguments and deep links all come from Screen.Welcome, so a deep link
    // matching that format opens this same destination.
    composable(
        Screen.Welcome.routeFormat(),
        Screen.Welcome.arguments(),
        Screen.Welcome.deepLinks()
    ) {
        // The scope is tied to this destination's composition, so the sign-up coroutines launched
        // below are cancelled if the destination leaves composition before they finish.
        val coroutineScope = rememberCoroutineScope()
        // This is read once in the composable body and captured by the Facebook and auto-login
        // callbacks, which use it later in navigateToMain.
        val navigationState = localNavigationState
        // The view model is scoped to this back-stack entry. The also block runs on every
        // recomposition and reassigns the settings and controller each time. LocalContext.current
        // has to be read here in composition, not inside a callback.
        val welcomeViewModel = hiltViewModel<WelcomeViewModel>()
            .also {
                it.navigationSettings = navigationSettings
                it.navController = navController
                it.DefaultLoadingDialogImpl(LocalContext.current)
            }

        // This is a var and not a val so the sign-up coroutines can replace it with a portal name
        // before it is used to build the "_SignUp_Counter" event name.
        var appName = stringResource(R.string.app_name)

        // Only app-bar composers that are MainAppBarComposer are cleared and hidden. Any other
        // composer is left as it is, though its floating action button is still turned off. The
        // bottom bar is always made visible here.
        InitializeViewFrom(
            ViewInitObject(
                appBar = { appBar ->
                    appBar.appBarComposer
                        .let {
                            // The safe cast turns any other composer type into null, so the
                            // following let block is skipped for it.
                            if (it is MainAppBarComposer) it else null
                        }?.let {
                            it.setEmpty()
                            it.visible = false
                        }
                    appBar.appBarComposer.showFloatingActionButton = false
                },
                bottomBar = { bottomBar ->
                    bottomBar.bottomBarComposer.visible = true
                },
                screenOrientation = {
                    Utility.setScreenOrientation(it.context)
                }
            )
        )



        // Each callback's argument "it" is passed unchanged into beforeToSTargetRoute or
        // Screen.ToS.createRoute together with the matching EntryMethod.
        Welcome(
            welcomeViewModel,
            onEmail = {
                navigateTo(
                    navController,
                    beforeToSTargetRoute(
                        it,
                        EntryMethod.EMAIL
                    )
                )
            },
            onXify = {
                navigateTo(
                    navController,
                    beforeToSTargetRoute(
                        it,
                        EntryMethod.XIFY
                    )
                )
            },
            onPhone = {
                navigateTo(
                    navController,
                    beforeToSTargetRoute(
                        it,
                        EntryMethod.PHONE
                    )
                )
            },
            onFacebook = {
                AltazoManager.sendAnalytics("Login", "", "")
                AltazoManager.sendAnalytics(
                    "Facebook_Logged_In",
                    "",
                    ""
                )
                AppCommonApplication.addAnalytic(
                    Analytic.ANALYTIC_LOGGING_IN_FACEBOOK
                )
                navigateToMain(
                    navigationState,
                    navHostController
                )
            },
            onEmailLoggedIn = { autoLogin ->
                AltazoManager.sendAnalytics(
                    "Login",
                    "",
                    ""
                )
                AltazoManager.sendAnalytics(
                    "Email_Logged_In",
                    "",
                    ""
                )
                val user =
                    User.from(AccountHelp.profile())
                logUserIntoOneSignal(
                    user = user,
                    aliases = mapOf(
                        "altazo_id" to user.id.toString(),
                        "name" to user.fullname(),
                    ),
                    tags = mapOf(
                        "app_${Analytic.analyticTagPrefix}" to user.accountType.name
                    )
                )
                if(autoLogin){
                    // Auto-login skips the sign-up work and goes straight to the main graph
                    // through the host controller.
                    AppCommonApplication.addAnalytic(
                        Analytic.ANALYTIC_LOGGING_IN_EMAIL
                    )
                    navigateToMain(
                        navigationState,
                        navHostController
                    )
                }
                else{
                    // Step order matters: loading is shown, the app name is resolved, the sign-up
                    // counter is sent, auto-follow and auto-friend run, the account-create
                    // analytic is recorded, and then signing-in is set, which receives the
                    // navigation as a callback. Loading is hidden last.
                    coroutineScope.launch{
                        welcomeViewModel.setLoading(true)
                        // Portal apps take the name of the portal matching their public key
                        if(welcomeViewModel.isPortalApp()){
                            // The first emission of the white-label settings store supplies the
                            // stored public key. The portal whose appkey equals it gives its name.
                            // If no portal matches, firstOrNull returns null and the elvis
                            // operator keeps the current appName, so the event stays "<app_name
                            // string>_SignUp_Counter".
                            appName = WhiteLabelSettingsProtocImpl.getWhiteLabelSettingsDataStore(AppCommonApplication.instance).data.first().let{ whiteLabelSettingsProto ->
                                welcomeViewModel.whiteLabelRepository.getTransformationPortalCodes().values.firstOrNull { transformationPortal ->
                                    transformationPortal.appkey == whiteLabelSettingsProto.appPublicKey
                                }?.name ?: appName
                            }
                        }
                        // This event is sent only on the non-auto-login path and only after the
                        // portal lookup, so a portal app's count goes under the portal's name.
                        AltazoManager.sendAnalytics(
                            "${appName}_SignUp_Counter",
                            "",
                            ""
                        )

                        // The app config is fetched once and the same response is shared by both
                        // auto-follow and auto-friend.
                        val appConfig = welcomeViewModel.onboardingFollowAndFriendUsers.appCommonRepositories.applicationRepository.getAppConfigResponse()
                        welcomeViewModel.onboardingFollowAndFriendUsers.autoFollowUsers(
                            appConfig
                        )
                        welcomeViewModel.onboardingFollowAndFriendUsers.autoFriendUsers(
                            appConfig,
                            false
                        )

                        AppCommonApplication.addAnalytic(
                            Analytic.ANALYTIC_ACCOUNT_CREATE_EMAIL
                        )

                        // Navigation is passed as a callback, so it runs when setUserIsSigningIn
                        // calls it, not necessarily before the next line. Both sign-up paths
                        // navigate with false and EntryMethod.EMAIL_AND_PHONE.
                        AppCommonApplication.setUserIsSigningIn(coroutineScope, true){
                            navigateTo(
                                navController,
                                beforeToSTargetRoute(
                                    false,
                                    EntryMethod.EMAIL_AND_PHONE
                                )
                            )
                        }
                        // Loading is turned off after setUserIsSigningIn returns, whether or not
                        // its navigation callback has run yet.
                        welcomeViewModel.setLoading(false)
                    }
                }


            },
            onSmsLoggedIn = { autoLogin ->
                AltazoManager.sendAnalytics(
                    "Login",
                    "",
                    ""
                )
                AltazoManager.sendAnalytics(
                    "SMS_Logged_In",
                    "",
                    ""
                )
                val user =
                    User.from(AccountHelp.profile())
                logUserIntoOneSignal(
                    user = user,
                    aliases = mapOf(
                        "altazo_id" to user.id.toString(),
                        "name" to user.fullname(),
                    ),
                    tags = mapOf(
                        "app_${Analytic.analyticTagPrefix}" to user.accountType.name
                    )
                )
                if(autoLogin){
                    // The SMS auto-login path matches the email one except for its analytic
                    // constant.
                    AppCommonApplication.addAnalytic(
                        Analytic.ANALYTIC_LOGGING_IN_SMS
                    )
                    navigateToMain(
                        navigationState,
                        navHostController
                    )
                }
                else{
                    // This SMS sign-up coroutine follows the same order as the email branch. Only
                    // the SMS account-create analytic differs.
                    coroutineScope.launch{
                        welcomeViewModel.setLoading(true)
                        // Portal apps take the name of the portal matching their public key
                        if(welcomeViewModel.isPortalApp()){
                            appName = WhiteLabelSettingsProtocImpl.getWhiteLabelSettingsDataStore(AppCommonApplication.instance).data.first().let{ whiteLabelSettingsProto ->
                                welcomeViewModel.whiteLabelRepository.getTransformationPortalCodes().values.firstOrNull { transformationPortal ->
                                    transformationPortal.appkey == whiteLabelSettingsProto.appPublicKey
                                }?.name ?: appName
                            }
                        }
                        // The event name uses appName as it is at this point, so a portal name
                        // resolved just above is the one used.
                        AltazoManager.sendAnalytics(
                            "${appName}_SignUp_Counter",
                            "",
                            ""
                        )

                        // Here too one config response is fetched and shared by the following
                        // auto-follow and auto-friend calls.
                        val appConfig = welcomeViewModel.onboardingFollowAndFriendUsers!!.appCommonRepositories.applicationRepository.getAppConfigResponse()
                        welcomeViewModel.onboardingFollowAndFriendUsers.autoFollowUsers(
                            appConfig
                        )
                        welcomeViewModel.onboardingFollowAndFriendUsers.autoFriendUsers(
                            appConfig,
                            false
                        )

                        AppCommonApplication.addAnalytic(
                            Analytic.ANALYTIC_ACCOUNT_CREATE_SMS
                        )

                        // SMS sign-up navigates with the same false and EMAIL_AND_PHONE arguments
                        // as email sign-up, not with EntryMethod.PHONE.
                        AppCommonApplication.setUserIsSigningIn(coroutineScope, true){
                            navigateTo(
                                navController,
                                beforeToSTargetRoute(
                                    false,
                                    EntryMethod.EMAIL_AND_PHONE
                                )
                            )
                        }
                        // As in the email branch, the loading indicator is cleared only after
                        // every earlier step in this coroutine has returned.
                        welcomeViewModel.setLoading(false)
                    }
                }
            },
            onGuest = {
                AltazoManager.sendAnalytics(
                    "Usage",
                    "Welcome_Guest",
                    "Clicked"
                )
                navigateTo(
                    navController,
                    Screen.ToS.createRoute(
                        it,
                        EntryMethod.GUEST
                    )
                )
            },
            onFinish = {
                finishActivity()
            }
        )
    }
}
