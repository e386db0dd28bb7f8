/*
 * Exposes chat operations to the rest of the app by delegating almost every call to ChatClient:
 * creating and reading chats, paging chats and messages, posting messages, handling attachments,
 * managing members and linked or broadcast chats. Omitted account ids default to the logged-in
 * user from ILoggedInUserProvider, and omitted category filters default to the
 * EnvironmentRepository filter list. A few methods add their own logic: one lookup turns a missing
 * chat into an empty Chat, broadcast creation builds an album and then reloads it as a Chat, and
 * leaving a chat derives its ownership and type flags from the Chat passed in. No state is kept
 * between calls.
 */
package com.altazo.app_common.repository.chat

import com.altazo.app_common.datamodel.chat.Attachment
import com.altazo.app_common.datamodel.chat.Chat
import com.altazo.app_common.datamodel.chat.Message
import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.network.ChatClient
import com.altazo.common.compose.datamodel.interfaces.HeyyepResult
import com.altazo.common.compose.datamodel.interfaces.IHeyyepChatGenerator
import com.altazo.common.compose.repository.environment.EnvironmentRepository
import com.altazo.common.compose.repository.interfaces.IRepository
import com.altazo.sdk.enums.AlbumApiMap
import com.altazo.sdk.enums.AudienceOperator
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.enums.Ownership
import com.altazo.sdk.enums.SearchIndexMode
import com.altazo.sdk.enums.Visibility
import com.altazo.sdk.responses.AlbumResponse
import javax.inject.Inject

/**
 * Holds only its three injected collaborators and no data of its own, so each result comes
 * straight from ChatClient on every call.
 */
