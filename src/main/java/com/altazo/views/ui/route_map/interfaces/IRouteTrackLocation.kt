/*
 * Follows the device location on a timer so a route line can be drawn and waypoints detected.
 * startCoordinatesTrack holds routeMutex while it loops, reading AppCommonApplication.lastLocation
 * on each pass and measuring its distance from the last point in drawLinePoints. It hands moves of
 * at least trackingIntervalInMeters to updateDrawInfo and checks every fix against the next
 * waypoint. The loop runs until stopCoordinatesTrack sets the stop flag.
 */
package com.altazo.views.ui.route_map.interfaces

import android.content.Context
import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.altazo.app_common.AppCommonApplication
import com.altazo.sdk.services.LocationService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

interface IRouteTrackLocation : IReachWaypoint {
    val userLocation: Location?

    var routeMutex: Mutex
    val drawLinePoints: MutableList<LatLng>
    var trackingIntervalInSeconds: Long
    var trackingIntervalInMeters: Int
    val routeWaypointsIdList: List<Long>

    var coordinatesTrackShouldStop: Boolean
    var areCoordinatesTrackInProgress: Boolean

    public fun updateDrawInfo(distance: Double, location: Location)
    public fun onLocationNotFound(context: Context)
    public fun onLocationRecordPermissionsDenied(context: Context)

    suspend fun startCoordinatesTrack() {
        // The lock serializes callers, so a second call suspends here until the running loop ends,
        // then resets the stop flag and starts its own loop.
        routeMutex.withLock {
            coordinatesTrackShouldStop = false
            if (!areCoordinatesTrackInProgress) {
                areCoordinatesTrackInProgress = true
                try {

                while (true) {
                    // The flag is read once per pass, so after stopCoordinatesTrack the loop exits
                    // only when the current delay finishes.
                    if (coordinatesTrackShouldStop) {
                        break
                    }

                    val location = AppCommonApplication.lastLocation
                    if (location != null) {
                        val lastPoint = Location("")

                        // Seeding with the first fix makes the first distance zero, so nothing is
                        // drawn until the user moves at least trackingIntervalInMeters.
                        if (drawLinePoints.isEmpty()) {
                            drawLinePoints.add(
                                LatLng(location.latitude, location.longitude)
                            )
                        }

                        lastPoint.latitude = drawLinePoints.last().latitude
                        lastPoint.longitude = drawLinePoints.last().longitude

                        val distance = LocationService.getDistance(location, lastPoint)
                        // With 10 meters, a fix 7 m from the last point is not drawn but is still
                        // checked against the next waypoint.
                        if (distance >= trackingIntervalInMeters) {
                            updateDrawInfo(distance, location)
                        }
                        checkClosenessToNextWaypoint(location)
                    }

                    // The interval is read on every pass so that changes take effect
                    val timeIntervalInMillis = TimeUnit.SECONDS.toMillis(trackingIntervalInSeconds)
                    delay(timeIntervalInMillis)
                }
                } finally {
                    // This also runs when the coroutine is cancelled during delay, so the flag
                    // does not stay set.
                    areCoordinatesTrackInProgress = false
                }
            }
        }
    }

    fun stopCoordinatesTrack() {
        coordinatesTrackShouldStop = true
        areCoordinatesTrackInProgress = false
    }
}
