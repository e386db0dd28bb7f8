package com.altazo.app_common.network

import com.altazo.app_common.datamodel.chat.Attachment
import com.altazo.app_common.datamodel.chat.Chat
import com.altazo.app_common.datamodel.chat.Message
import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.common.api.IAlbumClient
import com.altazo.common.api.IAltazoClient
import com.altazo.common.api.IAssetClient
import com.altazo.common.api.INoteClient
import com.altazo.common.api.IUserPermissionClient
import com.altazo.common.compose.datamodel.interfaces.HeyyepResult
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.AlbumApiMap
import com.altazo.sdk.enums.AudienceOperator
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.enums.Ownership
import com.altazo.sdk.enums.PermissionableType
import com.altazo.sdk.enums.SearchIndexMode
import com.altazo.sdk.enums.Visibility
import com.google.gson.Gson
import javax.inject.Inject

/**
 * Chats are albums of a chat album type; their messages are notes on the album, attachments are
 * assets, and members are the album's user permissions.
 */
class ChatClient @Inject constructor(
    override val altazo: Altazo,
    val applicationRepository: ApplicationRepository
) : IAltazoClient, IAlbumClient, INoteClient, IAssetClient, IUserPermissionClient {

    val gson: Gson
        get() = altazo.gson

    //create chats

    suspend fun createOrGetOneOnOneChat(accountId: Long, user: User, categoryFilterIds: List<Long>? = null): Chat =
        createOrGetOneOnOneChat(accountId, user.id, categoryFilterIds = categoryFilterIds)

    suspend fun createOrGetOneOnOneChat(accountId: Long, otherAccountId: Long, categoryFilterIds: List<Long>? = null): Chat {
        val existing = getOneOnOneChatOrNull(accountId, otherAccountId, categoryFilterIds = categoryFilterIds)
        if (existing != null) return existing
        return createMultiUserChat(accountId, "", Constants.LIST_CONTENT_TYPE_CHAT_SINGLE, null, Visibility.PRIVATE, listOf(otherAccountId), categoryFilterIds = categoryFilterIds)
    }

    suspend fun createMultiUserChat(
        accountId: Long,
        title: String,
        albumType: String,
        assetId: Long?,
        visibility: Visibility,
        userIds: List<Long>,
        categoryFilterIds: List<Long>? = null
    ): Chat {
        val response = createAlbum(
            accountId = accountId,
            title = title,
            assetId = assetId,
            albumType = albumType,
            publicRead = false,
            publicWrite = false,
            publicDelete = false,
            publicAdd = false,
            visibility = visibility,
            categoryFilterIds = categoryFilterIds
        )
        if (response.isValid() != true) return Chat()
        val chatId = response.albumId ?: return Chat()
        // The creator owns the album; the others join as members who can read and write.
        val others = userIds.filter { it != accountId }
        if (others.isNotEmpty()) addUsersToChat(accountId, chatId, others)
        return getChat(accountId, chatId)
    }

    suspend fun createOrGetLinkedChat(accountId: Long, contentId: Long, chatType: String, categoryFilterIds: List<Long>? = null): Chat {
        val found = searchAlbums(
            accountId = accountId,
            albumType = listOf(chatType),
            start = 0,
            limit = 1,
            categoryFilterIds = categoryFilterIds,
            linkedObjectType = ClassNameApiMap.ALBUM.name,
            linkedObjectId = contentId
        ).items?.firstOrNull()
        if (found != null) return Chat(gson, found)
        val response = createAlbum(
            accountId = accountId,
            title = "",
            albumType = chatType,
            visibility = Visibility.PRIVATE,
            categoryFilterIds = categoryFilterIds,
            linkedObjectType = ClassNameApiMap.ALBUM.name,
            linkedObjectId = contentId
        )
        val chatId = response.albumId
        if (response.isValid() != true || chatId == null) return Chat()
        return getChat(accountId, chatId)
    }

    suspend fun addUsersToChat(accountId: Long, chatId: Long, userIds: List<Long>): Boolean =
        addUsersToPermissionable(
            accountId = accountId,
            permissionableType = PermissionableType.ALBUM,
            permissionableId = chatId,
            read = true,
            write = true,
            delete = false,
            add = true,
            connectionAccountIds = userIds,
            pending = false
        ).isValid() == true

    suspend fun removeUsersFromChat(accountId: Long, chatId: Long, userIds: List<Long>): Boolean =
        removeUsersFromPermissionable(
            accountId = accountId,
            permissionableType = PermissionableType.ALBUM,
            permissionableId = chatId,
            connectionAccountIds = userIds
        ).isValid() == true

    suspend fun updateChatType(accountId: Long, chatId: Long, chatType: String): Boolean =
        updateAlbum(accountId = accountId, albumId = chatId, albumType = chatType).isValid() == true


    //read chats

    suspend fun getOneOnOneChatOrNull(accountId: Long, user: User): Chat? =
        getOneOnOneChatOrNull(accountId, user.id)

    suspend fun getOneOnOneChatOrNull(accountId: Long, otherAccountId: Long, categoryFilterIds: List<Long>? = null): Chat? {
        val response = searchAlbums(
            accountId = accountId,
            connectionAccountId = otherAccountId,
            albumType = listOf(Constants.LIST_CONTENT_TYPE_CHAT_SINGLE),
            sortField = AlbumApiMap.ALBUM_UPDATED,
            descending = true,
            start = 0,
            limit = 1,
            categoryFilterIds = categoryFilterIds,
            connectionPreviewSize = 2
        )
        if (response.isValid() != true) return null
        return response.items?.firstOrNull()?.let { Chat(gson, it) }
    }

    suspend fun getChat(accountId: Long, chatId: Long): Chat =
        Chat(gson, getAlbum(accountId = accountId, albumId = chatId, connectionPreviewSize = 50, audiencePreviewSize = 10))

    suspend fun fetchChatsOrNull(
        accountId: Long,
        start: Int,
        limit: Int,
        keyword: String? = null,
        sortField: AlbumApiMap = AlbumApiMap.ALBUM_UPDATED,
        sortAscending: Boolean = true,
        updatedSince: Long? = null,
        albumTypes: List<String>,
        searchIndexMode: SearchIndexMode? = null,
        ownershipFilters: List<Ownership>? = null,
        categoryFilterIds: List<Long>? = null
    ): List<Chat>? {
        // The repository passes its "descending" flag under sortAscending; it is sent as descending.
        val response = searchAlbums(
            accountId = accountId,
            keyword = keyword,
            filter = ownershipFilters,
            albumType = albumTypes,
            sortField = sortField,
            descending = sortAscending,
            start = start,
            limit = limit,
            updatedSince = updatedSince,
            categoryFilterIds = categoryFilterIds,
            connectionPreviewSize = 2,
            searchMode = searchIndexMode
        )
        if (response.isValid() != true) return null
        return response.items?.map { Chat(gson, it) } ?: emptyList()
    }

    suspend fun fetchMessagesOrNull(
        accountId: Long,
        albumId: Long,
        start: Int,
        limit: Int,
        keyword: String? = null,
        sortAscending: Boolean = true,
        updatedSince: Long? = null
    ): List<Message>? {
        val response = searchNotes(
            accountId = accountId,
            notableType = ClassNameApiMap.ALBUM,
            notableId = albumId,
            keyword = keyword,
            descending = sortAscending,
            returnFullResponse = true,
            updatedSince = updatedSince,
            start = start,
            limit = limit
        )
        if (response.isValid() != true) return null
        return response.items?.map { Message(gson, it) } ?: emptyList()
    }


    //chat messages

    suspend fun addMessage(accountId: Long, chatId: Long, comment: String, assetIds: List<Long>? = null, metaData: String? = null): Message {
        val response = createNote(
            accountId = accountId,
            notableType = ClassNameApiMap.ALBUM,
            notableId = chatId,
            comment = comment,
            assetIds = assetIds,
            metaData = metaData,
            returnFullResponse = true
        )
        return if (response.isValid() == true) Message(gson, response) else Message()
    }


    //attachments

    suspend fun getAttachment(accountId: Long, attachmentId: Long): Attachment {
        val response = getAsset(accountId = accountId, assetId = attachmentId)
        return if (response.isValid() == true) Attachment(gson, response) else Attachment(gson, null)
    }

    suspend fun createAttachment(
        accountId: Long,
        caption: String? = null,
        contentPath: String? = null,
        contentUrl: String? = null,
        contentMediaType: String? = null,
        contentFileNameOverride: String? = null,
        attachedContentPath: String? = null,
        attachedContentUrl: String? = null,
        attachedContentMediaType: String? = null,
        attachedContentFileNameOverride: String? = null
    ): Attachment {
        val response = createAsset(
            accountId = accountId,
            caption = caption,
            mediaFilePath = contentPath,
            mediaUrl = contentUrl,
            mediaContentType = contentMediaType,
            mediaFileNameOverride = contentFileNameOverride,
            attachedMediaFilePath = attachedContentPath,
            attachedMediaUrl = attachedContentUrl,
            attachedMediaContentType = attachedContentMediaType,
            attachedMediaFileNameOverride = attachedContentFileNameOverride
        )
        return if (response.isValid() == true) Attachment(gson, response) else Attachment(gson, null)
    }

    /**
     * The owner of a group chat deletes it; everybody else (and either side of a one-on-one chat)
     * leaves it.
     */
    suspend fun leaveOrDeleteChat(accountId: Long, chatId: Long, isOwner: Boolean, isGroupChat: Boolean): Boolean =
        if (isOwner && isGroupChat) {
            deleteAlbum(accountId = accountId, albumId = chatId).isValid() == true
        } else {
            leaveAlbum(accountId = accountId, albumId = chatId).isValid() == true
        }

    suspend fun generateHeyyepChatLink(heyyepDomainUrl: String, heyyepAuthorizationToken: String): HeyyepResult =
        generateHeyyepChatLinkRequest(heyyepDomainUrl, heyyepAuthorizationToken)

    suspend fun getAllMembersOfChat(accountId: Long, chatId: Long, admins: Boolean = false, includePending: Boolean = false): List<Connection> {
        val response = searchPermissions(
            accountId = accountId,
            permissionableType = PermissionableType.ALBUM,
            permissionableId = chatId,
            pending = includePending,
            admin = if (admins) true else null
        )
        if (response.isValid() != true) return emptyList()
        return response.items?.map { Connection(it) } ?: emptyList()
    }

    /**
     * The chat takes the given audience as its member audience and records the linked object.
     */
    suspend fun syncMembersBetweenChatAndLinked(chatId: Long, linkedId: Long, audienceIdForSync: Long, audienceOperatorForSync: AudienceOperator): Boolean =
        updateAlbum(
            accountId = AccountHelp.accountIdSafe(),
            albumId = chatId,
            audienceIds = listOf(audienceIdForSync),
            includeAudiencesAsMembers = true,
            audienceOperator = audienceOperatorForSync,
            linkedObjectType = ClassNameApiMap.ALBUM.name,
            linkedObjectId = linkedId
        ).isValid() == true

    /**
     * Adds the members of the other album (read as its owner) to the chat (as the chat's owner).
     */
    suspend fun syncMembersBetweenChatAndOther(chatId: Long, chatOwnerId: Long, otherId: Long, otherOwnerId: Long): Boolean {
        val members = getAllMembersOfChat(otherOwnerId, otherId)
            .map { it.connectionAccountId }
            .filter { it != chatOwnerId && it != -1L }
        if (members.isEmpty()) return true
        return addUsersToChat(chatOwnerId, chatId, members)
    }

    suspend fun findGroupChat(accountId: Long, keyword: String, chatType: String, isOwner: Boolean): Chat {
        val response = searchAlbums(
            accountId = accountId,
            keyword = keyword,
            filter = if (isOwner) listOf(Ownership.MINE) else listOf(Ownership.MINE, Ownership.SHARED),
            albumType = listOf(chatType),
            start = 0,
            limit = 20
        )
        val albums = response.items ?: return Chat()
        val album = albums.firstOrNull { it.title == keyword } ?: albums.firstOrNull() ?: return Chat()
        return Chat(gson, album)
    }
}
