package com.altazo.views.utility.navigation.destinationparameters

import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.views.navigation.Screen

/**
 * Class containing parameters used when building navigation route for Manage Influencer destination
 * @param contentAlbumId - Identifier of the influencer album to manage
 * @param managementMode - Management mode
 */
class InfluencerManagementNavigationParameters(val contentAlbumId: Long = -1, val managementMode: ContentManagementMode): IDestinationParameters {
    /**
     * Same shape as the group and note variants, but aimed at ManageInfluencer. The album id
     * defaults to -1, and the mode must always be given.
     */
    override val route: String
        get() = Screen.ManageInfluencer.createRoute(contentAlbumId, managementMode)
}
