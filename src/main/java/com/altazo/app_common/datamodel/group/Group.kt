/*
 * Holds a group's ids, display details, audiences, admins and members as a data class behind
 * IGroup, with lists of pending audience, admin and member changes kept alongside. Unset ids
 * default to -1 and unset text to empty strings. The companion builds groups either from a
 * possibly null Content, filling any gaps with those defaults, or by copying another IGroup into
 * fresh list containers.
 */
package com.altazo.app_common.datamodel.group

import android.location.Location
import com.altazo.app_common.datamodel.appconfig.MultiverseProviderResponse
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.interfaces.IGroup
import com.altazo.app_common.datamodel.interfaces.IWorksOnGroups
import com.altazo.app_common.datamodel.user.User
import com.altazo.sdk.enums.AudienceOperator

/**
 * contentType has no default, so every construction must supply it. Data-class equals, hashCode,
 * copy and toString cover only these constructor properties, so two groups that differ only in
 * their pending change lists compare equal.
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
    override var adminList: MutableList<User> = ArrayList(),
    override var memberList: MutableList<User> = ArrayList(),
    override var groupMultiverse : MultiverseProviderResponse? = MultiverseProviderResponse(),
    override var teleportUrl : String? = null,

    override var contentType: String

) : IGroup {

    // Pending changes to the audiences, admins and members
    override var audiencesToAdd : MutableList<Long> = ArrayList()
    /**
     * Every new Group starts with empty pending lists, including those made by toGroup and clone,
     * since neither factory passes them on.
     */
    override var audiencesToRemove : MutableList<Long> = ArrayList()
    override var adminListAdd : MutableList<User> = ArrayList()
    override var adminListRemove : MutableList<User> = ArrayList()
    override var memberListAdd : MutableList<User> = ArrayList()
    override var memberListRemove : MutableList<User> = ArrayList()

    companion object {
        // A null content yields all defaults, with contentType set to
        // Constants.LIST_CONTENT_TYPE_GROUPS. Otherwise only the null fields fall back: for
        // example, a content with groupId 42 and a null groupName gives groupId 42 and groupName
        // "".
        fun toGroup(content: Content?): Group {
            return Group(
                groupId = content?.groupId ?: -1,
                groupOwnerId = content?.groupOwnerId ?: -1,
                groupAudienceId = content?.groupAudienceId ?: -1,
                albumAudienceId = content?.albumAudienceId ?: -1,
                groupAudienceOperator = content?.groupAudienceOperator ?: AudienceOperator.OR,
                groupChatId = content?.groupChatId ?: -1,
                groupBroadcastChatId = content?.groupBroadcastChatId ?: -1,

                groupName = content?.groupName ?: "",
                groupAbout = content?.groupAbout ?: "",
                groupImageId = content?.groupImageId ?: -1,
                groupImageUrl = content?.groupImageUrl ?: "",

                groupAudiences = content?.groupAudiences ?: listOf(),
                groupPrivate = content?.groupPrivate ?: false,

                adminList = content?.adminList ?: ArrayList(),
                memberList = content?.memberList ?: ArrayList(),

                groupMultiverse = content?.groupMultiverse  ?: MultiverseProviderResponse(),
                teleportUrl = content?.teleportUrl,
                contentType =  content?.contentType ?: Constants.LIST_CONTENT_TYPE_GROUPS
            )
        }

        // The audience, admin and member lists become new lists via toMutableList, so adding to or
        // removing from one group's lists leaves the other group's lists unchanged. The User
        // entries themselves are the same objects, and groupMultiverse is passed on exactly as
        // other returns it.
        fun clone(other: IGroup) : IGroup {
            return Group(
                groupId = other.groupId,
                groupOwnerId = other.groupOwnerId,
                groupAudienceId = other.groupAudienceId,
                albumAudienceId = other.albumAudienceId,
                groupAudienceOperator = other.groupAudienceOperator,
                groupChatId = other.groupChatId,
                groupBroadcastChatId = other.groupBroadcastChatId,

                groupName = other.groupName,
                groupAbout = other.groupAbout,
                groupImageId = other.groupImageId,
                groupImageUrl = other.groupImageUrl,

                groupAudiences = other.groupAudiences.toMutableList(),
                groupPrivate = other.groupPrivate,

                adminList = other.adminList.toMutableList(),
                memberList = other.memberList.toMutableList(),
                groupMultiverse = other.groupMultiverse,
                teleportUrl = other.teleportUrl,
                contentType =  other.contentType
            )
        }
    }

}
