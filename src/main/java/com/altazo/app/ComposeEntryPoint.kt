/*
 * Builds the activity's Compose root and its multi-graph navigation. ComposeEntryPoint creates the
 * named navigation states, publishes them in the shared localNavigationState holder, and runs
 * BuildMultiGraph inside the theme. BuildMultiGraph hosts a root NavHost with six route
 * destinations. Each of the first three destinations stores its own nav controller and scaffold
 * state into its entry of that holder before its content reads it through LocalNavigation.
 * Dialogs, the loading indicator and permission requests are drawn over the graph, driven by flags
 * on the BaseComponentViewModel. Because the holder is assigned during composition, it is set
 * before BuildMultiGraph and the graph builders read it.
 */
package com.altazo.app

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.altazo.app.ui.template.CreateUiTemplate
import com.altazo.app_common.ui.CircularIndeterminateProgressIndicator
import com.altazo.app_common.ui.dialogs.AdvancedListSelectionDialog
import com.altazo.app_common.ui.dialogs.BasicAlertDialog
import com.altazo.app_common.ui.dialogs.BasicListSelectionDialog
import com.altazo.app_common.ui.permissions.PermissionsUI
import com.altazo.common.compose.BaseComponentViewModel
import com.altazo.common.compose.navigation.LocalNavigation
import com.altazo.common.compose.navigation.MultiNavigationStates
import com.altazo.common.compose.navigation.NavHost
import com.altazo.common.compose.navigation.localNavigationState
import com.altazo.common.compose.navigation.rememberMultiNavigationAppState
import com.altazo.common.compose.permissions.PermissionAction
import com.altazo.common.compose.permissions.PermissionsRequest
import com.altazo.common.compose.ui.appbar.ISystemBarComposerManager
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.bottombar.LocalBottomBarComposer
import com.altazo.common.compose.ui.systembars.LocalSystemBarComposer
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.isDarkTheme
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.view.main.BottomNavItem
import com.altazo.views.DeepLinkConverter
import com.altazo.views.navigation.AppBarsViewModel
import com.altazo.views.navigation.Screen
import com.altazo.views.navigation.rememberBottomSheetNavigator
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.main.buildMainSystemBarComposer
import com.altazo.views.ui.template.LocalUiTemplate
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Entry composable for the activity. The template and provider calls come first. The
 * DeepLinkConverter lock callback is then taken from the current LocalUiTemplate on every
 * composition, so a later composition with another template replaces it. The navigation states are
 * built next and published. The graph is composed last, inside AppCommonTheme3.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun ComposeEntryPoint(
    startDestination: String,
    deepLinkString: String? = null,
    baseViewModel: BaseComponentViewModel,
    finishActivity: () -> Unit,
) {

    CreateUiTemplate()
    CreateTypeContentDetailVmProvider()
    CreateTypeContentDetailViewProvider()
    // onShowContentAccessLocked is a property held on DeepLinkConverter itself, not per activity,
    // so each composition of any activity running this code overwrites it.
    DeepLinkConverter.onShowContentAccessLocked = LocalUiTemplate.current.onShowAccessLocked

    // Each rememberMultiNavigationAppState call keeps its own state, so the holder rebuilt at each
    // recomposition wraps the same navigation states. The shared holder is set when this activity's
    // graphs are first composed and when it resumes, not at every recomposition: an activity below
    // another one (recomposed by a shared state such as the white label) took it back otherwise.
    val navigationStates = MultiNavigationStates(
        rootNavigation = rememberMultiNavigationAppState(
            name = "Root",
            rootRoute = "root",
            startDestination = "root",

            ),
        splashNavigation = rememberMultiNavigationAppState(
            name = "Splash",
            rootRoute = "app_start",
            startDestination = Screen.Splash.route,

            ),
        onboardingNavigation = rememberMultiNavigationAppState(
            name = "Onboarding",
            rootRoute = "onboarding",
            startDestination = "root",

            ),
        mainNavigation = rememberMultiNavigationAppState(
            name = "Main",
            rootRoute = "app_main",
            startDestination = Screen.Main.createRoute(),

            ),
        deepLinkNavigation = rememberMultiNavigationAppState(
            name = "Deep Link",
            rootRoute = "deep_link",
            startDestination = "dummy_deep_link",

            ),
        mainInnerNavigation = rememberMultiNavigationAppState(
            name = "Main Inner",
            rootRoute = "app_main",
            startDestination = "root"

        ),
        standaloneNavigation = rememberMultiNavigationAppState(
            name = "Stand Alone",
            rootRoute = "stand_alone",
            startDestination = "dummy"

        ),
        appSpecificNavigation = rememberMultiNavigationAppState(
            name = "App Specific",
            rootRoute = "app_specific",
            startDestination = "dummy"

        )
    )
    remember { localNavigationState = navigationStates }
    // The Unit key starts the effect once and keeps it across recompositions, while its body still
    // runs on every resume. The pause/dispose block is left empty, so pausing does not clear the
    // holder; it stays pointed at this activity until another activity's resume takes it.
    LifecycleResumeEffect(Unit) {
        localNavigationState = navigationStates
        onPauseOrDispose { }
    }
    AppCommonTheme3 {
        BuildMultiGraph(baseViewModel, deepLinkString, finishActivity)
    }
}

