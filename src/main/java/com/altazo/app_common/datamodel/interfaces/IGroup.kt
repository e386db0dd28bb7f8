/*
 * Describes a group with admins, members and audiences, and sends its create, update, list, delete
 * and image upload calls through an IWorksOnGroups passed in by the caller. A groupId of -1 marks
 * a group that has not been stored yet; the calls check it to choose between creating and
 * updating, or to skip the service. The audiencesToAdd and audiencesToRemove lists hold pending
 * audience changes until a valid update result comes back.
 */
package com.altazo.app_common.datamodel.interfaces

import android.location.Location
import com.google.common.collect.Sets
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.MultiverseProviderResponse
import com.altazo.app_common.datamodel.user.User
import com.altazo.sdk.enums.AudienceOperator

/**
 * The interface should allow for
 * audiences
 * adminLIst
 * memberList
 */

interface IGroup {
    var groupId: Long
    var groupAudienceId: Long?
    var groupMultiverse: MultiverseProviderResponse?
    var groupAudienceOperator: AudienceOperator
    var groupImageId: Long
    var groupImageUrl: String
    var contentType: String
    var teleportUrl: String?
    val audiencesToAdd: MutableList<Long>
    val audiencesToRemove: MutableList<Long>
    var adminList: MutableList<User>
    var adminListAdd: MutableList<User>
    var adminListRemove: MutableList<User>
    var memberList: MutableList<User>
    var memberListAdd: MutableList<User>
    var memberListRemove: MutableList<User>
    var groupOwnerId: Long
    var albumAudienceId: Long?
    var groupChatId: Long
    var groupAudiences: List<Long>
    var groupBroadcastChatId: Long

    val groupPrivate: Boolean
    val groupName: String
    val groupAbout: String

    /**
     * Any id other than -1, including 0, counts as valid.
     */
    val isValidGroup: Boolean get() = (this.groupId != -1L)

    fun isEquivalent(other: IGroup): Boolean {
        if (groupId != other.groupId) {
            return false
        }
        if (groupImageId != other.groupImageId) {
            return false
        }
        if (groupImageUrl != other.groupImageUrl) {
            return false
        }
        if (groupName != other.groupName) {
            return false
        }
        if (groupAbout != other.groupAbout) {
            return false
        }
        if (groupPrivate != other.groupPrivate) {
            return false
        }
        // Each set holds one element, the whole list, so the difference is empty only when the two
        // lists are equal element by element in the same order.
        if (!Sets.difference(
                setOf(groupAudiences),
                setOf(other.groupAudiences)
            ).isEmpty()
        ) {
            return false
        }
        if (!Sets.difference(setOf(adminList), setOf(other.adminList)).isEmpty()) {
            return false
        }
        if (!Sets.difference(setOf(memberList), setOf(other.memberList)).isEmpty()) {
            return false
        }
        if (groupMultiverse != other.groupMultiverse) {
            return false
        }
        // Together the two checks come down to teleportUrl being equal, and two nulls count as
        // equal.
        return if (!(teleportUrl == other.teleportUrl && (teleportUrl == null || teleportUrl.equals(other.teleportUrl)))) {
            false
        } else true
    }

    /**
     * Falls back to albumAudienceId when groupAudienceId is null or -1. For example,
     * groupAudienceId -1 with albumAudienceId 7 gives 7, and both null gives null.
     */
    val safeAudienceId: Long?
        get() {
            if (groupAudienceId == null || groupAudienceId == -1L) {
                return if (albumAudienceId != null) {
                    albumAudienceId
                } else null
            }
            return groupAudienceId
        }

    fun hasSubGroups(): Boolean {
        return false
    }

    /**
     * The category filters are passed only when a group is created, since updates always send
     * null. A null result from the service returns this unchanged.
     */
    suspend fun performUpdate(
        worksOnGroups: IWorksOnGroups,
        location: Location? = AppCommonApplication.getLastLocation(),
        categoryFilterIds: List<Long>? = null
    ): IGroup {

        val result: IGroup? = if (groupId == -1L) {
            worksOnGroups.performCreateGroup(this, location, categoryFilterIds)
        } else {
            worksOnGroups.performUpdateGroup(this, location, null)
        }
        // The pending audience changes are cleared only on the returned group, so they stay on
        // this when the service returns some other instance.
        if (result?.isValidGroup == true) {
            result.audiencesToAdd.clear()
            result.audiencesToRemove.clear()
        }
        return result ?: this
    }

    suspend fun getAdminList(
        worksOnGroups: IWorksOnGroups,
        location: Location? = AppCommonApplication.getLastLocation()
    ): IGroup {
        // A group that is not stored yet is returned as it is, without calling the service.
        val result = if (groupId != -1L) worksOnGroups.getAllAdmins(this) else this
        if (result.isValidGroup) {
        }
        return result
    }

    suspend fun getMemberList(
        worksOnGroups: IWorksOnGroups,
        location: Location? = AppCommonApplication.getLastLocation()
    ): IGroup {
        val result = if (groupId != -1L) worksOnGroups.getAllMembers(this) else this
        if (result.isValidGroup) {
        }
        return result
    }

    /**
     * Short-circuit evaluation means worksOnGroups.delete is never called for an unsaved group,
     * which gives false.
     */
    suspend fun delete(
        worksOnGroups: IWorksOnGroups,
        location: Location? = AppCommonApplication.getLastLocation()
    ): Boolean =
        (groupId != -1L && worksOnGroups.delete(this))

    suspend fun performUploadGroupImage(
        imageFilePath: String,
        worksOnGroups: IWorksOnGroups,
        location: Location? = AppCommonApplication.getLastLocation()
    ): IGroup {
        // When the service returns null, the group is returned unchanged.
        return worksOnGroups.performUpdateGroupImage(this, imageFilePath, location) ?: this
    }
}
