/*
 * Suspending group operations: create, update, image update and delete, adding an audience to
 * several accounts, and loading admins or members, returning a possibly null IGroup, an IGroup or
 * a Boolean.
 */
package com.altazo.white_label.data_model.interfaces

import android.location.Location
import com.altazo.app_common.AppCommonApplication

interface IWorksOnGroups {
    suspend fun performUpdateGroup(
        group: IGroup,
        location: Location?,
        accountId: Long? = null,
    ): IGroup?

    suspend fun performCreateGroup(
        group: IGroup,
        location: Location?,
        categoryFilterIds: List<Long>? = null,
    ): IGroup?

    suspend fun delete(group: IGroup): Boolean

    suspend fun addGroupAudienceToUsers(accountIds: List<Long>, audienceId: Long): Boolean

    /**
     * The location default is AppCommonApplication.lastLocation, read at each call, so callers may
     * omit it here.
     */
    suspend fun performUpdateGroupImage(
        group: IGroup,
        uri: String,
        location: Location? = AppCommonApplication.lastLocation,
    ): IGroup?

    suspend fun getAllAdmins(group: IGroup): IGroup
    suspend fun getAllMembers(group: IGroup): IGroup
}
