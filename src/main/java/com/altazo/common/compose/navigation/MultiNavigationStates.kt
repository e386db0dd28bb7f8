/*
 * Groups the app's eight navigation graph states and switches between graphs by navigating the
 * root controller to a graph's route. changeGraphs reads that controller from the global
 * LocalNavigationState, not from the instance it is called on, so that lateinit global must be
 * assigned before any call or the access throws.
 */
package com.altazo.common.compose.navigation

import com.altazo.sdk.helpers.LogCat

class MultiNavigationStates(
    val rootNavigation: MultiNavigationAppState,
    val splashNavigation: MultiNavigationAppState,
    val onboardingNavigation: MultiNavigationAppState,
    val mainNavigation: MultiNavigationAppState,
    val deepLinkNavigation: MultiNavigationAppState,
    val mainInnerNavigation: MultiNavigationAppState,
    val standaloneNavigation: MultiNavigationAppState,
    val appSpecificNavigation: MultiNavigationAppState
) {
    /**
     * The route strings are what changeGraphs takes to pick a graph on the root controller, while
     * the Name_ values are separate labels; the main inner graph has a name here but no route
     * constant.
     */
    companion object {
        const val ROOT_ROUTE = "root"
        const val SPLASH_ROUTE = "app_start"
        const val ONBOARDING_ROUTE = "onboarding"
        const val MAIN_ROUTE = "app_main"
        const val DEEP_LINK_ROUTE = "deep_link"
        const val STAND_ALONE_ROUTE = "stand_alone"
        const val APP_SPECIFIC_ROUTE = "app_specific"
        const val Name_ROOT = "Root"
        const val Name_SPLASH = "Splash"
        const val Name_ONBOARDING = "Onboarding"
        const val Name_MAIN = "Main"
        const val Name_DEEP_LINK = "Deep Link"
        const val Name_MAIN_INNER = "Main Inner"
        const val Name_STAND_ALONE = "Stand Alone"
        const val Name_APP_SPECIFIC = "App Specific"
    }

    /**
     * For example, changeGraphs(MAIN_ROUTE, SPLASH_ROUTE, true) pops the splash graph entry off
     * the root back stack and then shows the main graph.
     */
    fun changeGraphs(
        routeOfGraphToChangeTo: String,
        routeOfGraphToPopUpTo: String? = null,
        popUpToInclusive: Boolean = false
    ) {
        LogCat.v("NavController", "ChangeGraphs - routeToChangeTo: $routeOfGraphToChangeTo routeToPopUpTo: $routeOfGraphToPopUpTo popUpToInclusive: $popUpToInclusive")
        // Graph changes always go through the root controller of the shared navigation state
        LocalNavigationState.rootNavigation.getNavController.navigate(routeOfGraphToChangeTo) {
            // Calling again for the graph already on top reuses that entry instead of stacking a
            // second copy.
            launchSingleTop = true
            if (routeOfGraphToPopUpTo != null) {
                // With no popUpToRoute, nothing is popped and the new graph simply goes on top of
                // the root back stack.
                popUpTo(routeOfGraphToPopUpTo) {
                    inclusive = popUpToInclusive
                }
            }
            // Brings back any state saved for the target graph when it was earlier popped with
            // saveState.
            restoreState = true
        }
    }
}