/**
 * This function builds the Nav graph and is based on the selected MultiNavigation design.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun BuildMultiGraph(
    baseViewModel: BaseComponentViewModel,
    deepLinkString: String?,
    finishActivity: () -> Unit
) {
    // Both colours are read from the theme template on each composition and passed straight to the
    // Scaffold.
    val backgroundColor = LocalThemeTemplate.current.mainTemplate().mainBackgroundColor
    val contentColor =
        LocalThemeTemplate.current.mainTemplate().mainGenericContentColor
    localNavigationState

    // remember has no key, so only the first deepLinkString is kept; a different value passed on a
    // later composition is ignored. The splash graph receives this MutableState and can write to
    // it, and whatever it writes survives recomposition.
    val singleUseDeepLinkString = remember { mutableStateOf(deepLinkString) }
    // Whatever navigation state LocalNavigation provides at this level decides whether the
    // Scaffold gets a snackbar host. When showSnackbar is false, an empty slot is passed instead.
    val multiNavigationAppState = LocalNavigation.current
    // Both bars are empty here. The navigation bar inset is applied through the modifier, so
    // innerPadding carries only what the Scaffold adds on top of that.
    Scaffold(
        modifier = Modifier.navigationBarsPadding(),
        topBar = {},
        bottomBar = {},
        snackbarHost = if (multiNavigationAppState.showSnackbar) multiNavigationAppState.snackbarHost else ({}),
        containerColor = backgroundColor,
        contentColor = contentColor
    ) { innerPadding ->
        val innerPaddingModifier = Modifier.padding(
            PaddingValues(
                top = innerPadding.calculateTopPadding(),
                bottom = innerPadding.calculateBottomPadding()
            )
        )
        // Only the top and bottom of innerPadding are applied; any horizontal padding from the
        // Scaffold is dropped.
        Box(
            modifier = innerPaddingModifier
        ) {
            // The root NavHost uses the root navigation's controller and route "root", matching
            // that state's rootRoute. Its start destination "app_start" means the splash graph is
            // composed first.
            NavHost(
                navController = localNavigationState.rootNavigation.getNavController,
                startDestination = "app_start", modifier = Modifier, route = "root"
            ) {

                // Each call below adds one destination. The route strings must match the ones used
                // elsewhere to navigate, such as "onboarding" and "app_main", or navigation to
                // that graph fails.
                splashGraph(singleUseDeepLinkString)
                onboardingGraph(finishActivity)
                mainGraph(finishActivity)
                deepLinkGraph()
                standaloneGraph()
                appSpecificGraph()

            }

        }
        // The dialogs are emitted after the NavHost box, so they draw above the graph content.
        // They get the raw innerPadding and apply all four sides of it.
        DrawDialogs(baseViewModel, innerPadding)

    }

}
/**
 * Shows only the request currently exposed as currentPermissionRequest; when it is null nothing is
 * composed. The UI uses the scaffold state of whichever navigation LocalNavigation provides at
 * this point.
 */
