package com.altazo.app_common.datamodel.interfaces

import android.location.Location
import com.altazo.app_common.AppCommonApplication

/**
 * Location defaults are read from lastLocation at each call. performGetUserRating takes no
 * location at all.
 */
interface IWorksOnRateable {
    /**
     * Perform rating on a rateable item.
     * @param rateable the item to rate
     */
    suspend fun performRating(
        rateable: IRateable, location: Location? = AppCommonApplication.lastLocation
    ): Boolean

    /**
     * Perform action to get global rating on a rateable item.
     * @param rateable the item to rate
     */
    suspend fun performGetGlobalRating(
        rateable: IRateable, location: Location? = AppCommonApplication.lastLocation
    ): IGlobalRating?

    /**
     * Perform action to get user rating on a rateable item.
     * @param rateable the item to rate
     */
    suspend fun performGetUserRating(rateable: IRateable): Int?
}
