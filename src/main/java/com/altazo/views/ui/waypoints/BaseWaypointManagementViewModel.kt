/*
 * Gives waypoint-management view models a shared base. Navigation access and screen-to-screen
 * results are forwarded to one private DefaultSetGetResultsViewModel, and the base itself holds
 * the content type, a starting Waypoint and a Gson instance. The navController and back stack
 * properties are bound to the delegate's own properties, so reading or assigning them here reads
 * or assigns the delegate's values.
 */
package com.altazo.views.ui.waypoints

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.google.gson.Gson
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.waypoint.Waypoint
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.sdk.Altazo

abstract class BaseWaypointManagementViewModel():ViewModel(), IWaypointManagementViewModel, IViewModelSetGetResults{
    private val setGetResultsDelegate = DefaultSetGetResultsViewModel()
    override var navController: NavController by setGetResultsDelegate::navController
    override val previousBackStackEntry: NavBackStackEntry? by setGetResultsDelegate::previousBackStackEntry
    override val currentBackStackEntry: NavBackStackEntry? by setGetResultsDelegate::currentBackStackEntry
    override fun <T>setResult(key:String, value: T){(setGetResultsDelegate as IViewModelSetGetResults).setResult(key, value)}
    @Composable
    override fun <T>GetResult(key:String, action: (T)->Unit){(setGetResultsDelegate as IViewModelSetGetResults).GetResult(key, action = action)}


    var contentType : String = Constants.LIST_CONTENT_TYPE_WAYPOINT
    /**
     * Starts as a new Waypoint tagged with the same waypoint content type as contentType, so the
     * two agree until either is reassigned.
     */
    protected var _waypoint = Waypoint().apply {
        contentType = Constants.LIST_CONTENT_TYPE_WAYPOINT
    }

    /**
     * Read from the Altazo singleton once, when the view model is constructed.
     */
    var gson = Altazo.getInstance().gson
}