@Composable
fun HandlePermissionRequests(baseViewModel: BaseComponentViewModel) {
    val context = LocalContext.current
    baseViewModel.currentPermissionRequest?.let {
        val permissions = it.permissions
        val rationale = it.permissionsRationale
        val action = it.permissionAction
        PermissionsUI(
            context = context,
            permissions = permissions,
            rationaleMessage = rationale,
            scaffoldState = LocalNavigation.current.scaffoldState,
            action = action
        )
    }
}
/**
 * While requestNotification is true, composing this adds a POST_NOTIFICATIONS request to the view
 * model. Its callback clears the flag on denial and pops the request after any outcome.
 */
@Composable
fun CheckForNotificationPermissions(baseViewModel: BaseComponentViewModel) {
    if (baseViewModel.requestNotification) {
        baseViewModel.addPermissionRequest(
            PermissionsRequest(
                permissions = arrayOf("android.permission.POST_NOTIFICATIONS"),
                permissionsRationale = "You can receive updates to the latest events and chats by enabling notifications for this application."
            ) { action ->
                if (action == PermissionAction.OnPermissionDenied) {
                    baseViewModel.stopNotificationRequest()
                } else if (action == PermissionAction.OnPermissionGranted) {
                }
                // Popping happens for every action, so the next queued request, if any, becomes
                // current.
                baseViewModel.popPermissionRequest()
            }
        )
    } else {
        // When the flag is already false, stopNotificationRequest is still called on each
        // composition.
        baseViewModel.stopNotificationRequest()
    }
}

/**
 * Works the same way as the notification check, but requests coarse and fine location together. A
 * grant calls requestLocation() on the view model before the request is popped.
 */
@Composable
fun CheckForLocationPermissions(baseViewModel: BaseComponentViewModel) {
    if (baseViewModel.requestLocation) {
        baseViewModel.addPermissionRequest(
            PermissionsRequest(
                permissions = arrayOf(
                    "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_FINE_LOCATION"
                ),
                permissionsRationale = "",
            ) { action ->
                if (action == PermissionAction.OnPermissionDenied) {
                    baseViewModel.stopLocationRequest()
                } else if (action == PermissionAction.OnPermissionGranted) {
                    baseViewModel.requestLocation()
                }
                baseViewModel.popPermissionRequest()
            }
        )
    } else {
        baseViewModel.stopLocationRequest()
    }
}

/**
 * Applies system bar colours from the current composer. Either colour may be null, and a null
 * colour leaves that bar unchanged.
 */
@Composable
fun HandleSystemBars(systemBarComposerManager: ISystemBarComposerManager) {
    val statusBarColorNull = systemBarComposerManager.systemBarComposer.statusBarColor == null
    val navigationBarColorNull =
        systemBarComposerManager.systemBarComposer.navigationBarColor == null
    // If both colours are null, no SystemUiController is remembered and no effect runs.
    if (!statusBarColorNull || !navigationBarColorNull) {
        val systemUiController = rememberSystemUiController()
        // The effect re-runs when the status bar colour, the navigation bar colour or the
        // navigation bar icon setting changes. A change to another field alone does not reapply
        // the colours.
        DisposableEffect(
            systemUiController,
            systemBarComposerManager.systemBarComposer.statusBarColor,
            systemBarComposerManager.systemBarComposer.navigationBarUseDarkIcons,
            systemBarComposerManager.systemBarComposer.navigationBarColor
        ) {
            systemBarComposerManager.systemBarComposer.statusBarColor?.let {
                systemUiController.setStatusBarColor(
                    it,
                    systemBarComposerManager.systemBarComposer.statusBarUseDarkIcons
                )
            }
            systemBarComposerManager.systemBarComposer.navigationBarColor?.let {
                systemUiController.setNavigationBarColor(
                    color = it,
                    darkIcons = systemBarComposerManager.systemBarComposer.navigationBarUseDarkIcons
                )
            }
            // The empty dispose block leaves the applied colours in place after this leaves
            // composition; they change only when another effect sets them.
            onDispose {}
        }
    }
}

