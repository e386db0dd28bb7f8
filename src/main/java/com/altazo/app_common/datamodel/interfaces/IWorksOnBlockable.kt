/*
 * Declares one suspend operation that blocks an IBlockable, reporting success as a Boolean.
 */
package com.altazo.app_common.datamodel.interfaces

import android.location.Location

import com.altazo.app_common.AppCommonApplication

interface IWorksOnBlockable {
    suspend fun performBlockOnUser(blockable: IBlockable, location: Location? = AppCommonApplication.getLastLocation()): Boolean
}
