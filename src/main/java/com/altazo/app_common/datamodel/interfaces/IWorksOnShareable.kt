package com.altazo.app_common.datamodel.interfaces

import android.location.Location
import com.altazo.app_common.AppCommonApplication

/**
 * The location default is read at call time and may be null.
 */
interface IWorksOnShareable {
    /**
     * Performs the share action on a shareable object.
     * @param shareable the item to share
     */
    suspend fun performShareOn(
        shareable: IShareable, location: Location? = AppCommonApplication.lastLocation
    ):String
}