/**
 * Draws the overlays in a fixed order: basic alert, loading indicator, options dialog, list
 * selection, advanced list selection. Later ones draw above earlier ones. Each is a full-size
 * centred Box padded by the Scaffold's inner padding. After the overlays, every composition runs
 * the location check and then shows the current permission request.
 */
@Composable
fun DrawDialogs(
    baseViewModel: BaseComponentViewModel,
    innerPaddingModifier: PaddingValues
) {
    val context = LocalContext.current


    Box(modifier = Modifier
        .fillMaxSize()
        .padding(innerPaddingModifier), contentAlignment = Alignment.Center) {
        // AnimatedVisibility keeps the dialog composed during its exit animation, while showDialog
        // passes the same flag to the dialog itself.
        AnimatedVisibility(visible = baseViewModel.showBasicDialog) {
            BasicAlertDialog(
                context = context,
                showDialog = baseViewModel.showBasicDialog,
                titleText = baseViewModel.basicDialogTitle,
                msgText = baseViewModel.basicDialogMsg,
                confirmText = baseViewModel.basicDialogConfirmText,
                onConfirmButtonClick = baseViewModel.basicDialogConfirmAction,
                dismissText = baseViewModel.basicDialogDismissText,
                onDismissButtonClick = baseViewModel.basicDialogDismissAction,
                onDismissRequest = baseViewModel.basicDialogDismissRequest
            )
        }

    }
    // Unlike the dialogs, the loading indicator is not animated; it leaves composition as soon as
    // loading turns false.
    if (baseViewModel.loading) {
        Box(modifier = Modifier
            .fillMaxSize()
            .padding(innerPaddingModifier), contentAlignment = Alignment.Center) {
            val template =
                LocalThemeTemplate.current.dialogTemplate()
            CircularIndeterminateProgressIndicator(
                baseViewModel.loading,
                text = baseViewModel.loadingText,
                containerColor = template.loadingDialogContainerColor,
                contentColor = template.loadingDialogContentColor
            )
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPaddingModifier),

        contentAlignment = Alignment.Center
    ) {
        // The slide offsets are half the content's own height. For a 400 px tall dialog, it enters
        // from 200 px below its final position and exits to 200 px below.
        AnimatedVisibility(
            visible = baseViewModel.showOptionsDialog,
            enter = slideInVertically(initialOffsetY = { it / 2 }), exit = slideOutVertically(
                targetOffsetY = { it / 2 })
        ) {
            DrawDialogsOptionsContent(context, baseViewModel)
        }

    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPaddingModifier),

        contentAlignment = Alignment.Center
    ) {
        AnimatedVisibility(visible = baseViewModel.showListSelectionDialog) {
            BasicListSelectionDialog(
                context, baseViewModel
            )
        }

    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPaddingModifier),

        contentAlignment = Alignment.Center
    ) {
        AnimatedVisibility(visible = baseViewModel.showAdvancedListSelectionDialog) {
            AdvancedListSelectionDialog(
                context, baseViewModel
            )
        }

    }
    CheckForLocationPermissions(baseViewModel)
    HandlePermissionRequests(baseViewModel)
}

