/*
 * Declares the state a waypoint detail screen reads: trail and waypoint ids, image URL, title and
 * about texts, an admin flag, navigation settings, and the list scroll state it inherits.
 */
package com.altazo.views.ui.waypoints

import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.views.utility.navigation.MasterNavigationSettings

interface IWaypointDetailViewModel : ILazyListState {
    var trailId: Long
    var navigationSettings: MasterNavigationSettings
    var waypointId: Long
    var waypointImageUrl: String
    var waypointTitle: String
    var waypointAbout: String

    var isAlbumAdmin: Boolean
}
