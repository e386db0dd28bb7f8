/*
 * Wraps an ILocationProvider in the LiveData, Flow or StateFlow adapters; as member extensions
 * they need a LocationExtension receiver in scope.
 */
package com.altazo.sdk.services.location

class LocationExtension {
    fun ILocationProvider.asLiveData(): LocationLiveData {
        return LocationLiveData(this)
    }

    fun ILocationProvider.asFlow(): LocationFlow {
        return LocationFlow(this)
    }

    fun ILocationProvider.asStateFlow(): LocationStateFlow {
        return LocationStateFlow(this)
    }
}
