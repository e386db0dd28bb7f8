/*
 * Carries a mission ID, join code and management mode into Screen.ManageTournament.createRoute
 * each time route is read.
 */
package com.altazo.views.utility.navigation.destinationparameters

import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.views.navigation.Screen

class TournamentManagementNavigationParameters(
    val missionId: Long = -1,
    val joinCode: String = "",
    val managementMode: ContentManagementMode
) : IDestinationParameters {

    /**
     * When omitted, missionId is -1 and joinCode is an empty string; managementMode has no
     * default.
     */
    override val route: String
        get() = Screen.ManageTournament.createRoute(missionId, joinCode, managementMode)
}
