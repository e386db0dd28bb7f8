/*
 * Declares suspend operations on IGroup: deleting, loading members and admins, creating, updating,
 * changing the image and granting a group audience to accounts.
 */
package com.altazo.app_common.datamodel.interfaces

import android.location.Location

import com.altazo.app_common.AppCommonApplication

interface IWorksOnGroups {
    suspend fun delete(group: IGroup): Boolean

    suspend fun getAllMembers(group: IGroup): IGroup

    suspend fun getAllAdmins(group: IGroup): IGroup

    /**
     * Unlike performUpdateGroupImage, create and update give location no default, so callers must
     * pass it, even as null.
     */
    suspend fun performCreateGroup(group: IGroup, location: Location?, categoryFilterIds: List<Long>? = null): IGroup?

    suspend fun performUpdateGroup(group: IGroup, location: Location?, accountId: Long? = null): IGroup?

    suspend fun addGroupAudienceToUsers(accountIds: List<Long>, audienceId: Long): Boolean

    suspend fun performUpdateGroupImage(group: IGroup, uri: String, location: Location? = AppCommonApplication.getLastLocation()): IGroup?
}
