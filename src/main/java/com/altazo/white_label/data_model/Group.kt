/*
 * Holds a group's details, builds one from a Content item plus its JSON metadata, and deep-copies
 * another IGroup. Fields default to -1, empty strings or lists, or null when unknown. The six
 * pending add/remove lists are declared in the class body, so they live beside the constructor
 * data without being part of it. toGroup and clone both produce fresh instances whose pending
 * lists start empty.
 */
package com.altazo.white_label.data_model

import com.altazo.app_common.datamodel.appconfig.MultiverseProviderResponse
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.user.User
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.AudienceOperator
import com.altazo.sdk.enums.Visibility
import com.altazo.white_label.data_model.interfaces.IGroup

/**
 * Data class equality, hashCode, copy and toString use only these constructor parameters, so two
 * groups with different pending add/remove lists still compare equal. contentType has no default
 * and must always be passed.
 */
data class Group(
    override var groupId: Long = -1L,
    override var groupOwnerId: Long = -1L,
    override var groupAudienceId: Long? = -1L,
    override var albumAudienceId: Long? = -1L,
    override var groupAudienceOperator: AudienceOperator = AudienceOperator.OR,
    override var groupChatId: Long = -1L,
    override var groupBroadcastChatId: Long = -1L,
    override var groupImageId: Long = -1L,
    override var groupImageUrl: String = "",
    override var groupName: String = "",
    override var groupAbout: String = "",
    override var groupAudiences: List<Long> = listOf(),
    override val groupPrivate: Boolean = false,
    override var adminList: MutableList<User> = mutableListOf(),
    override var memberList: MutableList<User> = mutableListOf(),
    override var groupMultiverse: MultiverseProviderResponse? = MultiverseProviderResponse(),
    override var teleportUrl: String? = null,
    override var contentType: String,
    override var settings: GroupSettings? = null,
    override var groupVisibility: Visibility = Visibility.PUBLIC,
    override var parentGroupsId: List<Long>? = null,
    override var subgroups: String? = null,
    override var groupRankType: String? = null,
    override var groupLeaderboardId: Long? = null,
    override var groupCategoryId: Long? = null,
    override var groupCode: String? = null
) : IGroup {

    /**
     * Pending audience ids live only on this instance; neither toGroup nor clone carries them
     * over.
     */
    override var audiencesToAdd: MutableList<Long> = mutableListOf()
    override var audiencesToRemove: MutableList<Long> = mutableListOf()
    override var adminListAdd: MutableList<User> = mutableListOf() // admin to add to this group
    override var adminListRemove: MutableList<User> = mutableListOf() // admin to remove from this group
    override var memberListAdd: MutableList<User> = mutableListOf() // members to add to this group
    override var memberListRemove: MutableList<User> = mutableListOf() // members to remove from this group

    companion object {
        // A null content still yields a Group: every field takes its default, and contentType
        // becomes Constants.LIST_CONTENT_TYPE_GROUPS. Audience ids, settings, subgroups, rank
        // type, leaderboard, category and code come from the parsed metadata, and everything else
        // comes from content. parentGroupsId is never set here, so it stays null.
        fun toGroup(content: Content?): Group {
            // Parsing goes through the Gson instance held by the Altazo singleton, so it follows
            // that instance's configuration.
            val gson = Altazo.getInstance().gson
            // Unparseable or missing metadata falls back to an empty SkylabGroupMetaData
            val metaData = try {
                // Gson returns null for a null JSON string, so the elvis also covers a null
                // content or a null metaData field.
                gson.fromJson(content?.metaData, SkylabGroupMetaData::class.java) ?: SkylabGroupMetaData()
            } catch (t: Throwable) {
                SkylabGroupMetaData()
            }
            // The first sixteen arguments are positional and must follow the constructor's
            // parameter order. For example, if metadata has no groupAudienceId, the nullable field
            // holds -1L rather than null.
            return Group(
                content?.groupId ?: -1L,
                content?.groupOwnerId ?: -1L,
                metaData.groupAudienceId ?: -1L,
                metaData.albumAudienceId ?: -1L,
                content?.groupAudienceOperator ?: AudienceOperator.OR,
                content?.groupChatId ?: -1L,
                content?.groupBroadcastChatId ?: -1L,
                content?.groupImageId ?: -1L,
                content?.groupImageUrl ?: "",
                content?.groupName ?: "",
                content?.groupAbout ?: "",
                content?.groupAudiences ?: listOf(),
                content?.groupPrivate ?: false,
                content?.adminList ?: mutableListOf(),
                content?.memberList ?: mutableListOf(),
                content?.groupMultiverse ?: MultiverseProviderResponse(),
                content?.teleportUrl,
                content?.contentType ?: Constants.LIST_CONTENT_TYPE_GROUPS,
                settings = metaData.settings,
                subgroups = metaData.subGroups,
                groupVisibility = content?.visibility ?: Visibility.PUBLIC,
                groupRankType = metaData.groupRankType,
                groupLeaderboardId = metaData.groupLeaderboardId,
                groupCategoryId = metaData.groupCategoryId,
                groupCode = metaData.groupCode
            )
        }

        // The groupAudiences, adminList and memberList lists are copied, so editing the clone's
        // lists leaves the source untouched. The User objects inside those lists are still shared,
        // as are groupMultiverse, settings and parentGroupsId. The returned object is a Group with
        // empty pending lists.
        fun clone(other: IGroup): IGroup {
            return Group(
                groupId = other.groupId,
                groupOwnerId = other.groupOwnerId,
                groupAudienceId = other.groupAudienceId,
                albumAudienceId = other.albumAudienceId,
                groupAudienceOperator = other.groupAudienceOperator,
                groupChatId = other.groupChatId,
                groupBroadcastChatId = other.groupBroadcastChatId,
                groupImageId = other.groupImageId,
                groupImageUrl = other.groupImageUrl,
                groupName = other.groupName,
                groupAbout = other.groupAbout,
                groupAudiences = other.groupAudiences.toMutableList(),
                groupPrivate = other.groupPrivate,
                adminList = other.adminList.toMutableList(),
                memberList = other.memberList.toMutableList(),
                groupMultiverse = other.groupMultiverse,
                teleportUrl = other.teleportUrl,
                contentType = other.contentType,
                settings = other.settings,
                groupVisibility = other.groupVisibility,
                parentGroupsId = other.parentGroupsId,
                subgroups = other.subgroups,
                groupRankType = other.groupRankType,
                groupLeaderboardId = other.groupLeaderboardId,
                groupCategoryId = other.groupCategoryId,
                groupCode = other.groupCode
            )
        }
    }
}
