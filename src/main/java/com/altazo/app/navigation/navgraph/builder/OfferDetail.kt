/*
 * Registers the offer detail destination in a navigation graph, taking its route, arguments and
 * deep links from Screen.OfferDetail. When the destination is shown, it reads the offer id and
 * location flag from the back-stack entry. It then sets up the app bar, bottom bar and screen
 * orientation through InitializeViewFrom and composes OfferDetailsView with the parsed values.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.offer.OfferDetailsView
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * The Offer Detail Page
 *
 * @param viewModel the [MainViewModel] for this page
 * @param navController the [NavHostController] used to connect to this route
 * @param navigationSettings the [MasterNavigationSettings] to use within the route
 */
internal fun NavGraphBuilder.generateOfferDetail(
    viewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    // The route, arguments and deep links all come from Screen.OfferDetail, so the keys read below
    // must match the arguments it declares.
    composable(
        route = Screen.OfferDetail.routeFormat(),
        arguments = Screen.OfferDetail.arguments(),
        deepLinks = Screen.OfferDetail.deepLinks()
    ) { entry ->
        val offerId = entry.arguments?.getLong("offer_id") ?: -1L
        // These fallbacks of -1L and true apply only when the entry has no argument bundle at all;
        // if a bundle exists but lacks a key, the Bundle getters return 0L or false instead.
        val inOdd = entry.arguments?.getBoolean("is_location_iod") ?: true
        // The as? cast applies the cart-only, back-and-logo layout only when the composer is a
        // MainAppBarComposer, while hiding the floating action button applies to any composer.
        InitializeViewFrom(
            ViewInitObject(
                appBar = { appBarObject ->
                    (appBarObject.appBarComposer as? MainAppBarComposer)?.setAsCartOnlyWithBackAndLogo()
                    appBarObject.appBarComposer.showFloatingActionButton = false
                },
                bottomBar = { bottomBarObj ->
                    bottomBarObj.bottomBarComposer.visible = true
                },
                screenOrientation = { screenObjectOrientation ->
                    com.altazo.common.compose.Utility.setScreenOrientation(context = screenObjectOrientation.context)
                }
            )
        )
        //Offer Details
        OfferDetailsView(
            navigationSettings = navigationSettings,
            appBarComposer = LocalAppBarComposer.current,
            offerId = offerId,
            offerIdIsLocationId = inOdd
        )
    }
}
