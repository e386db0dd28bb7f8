/*
 * Registers the event detail destination. It reads an offer id and a location flag from the back
 * stack entry, configures the app bar, bottom bar and orientation through InitializeViewFrom, and
 * renders OfferDetailsView. Unlike the other browse destinations, away from the root its app bar
 * uses the cart-only layout with back button and logo.
 */
package com.altazo.app.navigation.navgraph.builder.browse

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.offer.OfferDetailsView
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateEventDetail(
    viewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    composable(
        route = Screen.EventDetail.routeFormat(),
        arguments = Screen.EventDetail.arguments(),
        deepLinks = Screen.EventDetail.deepLinks()
    ) { backStackEntry ->
        val offerId: Long = backStackEntry.arguments?.getLong("offer_id") ?: -1L
        // Likewise, getBoolean yields false for a missing key, so the true default applies only
        // when there is no bundle at all.
        val isLocationIOD: Boolean = backStackEntry.arguments?.getBoolean("is_location_iod") ?: true

        InitializeViewFrom(
            ViewInitObject(
                appBar = { appbar ->
                    when (val composer = appbar.appBarComposer) {
                        is MainAppBarComposer -> {
                            if (appbar.isAtRoot) {
                                composer.onBottomNav()
                            } else {
                                composer.setAsCartOnlyWithBackAndLogo()
                            }
                        }

                    }
                    appbar.appBarComposer.showFloatingActionButton = false
                },
                bottomBar = { bottombar ->
                    bottombar.bottomBarComposer.visible = true
                },
                screenOrientation = {
                    Utility.setScreenOrientation(it.context)
                })
        )

        val appBarComposer = LocalAppBarComposer.current

        OfferDetailsView(navigationSettings, appBarComposer, offerId, isLocationIOD)
    }
}
