/*
 * Declares suspend account operations on a User: saving profile changes, handle and image, logout,
 * checking handle availability and changing audience ids of the logged-in user. Location
 * parameters default to AppCommonApplication.getLastLocation(), evaluated at each call that leaves
 * them out.
 */
package com.altazo.app_common.datamodel.interfaces

import android.location.Location

import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.user.User
import com.altazo.common.api.TypedApiResult

interface IWorksOnAccount {
    suspend fun performUpdate(user: User, updateUsername: Boolean = false, markUserAsLoggedIn: Boolean, location: Location? = AppCommonApplication.getLastLocation()): TypedApiResult<User>
    suspend fun performUpdateProfileHandle(user: User, updatedHandle: String, markUserAsLoggedIn: Boolean, location: Location? = AppCommonApplication.getLastLocation()): User?
    suspend fun performLogout(user: User, location: Location? = AppCommonApplication.getLastLocation()): Boolean
    suspend fun performUpdateProfileImage(user: User, uri: String, markUserAsLoggedIn: Boolean, location: Location? = AppCommonApplication.getLastLocation()): User?
    suspend fun addOrRemoveAudienceIdsToLoggedInUser(toAdd: List<Long> = listOf(), toRemove: List<Long> = listOf(), finishListener: (User) -> Unit = {}): Boolean
    suspend fun performValidateHandleIsAvailable(user: User, handle: String) : Boolean
}
