/*
 * Declares one suspend operation that flags an IFlagable, reporting its outcome as a Boolean.
 */
package com.altazo.app_common.datamodel.interfaces

import android.location.Location

import com.altazo.app_common.AppCommonApplication

interface IWorksOnFlagable {
    suspend fun performFlagOn(flagable: IFlagable, location: Location? = AppCommonApplication.getLastLocation()): Boolean
}