class ChatRepository @Inject constructor(private val chatClient: ChatClient, private val loggedInUserProvider: ILoggedInUserProvider, private val environmentRepository: EnvironmentRepository) : IRepository,
    IHeyyepChatGenerator {

    /**
     * Nothing is stored in this class, so there is nothing here for this method to reset.
     */
    override fun clearCache() {

    }


    //create chats

    suspend fun createOrGetOneOnOneChat(accountId: Long = loggedInUserProvider.getLoggedInUser().id, user: User, categoryFilterIds: List<Long> = environmentRepository.fetchEnvironmentFiltersList()) =
        chatClient.createOrGetOneOnOneChat(accountId, user, categoryFilterIds = categoryFilterIds)

    /**
     * Kotlin evaluates default arguments on each call, so the logged-in user and the environment
     * filter list are read only when the caller leaves them out, and are read fresh every time.
     */
    suspend fun createOrGetOneOnOneChat(accountId: Long = loggedInUserProvider.getLoggedInUser().id, otherAccountId: Long, categoryFilterIds: List<Long> = environmentRepository.fetchEnvironmentFiltersList()) =
        chatClient.createOrGetOneOnOneChat(accountId, otherAccountId, categoryFilterIds = categoryFilterIds)


    /**
     * The caller's values go to the client in the same order; only the creator id and the category
     * filters have defaults.
     */
    suspend fun createMultiUserChat(
        userId: Long = loggedInUserProvider.getLoggedInUser().id,
        name: String,
        type: String,
        photoAssetId: Long?,
        visibility: Visibility,
        inviteeUserIds: List<Long>,
        categoryFilterIds: List<Long> = environmentRepository.fetchEnvironmentFiltersList()
    ): Chat = chatClient.createMultiUserChat(userId, name, type, photoAssetId, visibility, inviteeUserIds, categoryFilterIds = categoryFilterIds)

    /**
     * With no chatType given, the linked chat is requested as a group chat, and contentId
     * identifies the content it is tied to.
     */
    suspend fun createOrGetLinkedChat(accountId: Long = loggedInUserProvider.getLoggedInUser().id, contentId: Long, chatType: String = Constants.LIST_CONTENT_TYPE_CHAT_GROUP, categoryFilterIds: List<Long> = environmentRepository.fetchEnvironmentFiltersList()) =
        chatClient.createOrGetLinkedChat(accountId, contentId, chatType, categoryFilterIds = categoryFilterIds)

    /**
     * Unlike most methods here, accountId has no default, so callers must say which account
     * performs the change; the Boolean is whatever the client reports.
     */
    suspend fun addUsersToChat(accountId: Long, chatId: Long, userIds: List<Long>): Boolean =
        chatClient.addUsersToChat(accountId, chatId, userIds)

    /**
     * Takes the same arguments as addUsersToChat, and the caller must supply accountId the same
     * way.
     */
    suspend fun removeUsersFromChat(accountId: Long, chatId: Long, userIds: List<Long>): Boolean =
        chatClient.removeUsersFromChat(accountId, chatId, userIds)

    /**
     * The new type string is passed through unchecked, so the caller must send a value the client
     * accepts.
     */
    suspend fun updateChatType(accountId: Long, chatId: Long, chatType: String): Boolean =
        chatClient.updateChatType(accountId, chatId, chatType)


    //read chats

    //either gets an existing chat with the provided Users, or returns null if not found
    suspend fun getOneOnOneChatOrInvalid(accountId: Long = loggedInUserProvider.getLoggedInUser().id, user: User): Chat? =
        chatClient.getOneOnOneChatOrNull(accountId, user)

    //returns an invalid (empty) Chat instead of null when no chat is found
    suspend fun getOneOnOneChatOrInvalid(accountId: Long = loggedInUserProvider.getLoggedInUser().id, otherAccountId: Long, categoryFilterIds: List<Long> = environmentRepository.fetchEnvironmentFiltersList()): Chat {
        // Unlike the User overload above, this one forwards categoryFilterIds to the lookup.
        val response = chatClient.getOneOnOneChatOrNull(accountId, otherAccountId, categoryFilterIds = categoryFilterIds)
        return if (response == null) {
            // A default-constructed Chat stands in for "not found", so callers always get a
            // non-null value and must tell it apart from a real chat.
            Chat()
        } else {
            response
        }
    }


    /**
     * Returns a non-null Chat, and createBroadcastChat calls it to load the album it has just
     * created.
     */
    suspend fun getChat(accountId: Long = loggedInUserProvider.getLoggedInUser().id, chatId: Long): Chat =
        chatClient.getChat(accountId, chatId)

    /**
     * Pages through chats: offset and length become the client's start and limit, createdAfter
     * becomes updatedSince, chatTypes becomes albumTypes and appFilters becomes categoryFilterIds.
     * The search index mode is always RDS. With no overrides the call sorts on ALBUM_UPDATED and
     * asks for five chat types owned by or shared with the user.
     */
    suspend fun fetchChatsOrNull(
        userId: Long = loggedInUserProvider.getLoggedInUser().id,
        offset: Int,
        length: Int,
        keyword: String? = null,
        sortField: AlbumApiMap = AlbumApiMap.ALBUM_UPDATED,
        descending: Boolean = true,
        createdAfter: Long? = null,
        chatTypes: List<String> = listOf(Constants.LIST_CONTENT_TYPE_CHAT_SINGLE, Constants.LIST_CONTENT_TYPE_CHAT_GROUP, Constants.LIST_CONTENT_TYPE_CHAT_BROADCAST,  Constants.LIST_CONTENT_TYPE_GROUPS, Constants.LIST_CONTENT_TYPE_GROUPS_OLD),
        ownershipFilters: List<Ownership> = listOf(Ownership.MINE, Ownership.SHARED),
        appFilters: List<Long> = environmentRepository.fetchEnvironmentFiltersList()

    ): List<Chat>? =
        chatClient.fetchChatsOrNull(
            accountId = userId,
            start = offset,
            limit = length,
            keyword = keyword,
            sortField = sortField,
            sortAscending = descending,
            updatedSince = createdAfter,
            albumTypes = chatTypes,
            searchIndexMode = SearchIndexMode.RDS,
            ownershipFilters = ownershipFilters,
            categoryFilterIds = appFilters

        )


    /**
     * chatId is sent as the client's albumId, and the paging arguments pass through unchanged.
     */
    suspend fun fetchMessagesOrNull(
        key: String = "0", //optional
        accountId: Long = loggedInUserProvider.getLoggedInUser().id,
        chatId: Long,
        start: Int,
        limit: Int,
        keyword: String? = null,
        descending: Boolean = true,
        updatedSince: Long? = null
    ): List<Message>? =
        chatClient.fetchMessagesOrNull(
            accountId = accountId,
            albumId = chatId,
            start = start,
            limit = limit,
            keyword = keyword,
            sortAscending = descending,
            updatedSince = updatedSince
        )


    //chat messages

    suspend fun addMessage(accountId: Long = loggedInUserProvider.getLoggedInUser().id, chatId: Long, comment: String, assetIds: List<Long>? = null): Message =
        chatClient.addMessage(accountId, chatId, comment, assetIds)


    //attachments

    suspend fun getAttachment(accountId: Long = loggedInUserProvider.getLoggedInUser().id, attachmentId: Long): Attachment =
        chatClient.getAttachment(accountId, attachmentId)


    //pass a content path or a content URL
    suspend fun createAttachment(
        accountId: Long = loggedInUserProvider.getLoggedInUser().id,
        caption: String? = null,
        contentPath: String? = null,
        contentUrl: String? = null,
        contentMediaType: String? = null,
        contentFileNameOverride: String? = null,
        attachedContentPath: String? = null,
        attachedContentUrl: String? = null,
        attachedContentMediaType: String? = null,
        attachedContentFileNameOverride: String? = null,
    ): Attachment =
        chatClient.createAttachment(accountId, caption, contentPath, contentUrl, contentMediaType, contentFileNameOverride, attachedContentPath, attachedContentUrl, attachedContentMediaType, attachedContentFileNameOverride)


    /**
     * The third argument is true only when the logged-in user owns the chat, even if a different
     * accountId is passed. The fourth is true for every chat type except a one-on-one chat. For
     * example, a group chat owned by the logged-in user sends (accountId, chat.id, true, true).
     */
    suspend fun leaveOrDeleteChat(chat: Chat, accountId: Long = loggedInUserProvider.getLoggedInUser().id): Boolean =
        chatClient.leaveOrDeleteChat(accountId, chat.id, loggedInUserProvider.getLoggedInUser().id == chat.owner.id, chat.chatType != Constants.LIST_CONTENT_TYPE_CHAT_SINGLE)


    /**
     * Implements IHeyyepChatGenerator by passing the domain URL and authorization token straight
     * to the client.
     */
    override suspend fun generateHeyyepChatLink(heyyep_domain_url: String, heyyep_authorization_token: String): HeyyepResult = chatClient.generateHeyyepChatLink(heyyep_domain_url, heyyep_authorization_token)


    /**
     * adminsOnly is sent as the client's admins flag and pendingOnly as its includePending flag;
     * both default to false.
     */
    suspend fun getAllMembersOfChat(accountId: Long, chatId: Long, adminsOnly: Boolean = false, pendingOnly: Boolean = false): List<Connection> = chatClient.getAllMembersOfChat(accountId, chatId, admins = adminsOnly, includePending = pendingOnly)

    /**
     * Unless told otherwise, audiences are combined with AudienceOperator.OR.
     */
    suspend fun syncMembersBetweenChatAndLinked(chatId: Long, linkedId: Long, audienceIdForSync: Long, audienceOperatorForSync: AudienceOperator = AudienceOperator.OR) =
        chatClient.syncMembersBetweenChatAndLinked(chatId, linkedId, audienceIdForSync, audienceOperatorForSync)

    /**
     * Unlike the linked variant, this one takes both chats' owner ids explicitly.
     */
    @Deprecated(message = "see syncMembersBetweenChatAndLinked")
    suspend fun syncMembersBetweenChatAndOther(chatId: Long, chatOwnerId: Long, otherId: Long, otherOwnerId: Long) =
        chatClient.syncMembersBetweenChatAndOther(chatId, chatOwnerId, otherId, otherOwnerId)


    /**
     * Creating a broadcast chat takes two requests: first an album is created, then it is reloaded
     * as a full Chat.
     */
    suspend fun createBroadcastChat(
        accountId: Long,
        title: String,
        audiences: List<Long>,
        audienceOperator: AudienceOperator,
        metadata: String? = null,
        linkedId: Long? = null,
        linkedObjectType: ClassNameApiMap? = null
    ): Chat? {
        // The album is always private, with every public read, write, delete and add flag off.
        // includeAudiencesAsMembers makes the listed audiences members. The linked type is sent as
        // the enum constant's name, or null when no type is given.
        val response: AlbumResponse = chatClient.createAlbum(
            accountId = accountId,
            title = title,
            albumType = Constants.LIST_CONTENT_TYPE_CHAT_BROADCAST,
            publicRead = false,
            publicWrite = false,
            publicDelete = false,
            publicAdd = false,
            visibility = Visibility.PRIVATE,
            audienceIds = audiences,
            linkedObjectId = linkedId,
            linkedObjectType = linkedObjectType?.name,
            audienceOperator = audienceOperator,
            metaData = metadata,
            includeAudiencesAsMembers = true,
        )

        // The second request is made only for a valid response, using the albumId that response
        // returned.
        return if (response.isValid()) {
            getChat(accountId, response.albumId)
        } else {
            // An invalid creation response yields null, and no further request is made.
            null
        }
    }


    /**
     * Returns the client's Chat directly as non-null, with no separate not-found value added here.
     */
    suspend fun findGroupChat(
        accountId: Long,
        keyword: String,
        chatType: String,
        isOwner: Boolean
    ): Chat = chatClient.findGroupChat(accountId, keyword, chatType, isOwner)

    /**
     * The result of updateAlbum is discarded, so callers cannot learn from the return value
     * whether the sync succeeded. A null audiences list is sent as null audienceIds.
     */
    suspend fun syncChatWithNewAudienceMembers(accountId: Long, albumId: Long, operator: AudienceOperator, audiences: List<Long>? = null) {
        chatClient.updateAlbum(accountId = accountId, albumId = albumId, includeAudiencesAsMembers = true, audienceOperator = operator, audienceIds = audiences)

    }

    /**
     * Only the title is changed, and the Boolean is the validity of the album response returned by
     * the update.
     */
    suspend fun updateChatName(accountId: Long, albumId: Long, newName: String): Boolean =
        chatClient.updateAlbum(accountId = accountId, albumId = albumId, title = newName).isValid()

}
