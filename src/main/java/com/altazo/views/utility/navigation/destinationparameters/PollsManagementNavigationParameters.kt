package com.altazo.views.utility.navigation.destinationparameters

import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.views.navigation.Screen

/**
 * Class containing parameters used when building navigation route for Manage Polls destination
 * @param managementMode - Management mode
 * @param missionId the id of the topic question associated with this poll. could be -1 if its a simple poll
 * @param joinableCode the join-able code for the session to be hosted
 */
class PollsManagementNavigationParameters(val managementMode: ContentManagementMode, val missionId: Long, val joinableCode: String): IDestinationParameters {
    /**
     * No parameter has a default, so callers always supply a mode, a mission id and a joinable
     * code. The mission id may be -1 for a simple poll, per the class docs.
     */
    override val route: String
        get() = Screen.ManagePolls.createRoute(managementMode, missionId, joinableCode)
}
