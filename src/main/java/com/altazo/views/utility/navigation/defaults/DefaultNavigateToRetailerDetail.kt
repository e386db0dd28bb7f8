/*
 * Opens the retailer detail screen for a retailer location taken from an IRetailerDetailParameters
 * object, via navigateTo and the held NavController.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToRetailerDetail
import com.altazo.views.utility.navigation.IRetailerDetailParameters

class DefaultNavigateToRetailerDetail(
    val navController: NavController
) : INavigateToRetailerDetail {
    /**
     * The route is built from retailerLocationId alone.
     */
    override val toRetailerDetail: (IRetailerDetailParameters) -> Unit = {
        navigateTo(navController, Screen.RetailerDetail.createRoute(it.retailerLocationId))
    }
}
