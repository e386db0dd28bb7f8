/*
 * Navigates to the reservation add screen using navigateTo with the NavController kept as a
 * property.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToReservationAdd
import com.altazo.views.utility.navigation.IReservationAddParameters

class DefaultNavigateToReservationAdd(
    val navController: NavController
) : INavigateToReservationAdd {
    /**
     * The parameters object is not read, so every call produces the same route.
     */
    override val toReservationAdd: (IReservationAddParameters) -> Unit = { _ ->
        navigateTo(navController, Screen.ReservationAdd.createRoute())
    }
}
