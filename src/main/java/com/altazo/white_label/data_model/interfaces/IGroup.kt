/*
 * Holds a group's identity, membership and audience fields, with default methods that hand the
 * group to an IWorksOnGroups to fetch members or admins, create, update or delete it, or change
 * its image. A groupId of -1 marks a group not yet stored on the server, and most methods check it
 * to choose between creating, updating or skipping the server call. Pending changes sit in the add
 * and remove lists beside the current lists; performUpdate clears the pending audience lists once
 * the server returns a stored group. A group can also be turned into a SkylabGroupMetaData or
 * compared field by field with another group.
 */
package com.altazo.white_label.data_model.interfaces

import android.location.Location

import com.google.common.collect.Sets
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.MultiverseProviderResponse
import com.altazo.app_common.datamodel.user.User
import com.altazo.sdk.enums.AudienceOperator
import com.altazo.sdk.enums.Visibility
import com.altazo.sdk.helpers.StringHelper
import com.altazo.white_label.data_model.GroupSettings
import com.altazo.white_label.data_model.SkylabGroupMetaData

interface IGroup {
    var groupId: Long
    var groupOwnerId: Long
    var groupImageId: Long
    var groupImageUrl: String
    val groupName: String
    val groupAbout: String
    var groupMultiverse: MultiverseProviderResponse?
    val subgroupIds: List<Long>
        get() = StringHelper.extractCommaSeparatedLongs(subgroups)

    var teleportUrl: String?
    var settings: GroupSettings?
    var groupVisibility: Visibility
    var groupCode: String?
    val groupPrivate: Boolean
    var adminList: MutableList<User>
    var memberList: MutableList<User>
    var parentGroupsId: List<Long>?
    var groupAudiences: List<Long>
    /**
     * Pending audience ids, cleared by performUpdate only after a save returns a stored group.
     */
    val audiencesToAdd: MutableList<Long>
    val audiencesToRemove: MutableList<Long>
    var albumAudienceId: Long?
    var groupAudienceId: Long?
    var groupBroadcastChatId: Long
    var groupAudienceOperator: AudienceOperator
    /**
     * Pending membership changes, kept apart from memberList and adminList.
     */
    var memberListAdd: MutableList<User>
    var memberListRemove: MutableList<User>
    var adminListAdd: MutableList<User>
    var adminListRemove: MutableList<User>
    var subgroups: String?
    var groupChatId: Long
    var groupLeaderboardId: Long?
    var groupRankType: String?
    var groupCategoryId: Long?
    var contentType: String

    /**
     * Uses groupAudienceId unless it is null or -1, and otherwise falls back to albumAudienceId,
     * which may also be null; for example, groupAudienceId -1 with albumAudienceId 7 gives 7.
     */
    fun getSafeAudienceId(): Long? {
        return if (groupAudienceId != -1L && groupAudienceId != null) {
            groupAudienceId
        } else {
            albumAudienceId
        }
    }

    suspend fun getMemberList(
        worksOnGroups: IWorksOnGroups,
        location: Location? = AppCommonApplication.lastLocation
    ): IGroup {
        return (
                if (groupId != -1L) {
                    worksOnGroups.getAllMembers(this)
                } else {
                    this
                }
                ).apply {
                isValidGroup()
            }
    }

    suspend fun getAdminList(
        worksOnGroups: IWorksOnGroups,
        location: Location? = AppCommonApplication.lastLocation
    ): IGroup {
        return (
                if (groupId != -1L) {
                    worksOnGroups.getAllAdmins(this)
                } else {
                    this
                }
                ).apply {
                isValidGroup()
            }
    }

    /**
     * Delete a Group
     *
     * @return Boolean true if the group was deleted, false otherwise
     */
    suspend fun delete(
        worksOnGroups: IWorksOnGroups,
        location: Location? = AppCommonApplication.lastLocation
    ): Boolean {
        // A group that was never created cannot be deleted, so false is returned without
        // contacting the server.
        if (groupId == -1L) return false
        return worksOnGroups.delete(this)
    }

