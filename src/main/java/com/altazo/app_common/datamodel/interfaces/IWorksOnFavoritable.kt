/*
 * Declares suspend favorite and unfavorite operations on an IFavoritable, each returning a Boolean
 * and defaulting location to the last known location.
 */
package com.altazo.app_common.datamodel.interfaces

import android.location.Location

import com.altazo.app_common.AppCommonApplication

interface IWorksOnFavoritable {
    suspend fun performFavoriteOn(favoritable: IFavoritable, location: Location? = AppCommonApplication.getLastLocation()): Boolean
    suspend fun performUnFavoriteOn(favoritable: IFavoritable, location: Location? = AppCommonApplication.getLastLocation()): Boolean
}
