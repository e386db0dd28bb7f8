package com.altazo.common.compose

import android.app.Application
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.common.compose.permissions.PermissionAction
import com.altazo.common.compose.permissions.PermissionsRequest
import com.altazo.sdk.services.location.LocationProvider
import com.altazo.sdk.services.location.LocationStateFlow
import com.altazo.sdk.services.location.LocationStatus
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The view model of a BaseComponentActivity: the state of the app-wide dialogs the activity draws
 * (loading, basic alert, options sheet, list selections) and the queue of permission requests it
 * shows one at a time, with the location and notification requests that feed it.
 */
@HiltViewModel
open class BaseComponentViewModel @Inject constructor(
    application: Application
) : AndroidViewModel(application), IBasicListSelectionDialogViewModel, IAdvancedListSelectionDialogViewModel {

    // Loading
    var loading by mutableStateOf(false)
    var loadingText by mutableStateOf("")

    // Basic alert dialog
    var showBasicDialog by mutableStateOf(false)
    var basicDialogTitle by mutableStateOf("")
    var basicDialogMsg by mutableStateOf("")
    var basicDialogConfirmText by mutableStateOf<String?>(null)
    var basicDialogConfirmAction by mutableStateOf<(() -> Unit)?>(null)
    var basicDialogDismissText by mutableStateOf<String?>(null)
    var basicDialogDismissAction by mutableStateOf<(() -> Unit)?>(null)
    var basicDialogDismissRequest by mutableStateOf<(() -> Unit)?>(null)

    // Options (action sheet) dialog
    var showOptionsDialog by mutableStateOf(false)
    var basicOptionsDismissText by mutableStateOf<String?>(null)
    var basicOptionsDismissAction by mutableStateOf<(() -> Unit)?>(null)
    var basicOptionsDismissRequest by mutableStateOf<(() -> Unit)?>(null)
    var basicOptionsButtons by mutableStateOf<(@Composable () -> Unit)?>(null)

    // Basic list selection dialog
    override var showListSelectionDialog by mutableStateOf(false)
    override var basicListSelectionConfirmAction: (Set<Int>) -> Unit by mutableStateOf({ _: Set<Int> -> })
    override var basicListSelectionDismissAction: () -> Unit by mutableStateOf({})
    override var basicListSelectionOptions: List<Int> by mutableStateOf(emptyList())
    override var basicListSelectionSelectedIndicies: List<Int> by mutableStateOf(emptyList())
    override var basicListSelectionConfirmTextRes: Int by mutableStateOf(R.string.apply)
    override var basicListSelectionIsMultiSelect: Boolean by mutableStateOf(false)

    // Advanced list selection dialog
    override var showAdvancedListSelectionDialog by mutableStateOf(false)
    override var advancedListSelectionConfirmAction: (Set<Any?>) -> Unit by mutableStateOf({ _: Set<Any?> -> })
    override var advancedListSelectionDismissAction: () -> Unit by mutableStateOf({})
    override var advancedListSelectionOptions: List<Any?> by mutableStateOf(emptyList())
    override var advancedListSelectionSelectedIndicies: MutableList<Any?> by mutableStateOf(mutableStateListOf())
    override var advancedListSelectionConfirmTextRes: Int by mutableStateOf(R.string.apply)
    override var advancedListSelectionIsMultiSelect: Boolean by mutableStateOf(false)
    override var advancedElementComposable: @Composable (element: Any?) -> Unit by mutableStateOf<@Composable (element: Any?) -> Unit>({ _ -> })

    // Permission requests, shown one at a time (the first in the queue).
    private val permissionRequests = mutableStateListOf<PermissionsRequest>()

    val currentPermissionRequest: PermissionsRequest?
        get() = permissionRequests.firstOrNull()

    /**
     * Queues request unless a request for the same permissions is already waiting (the screens
     * add their requests while composing, so the same request comes in many times).
     */
    fun addPermissionRequest(request: PermissionsRequest) {
        if (permissionRequests.none { it.permissions.contentEquals(request.permissions) }) {
            permissionRequests.add(request)
        }
    }

    /**
     * Drops the request that has been answered, so the next one is shown. A notification request
     * that was not denied is done with here.
     */
    fun popPermissionRequest() {
        if (permissionRequests.isEmpty()) return
        val request = permissionRequests.removeAt(0)
        if (request.permissions.contains(POST_NOTIFICATIONS) && requestNotification) {
            requestNotification = false
            notificationNext?.invoke(PermissionAction.OnPermissionGranted)
            notificationNext = null
        }
    }

    // Location
    var requestLocation by mutableStateOf(false)
        private set
    private var locationNext: ((PermissionAction) -> Unit)? = null

    /** Asks for the location permission; next learns whether it was granted. */
    fun startLocationRequest(next: (PermissionAction) -> Unit) {
        locationNext = next
        requestLocation = true
    }

    /** The device's location updates (the fused location client), asked for once the permission is granted. */
    val locationProvider = LocationProvider(application, LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 60_000L).build())
    private var locationUpdates: Job? = null

    /**
     * The location permission was granted: the pending request is done and the location updates
     * start; each one is the app's location status and last location (until this view model ends).
     */
    fun requestLocation() {
        requestLocation = false
        if (locationUpdates == null) locationUpdates = viewModelScope.launch {
            val updates = LocationStateFlow(locationProvider)
            updates.start()
            updates.value.collect { status ->
                ComposeApplication.locationStatus = status
                (status as? LocationStatus.Success)?.location?.let { ComposeApplication.lastLocation = it }
            }
        }
        locationNext?.invoke(PermissionAction.OnPermissionGranted)
        locationNext = null
    }

    /** Ends a pending location request (denied or no longer wanted). */
    fun stopLocationRequest() {
        if (requestLocation) {
            requestLocation = false
            locationNext?.invoke(PermissionAction.OnPermissionDenied)
            locationNext = null
        }
    }

    // Notifications
    var requestNotification by mutableStateOf(false)
        private set
    private var notificationNext: ((PermissionAction) -> Unit)? = null

    /** Asks for the notification permission; next learns whether it was granted. */
    fun startNotificationRequest(next: (PermissionAction) -> Unit) {
        notificationNext = next
        requestNotification = true
    }

    /** Ends a pending notification request (denied or no longer wanted). */
    fun stopNotificationRequest() {
        if (requestNotification) {
            requestNotification = false
            notificationNext?.invoke(PermissionAction.OnPermissionDenied)
            notificationNext = null
        }
    }

    private companion object {
        const val POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS"
    }
}
