/*
 * Navigates to the schedule screen through navigateTo with the stored NavController.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToSchedule
import com.altazo.views.utility.navigation.IScheduleParameters

class DefaultNavigateToSchedule(
    val navController: NavController
) : INavigateToSchedule {
    /**
     * The IScheduleParameters argument is ignored, so each call yields the same route with no
     * arguments.
     */
    override val toSchedule: (IScheduleParameters) -> Unit = { _ ->
        navigateTo(navController, Screen.Schedule.createRoute())
    }
}