    /**
     * Perform update (or create if groupId is -1L)
     *
     * @return IGroup the updated group object
     */

    suspend fun performUpdate(
        worksOnGroups: IWorksOnGroups,
        location: Location? = AppCommonApplication.lastLocation,
        categoryFilterIds: List<Long>? = null,
        postProccess: suspend (serverResponse: IGroup) -> Unit
    ): IGroup {
        // For a stored group, postProccess runs on this object before the update. For a new group,
        // it runs on the object returned by create, and that object is then updated. If create
        // returns null, this is returned unchanged and postProccess never runs.
        return (
                if (groupId != -1L) {
                    postProccess(this)
                    worksOnGroups.performUpdateGroup(this, location, null)
                } else {
                    (worksOnGroups.performCreateGroup(this, location, categoryFilterIds) ?: return this).let {
                        postProccess(it)
                        worksOnGroups.performUpdateGroup(it, location, null)
                    }
                }
                )?.apply {
                if (isValidGroup()) {
                    audiencesToAdd.clear()
                    audiencesToRemove.clear()
                }
            } ?: this
    }

    fun isValidGroup() = groupId != -1L

    /**
     * Perform update image
     *
     * @return IGroup the updated group object
     */

    suspend fun performUploadGroupImage(
        imageFilePath: String,
        worksOnGroups: IWorksOnGroups,
        location: Location? = AppCommonApplication.lastLocation
    ): IGroup {
        // Falls back to the current object when the image update returns null.
        return worksOnGroups.performUpdateGroupImage(this, imageFilePath, location) ?: this
    }


    fun generateGroupMetaData() =
        SkylabGroupMetaData(
            albumAudienceId = albumAudienceId?.takeIf { it != -1L },
            groupAudienceId = groupAudienceId?.takeIf { it != -1L },
            groupCategoryId = groupCategoryId,
            groupCode = groupCode,
            groupLeaderboardId = groupLeaderboardId,
            groupRankType = groupRankType,
            settings = settings,
            subGroups = subgroups,
            groupBroadcastAlbumId = groupBroadcastChatId
        )

    fun hasSubGroups(): Boolean {
        return !subgroups.isNullOrBlank()
    }

    /**
     * Compares field by field and stops at the first mismatch. groupOwnerId, contentType,
     * groupChatId, groupBroadcastChatId, subgroups, the audience ids and the pending add and
     * remove lists are not compared.
     */
    fun isEquivalent(other: IGroup): Boolean {
        if (groupId != other.groupId) return false
        if (groupImageId != other.groupImageId) return false
        if (groupImageUrl != other.groupImageUrl) return false
        if (groupName != other.groupName) return false
        if (groupAbout != other.groupAbout) return false
        if (groupPrivate != other.groupPrivate) return false
        if (Sets.difference(setOf(groupAudiences), setOf(other.groupAudiences)).isNotEmpty())
            return false
        if (Sets.difference(setOf(adminList), setOf(other.adminList)).isNotEmpty())
            return false
        if (Sets.difference(setOf(memberList), setOf(other.memberList)).isNotEmpty())
            return false
        if (groupMultiverse != other.groupMultiverse) return false

        if (!(teleportUrl == other.teleportUrl &&
                    (teleportUrl == null || teleportUrl.equals(other.teleportUrl, ignoreCase = false)))
        ) return false

        if (settings != other.settings) return false
        if (groupVisibility != other.groupVisibility) return false
        if (groupCode != other.groupCode) return false
        if (parentGroupsId != other.parentGroupsId) return false
        if (groupLeaderboardId != other.groupLeaderboardId) return false
        if (groupRankType != other.groupRankType) return false
        if (groupCategoryId != other.groupCategoryId) return false
        if (groupCode != other.groupCode) return false
        return true
    }
}
