/*
 * Holds the observable state for a waypoint detail screen. The waypoint and trail ids come from
 * saved navigation arguments, and a coroutine started at construction loads the waypoint for the
 * logged-in user. The load copies the waypoint's title, description, cover image URL and admin
 * flag into Compose state. List-scroll state is delegated to a default implementation.
 */
package com.altazo.views.ui.waypoints

import android.app.Application
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.waypoint.WaypointRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.views.utility.navigation.MasterNavigationSettings
import javax.inject.Inject
import kotlinx.coroutines.launch

class WaypointDetailViewModel @Inject constructor(
    val loggedInUserProvider: ILoggedInUserProvider,
    val stringResourceProvider: IStringResourceProvider,
    val applicationRepository: ApplicationRepository? = null,
    val waypointRepository: WaypointRepository? = null,
    savedStateHandle: SavedStateHandle,
    val application: Application? = null,
) : ViewModel(), IWaypointDetailViewModel, ILazyListState by DefaultLazyListState()
{
    override lateinit var navigationSettings: MasterNavigationSettings

    /**
     * -1 means no waypoint; getUpdatedWaypoint skips the repository call for it.
     */
    override var waypointId: Long by mutableLongStateOf(-1)
    override var trailId: Long by mutableLongStateOf(-1)
    override var waypointImageUrl: String by mutableStateOf("")

    override var waypointAbout: String by mutableStateOf("")
    override var waypointTitle: String by mutableStateOf("")
    override var isAlbumAdmin: Boolean by mutableStateOf(false)

    init {
        // If the CONTENT_ID key is missing, the id stays -1 and nothing is loaded.
        waypointId = savedStateHandle["CONTENT_ID"] ?: -1L
        trailId = savedStateHandle["TRAIL_ID"] ?: -1L

        // The load runs in viewModelScope, so it is cancelled when the view model is cleared. The
        // callback is empty, so nothing follows this first load.
        viewModelScope.launch {
            getUpdatedWaypoint(waypointId)
            {

            }
        }
    }

    /**
     * continueWith runs whether or not a waypoint was found, unless the repository call throws. A
     * null repository or a null result leaves every field unchanged.
     */
    suspend fun getUpdatedWaypoint(waypointId: Long, continueWith: AsyncCallback) {
        if (waypointId != -1L)
        {
            waypointRepository?.getWaypoint(loggedInUserProvider.getLoggedInUser().id, waypointId)
            ?.let {
                waypointTitle = it.title
                waypointAbout = it.description
                // A waypoint with no cover asset gets an empty URL rather than null.
                waypointImageUrl = it.coverAsset?.fullURL ?: ""
                isAlbumAdmin = it.isAlbumAdmin
            }
        }
        continueWith()
    }
}
