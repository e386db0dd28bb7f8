/*
 * Exposes provider updates as LiveData: location tracking runs only while the LiveData has active
 * observers, starting in onActive and stopping in onInactive, and each callback replaces the
 * current value with Success or Error. No Loading or Init value is ever set, so observers get
 * nothing until the first callback.
 */
package com.altazo.sdk.services.location

import android.content.Context
import android.location.Location
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.gms.location.LocationRequest

/**
 * [LiveData] associated to the [ILocationProvider] abstraction
 */
class LocationLiveData(
    private val locationProvider: ILocationProvider,
    private val looper: Looper = Looper.getMainLooper()
) : LiveData<LocationStatus>() {

    constructor(context: Context, locationRequest: LocationRequest) : this(
        LocationProvider(
            context,
            locationRequest
        )
    )

    /**
     * The same observer instance is registered on every activation.
     */
    private val observer = LLDLocationObserver() as ILocationObserver

    override fun onActive() {
        super.onActive()
        locationProvider.requestLocationUpdates(observer, looper)
    }

    override fun onInactive() {
        super.onInactive()
        locationProvider.removeLocationUpdates()
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in LocationStatus>) {
        super.observe(owner, observer)
    }

    override fun observeForever(observer: Observer<in LocationStatus>) {
        super.observeForever(observer)
    }

    /**
     * Private [ILocationObserver] implementation used in [LocationLiveData]
     */
    private inner class LLDLocationObserver : ILocationObserver {
        override fun onLocationResult(location: Location?) {
            // value is assigned synchronously, which LiveData permits only on the main thread; the
            // default main looper delivers the callbacks there.
            value = LocationStatus.Success(location)
        }

        override fun onLocationError(locationError: LocationError) {
            value = LocationStatus.Error(locationError)
        }
    }
}