/**
 * Composing "app_start" stores a remembered nav controller and bottom sheet scaffold state into
 * the shared splash state. Readers of localNavigationState.splashNavigation only get these after
 * this destination has composed. The AppBarsViewModel comes from hiltViewModel inside a nav
 * destination, so it is scoped to this back stack entry. Unlike onboarding, its navigation state
 * and system bar composer are left as the view model created them.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun NavGraphBuilder.splashGraph(deepLinkString: MutableState<String?>) {
    composable("app_start") {
        val backgroundColor = LocalThemeTemplate.current.mainTemplate().mainBackgroundColor
        val contentColor =
            LocalThemeTemplate.current.mainTemplate().mainGenericContentColor
        val splashNavigation = localNavigationState.splashNavigation
        // Both values are remembered, so reassigning them on recomposition stores the same
        // instances again.
        splashNavigation.navController = rememberNavController()
        splashNavigation.scaffoldState = rememberBottomSheetScaffoldState()
        val appBarsViewModel = hiltViewModel<AppBarsViewModel>()
        CompositionLocalProvider(
            LocalNavigation provides splashNavigation,
            LocalBottomBarComposer provides appBarsViewModel.bottomBarComposer,
            LocalAppBarComposer provides appBarsViewModel.appBarComposer,
            LocalSystemBarComposer provides appBarsViewModel.systemBarComposer,
        ) {
            SplashGraphContent(
                backgroundColor,
                contentColor,
                appBarsViewModel,
                splashNavigation,
                deepLinkString

            )
        }

    }
}

/**
 * Works like the splash graph, but also points the AppBarsViewModel at the onboarding navigation
 * state. It also replaces its system bar composer on every composition, before the composition
 * locals are provided from it.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun NavGraphBuilder.onboardingGraph(finishActivity: () -> Unit) {
    composable("onboarding") {
        val backgroundColor = LocalThemeTemplate.current.mainTemplate().mainBackgroundColor
        val contentColor =
            LocalThemeTemplate.current.mainTemplate().mainGenericContentColor
        val onboardingNavigation = localNavigationState.onboardingNavigation
        onboardingNavigation.navController = rememberNavController()
        onboardingNavigation.scaffoldState = rememberBottomSheetScaffoldState()
        val appBarsViewModel = hiltViewModel<AppBarsViewModel>()
        appBarsViewModel.navigationAppState = onboardingNavigation
        // The icon choice follows the theme: in a light theme isDarkTheme() is false, so
        // useDarkIcons is true.
        appBarsViewModel.systemBarComposer = buildMainSystemBarComposer(
            useDarkIcons = !isDarkTheme()
        )
        CompositionLocalProvider(
            LocalNavigation provides onboardingNavigation,
            LocalBottomBarComposer provides appBarsViewModel.bottomBarComposer,
            LocalAppBarComposer provides appBarsViewModel.appBarComposer,
            LocalSystemBarComposer provides appBarsViewModel.systemBarComposer,
        ) {
            OnboardingGraphContent(
                backgroundColor,
                contentColor,
                appBarsViewModel,
                onboardingNavigation,
                finishActivity
            )
        }
    }
}

/**
 * Sets up the main screen. The MainViewModel gets its first bottom tab, bottom sheet navigator and
 * master navigation settings. Two controllers are then created: a plain one stored in
 * mainNavigation, and one built on a bottom sheet navigator stored in mainInnerNavigation. Both
 * are handed, with the IME visibility, to MainGraphContent.
 */
