package com.altazo.common.compose.navigation

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.NavDestination.Companion.hierarchy
import kotlin.sequences.Sequence

/**
 * Must be assigned before any navigation helper reads it; reading it earlier throws
 * UninitializedPropertyAccessException.
 */
lateinit var LocalNavigationState: MultiNavigationStates

@Composable
fun rememberMultiNavigationAppState(
    name: String,
    rootRoute: String,
    startDestination: String,
    navController: NavHostController = rememberNavController(),
    bottomSheetScaffoldState: BottomSheetScaffoldState = rememberBottomSheetScaffoldState(),
    topLevelRoute: Boolean = true,
    snackBarHostState: SnackbarHostState? = bottomSheetScaffoldState.snackbarHostState,
    snackBar: @Composable (() -> Unit) =
        snackBarHostState?.let { hostState -> @Composable { SnackbarHost(hostState) } } ?: {}
): MultiNavigationAppState = remember(
    navController, startDestination
) {
    // Recreated only when navController or startDestination change; new name, rootRoute, scaffold
    // or snackBar values alone keep the earlier instance.
    MultiNavigationAppState(
        mainRoute = name,
        rootRoute = rootRoute,
        initNavController = navController,
        startDestination = startDestination,
        topLevelRoute = topLevelRoute,
        scaffoldState = bottomSheetScaffoldState,
        snackBarHostState = snackBarHostState,
        snackBar = snackBar
    )
}

@Composable
fun NavHostController.getDestination(): Sequence<NavDestination>? {
    // Delegated state, so the caller recomposes whenever the back stack top changes.
    val navBackStackEntry by this.currentBackStackEntryAsState()
    // Null until the first entry exists; otherwise the destination followed by each enclosing
    // graph up to the root.
    return navBackStackEntry?.destination?.hierarchy
}

/**
 * One navigation graph of the app (root, splash, onboarding, main, ...): its nav controller, the
 * route it hosts and where it starts, and the scaffold and snackbar host its screens show in.
 */
class MultiNavigationAppState(
    val mainRoute: String,
    val rootRoute: String,
    initNavController: NavHostController,
    startDestination: String,
    val topLevelRoute: Boolean = true,
    scaffoldState: BottomSheetScaffoldState,
    val snackBarHostState: SnackbarHostState? = scaffoldState.snackbarHostState,
    val snackBar: @Composable (() -> Unit) = {},
) {
    /** The nav controller of this graph (a graph built on a bottom sheet navigator sets its own). */
    var navController: NavHostController = initNavController

    /** Same controller, under the name most screens read it by. */
    val getNavController: NavHostController
        get() = navController

    /** The scaffold state of this graph's screens. */
    var scaffoldState: BottomSheetScaffoldState = scaffoldState

    /**
     * Where the graph starts; the app changes it (for example to the main screen or the welcome
     * screen) before it enters the graph.
     */
    @set:JvmName("assignStartDestination")
    var startDestination: String by mutableStateOf(startDestination)

    /** Same as assigning [startDestination]. */
    fun setStartDestination(route: String) {
        startDestination = route
    }

    /** The start destination, under the name the graph builders read it by. */
    val getStartDestination: String
        get() = startDestination

    /**
     * A route the graph forwards to from its placeholder start ("dummy"); null when there is none.
     */
    var preparedRoute: String? by mutableStateOf(null)

    /** The prepared route, under the name the graph builders read it by. */
    val getPreparedRoute: String?
        get() = preparedRoute

    /** The deep link this graph is to open (set by the splash screen, cleared once handled). */
    var deepLink: Uri? by mutableStateOf(null)

    /** The deep link, under the name the graph builders read it by. */
    val getDeeplink: Uri?
        get() = deepLink

    /** Whether this graph's screens show the snackbar host. */
    var showSnackbar: Boolean by mutableStateOf(snackBarHostState != null)

    /** The snackbar host this graph's scaffold shows. */
    val snackbarHost: @Composable () -> Unit
        get() = snackBar

    /**
     * True while this graph shows its first screen (nothing to go back to inside the graph).
     */
    val isAtRoot: Boolean
        get() = navController.previousBackStackEntry == null ||
            navController.currentDestination?.route == startDestination

    /** Goes back one screen in this graph (screens pass it on as their back action). */
    val onBack: () -> Unit = { navController.navigateUp() }

    /**
     * Navigates this graph to route, first popping the back stack up to popUpToRoute (and that
     * entry too when inclusive), without stacking a second copy of the route.
     */
    fun navigateTo(route: String, popUpToRoute: String? = null, inclusive: Boolean = false) {
        navController.navigate(route) {
            launchSingleTop = true
            if (popUpToRoute != null) {
                popUpTo(popUpToRoute) {
                    this.inclusive = inclusive
                }
            }
        }
    }
}
