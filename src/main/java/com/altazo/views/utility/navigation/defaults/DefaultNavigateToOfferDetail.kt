/*
 * Opens the offer detail screen for the offer named by an IOfferDetailParameters object.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToOfferDetail
import com.altazo.views.utility.navigation.IOfferDetailParameters

class DefaultNavigateToOfferDetail(
    val navController: NavController
) : INavigateToOfferDetail {
    /**
     * Only offerId is read from the parameters; it is the sole argument of the route.
     */
    override val toOfferDetail: (IOfferDetailParameters) -> Unit = {
        navigateTo(navController, Screen.OfferDetail.createRoute(it.offerId))
    }
}