@OptIn(ExperimentalLayoutApi::class)
@RequiresApi(Build.VERSION_CODES.O)
fun NavGraphBuilder.mainGraph(finishActivity: () -> Unit) {
    composable("app_main") {
        val backgroundColor = LocalThemeTemplate.current.mainTemplate().mainBackgroundColor
        val contentColor =
            LocalThemeTemplate.current.mainTemplate().mainGenericContentColor
        val mainViewModel = hiltViewModel<MainViewModel>()
        // Uses the template's first bottom nav item; an empty list falls back to
        // BottomNavItem.Home.
        mainViewModel.initialBottomNavItem =
            LocalThemeTemplate.current.mainTemplate().bottomNavItems.firstOrNull() ?: BottomNavItem.Home
        val bottomSheetState = rememberBottomSheetNavigator(skipHalfExpanded = true)
        // This value is replaced by the assignment further down, so after each composition the
        // view model holds the inner bottom sheet navigator.
        mainViewModel.bottomSheetNavigator = bottomSheetState
        val mainNavigation = localNavigationState.mainNavigation
        val mainInnerNavigationController = rememberNavController()
        mainNavigation.navController = mainInnerNavigationController
        mainNavigation.scaffoldState = rememberBottomSheetScaffoldState()
        val context = LocalContext.current
        // Built once per lifetime of this destination with the first controller. This stays
        // consistent only because that controller is itself remembered.
        val masterNavigationSettings = remember {
            MasterNavigationSettings.generateMasterNavigationSettings(
                localNavigationState,
                mainNavigation.getNavController,
                context = context
            )
        }
        mainViewModel.masterNavigationSettings = masterNavigationSettings
        // A remembered one-shot flag. The block runs once per lifetime of this destination, not on
        // each recomposition, so app bar visibility set elsewhere later is not reset. The casts
        // require appBarComposer to be a MainAppBarComposer; otherwise they throw.
        val navExtras = remember { mutableStateOf(false) }
        if (navExtras.value.not()) {
            // The flag is set before the calls. The state write triggers a recomposition, and in
            // that pass the branch is skipped.
            navExtras.value = true
            (mainViewModel.appBarComposer as MainAppBarComposer).visible = true
            (mainViewModel.appBarComposer as MainAppBarComposer).onBottomNav()
            (mainViewModel.bottomBarComposer).visible = true
        }

        val mainInnerBottomSheetNavigator = rememberBottomSheetNavigator(skipHalfExpanded = true)
        mainViewModel.bottomSheetNavigator = mainInnerBottomSheetNavigator
        // This controller is built on the inner bottom sheet navigator, so bottom sheet
        // destinations of the inner graph use that navigator's state.
        localNavigationState.mainInnerNavigation.navController = rememberNavController(mainInnerBottomSheetNavigator)
        // The inner navigation reuses the main scaffold state, so both states control the same
        // bottom sheet scaffold.
        localNavigationState.mainInnerNavigation.scaffoldState = mainNavigation.scaffoldState
        val mainInnerNavHostController = localNavigationState.mainInnerNavigation.getNavController
        // Reading isImeVisible here recomposes this destination when the keyboard shows or hides,
        // and passes the current value down.
        val imeIsShown = WindowInsets.Companion.isImeVisible

        CompositionLocalProvider(
            LocalNavigation provides mainNavigation,
            LocalBottomBarComposer provides mainViewModel.bottomBarComposer,
            LocalAppBarComposer provides mainViewModel.appBarComposer,
            LocalSystemBarComposer provides mainViewModel.systemBarComposer
        ) {
            // MainGraphContent returns a composable lambda, which the trailing () invokes
            // immediately inside the providers.
            MainGraphContent(
                mainInnerBottomSheetNavigator,
                mainViewModel,
                backgroundColor,
                contentColor,
                mainNavigation,
                imeIsShown,
                mainInnerNavigationController,
                mainInnerNavHostController,
                context,
                masterNavigationSettings,
                finishActivity
            )()
        }
    }
}

/**
 * This destination and the two below only compose their content. They assign no nav controller,
 * scaffold state or composition locals, unlike the three graphs above.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun NavGraphBuilder.deepLinkGraph() {
    composable("deep_link") {
        DeepLinkGraphContent()
    }
}

@RequiresApi(Build.VERSION_CODES.O)
fun NavGraphBuilder.standaloneGraph() {
    composable("stand_alone") {
        StandaloneGraphContent()
    }
}

@RequiresApi(Build.VERSION_CODES.O)
fun NavGraphBuilder.appSpecificGraph() {
    composable("app_specific") {
        AppSpecificGraphContent()
    }
}
