/*
 * Builds a chat view model either from an album response or from a locally stored chat joiner, and
 * derives display values from the chat type and member list. The album constructor copies the
 * fields first. For 1:1 chats it may add the remote party decoded from metaData, and for bot chats
 * it extracts a thread id. It then recomputes the title and cover, because getTitle and
 * getCoverImage read the settled members and chatType. The type predicates compare chatType with
 * constants and gate the 1:1 and bot branches of the getters.
 */
package com.altazo.app_common.datamodel.chat

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.altazo.app_common.datamodel.chat.Message.Companion.toMessage
import com.altazo.app_common.datamodel.chat.bot.ChatBotMetaData
import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.datamodel.user.UserEntity
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.AlbumFullResponse
import com.altazo.sdk.responses.AudienceResponse
import com.altazo.sdk.responses.ConnectionResponse

data class Chat(var id: Long = -1L) {
    var latestMessage: Message = Message()
    var owner: User = User()
    var members: List<Connection> = emptyList()
    var title: String = ""
    var chatType: String = ""
    var linkedId: Long = -1L
    var linkedType: String = ""
    var linkedJson: String = ""
    var coverPhotoFullUrl: String = ""
    var audiences: List<AudienceResponse> = emptyList()
    var memberCount: Int = 0
    var isMember: Boolean = false
    var isAdmin: Boolean = false
    /**
     * only valid for ChatBot chats
     */
    var chatBotThreadId: String? = null
    var createdDate: Long = 0L
    var updatedDate: Long = 0L
    var metaData: String? = null

    /**
     * True only once a thread id has been parsed, which happens only in the album constructor for
     * bot chats.
     */
    val hasChatBot: Boolean
        get() = chatBotThreadId != null

    constructor(
        gson: Gson,
        album: AlbumFullResponse?
    ) : this(album?.albumId ?: -1L) {
        owner = User.from(album?.owner)
        memberCount = album?.userCount ?: 0
        title = album?.title ?: ""
        chatType = album?.albumType ?: ""
        isMember = album?.isAlbumMember() ?: false
        isAdmin = album?.isAlbumAdmin() ?: false
        members = album?.connections?.map { Connection(it) } ?: emptyList()
        // Handles the case where a 1:1 album lists only one member: the other party comes from
        // metaData. The list then has two members, so getTitle can pick the other member's name.
        if (isOneOnOne() && members.size == 1) {
            album?.metaData?.let { metaData ->
                if (metaData.isNotBlank()) {
                    val remoteConnection = parseOneOnOneMetaData(gson, metaData)
                    // A parse failure yields a default Connection, so validity is checked first;
                    // an account id already in members is not added twice.
                    if (remoteConnection.isValid() && members.none { it.connectionAccountId == remoteConnection.connectionAccountId }) {
                        members = members + remoteConnection
                    }
                }
            }
        }
        if (isBotChat()) {
            album?.metaData?.let { metaData ->
                if (metaData.isNotBlank()) {
                    chatBotThreadId = parseChatBotThreadId(gson, metaData)
                }
            }
        }
        linkedId = album?.linkedObjectId ?: -1L
        linkedType = album?.linkedObjectType ?: ""
        linkedJson = album?.linkedObjectResponse ?: ""
        coverPhotoFullUrl = album?.coverAsset?.fullURL ?: ""
        latestMessage =
            album?.comments?.sortedByDescending { it.createdDate }?.take(1)?.map { Message(it) }?.firstOrNull()
                ?: Message()
        createdDate = album?.dateCreated ?: 0L
        updatedDate = album?.dateUpdated ?: 0L
        // Must run after members, chatType and title are set, because getTitle falls back to the
        // raw title for other chat types or when there are not exactly two members.
        title = getTitle(AccountHelp.accountIdSafe())
        val linkedAlbum: AlbumFullResponse? = if (album?.linkedObjectType == "ALBUM") {
            gson.fromJson(album.linkedObjectResponse, AlbumFullResponse::class.java)
        } else null
        // A linked album's cover wins; otherwise getCoverImage may fall back to the album cover
        // set earlier.
        coverPhotoFullUrl = if (linkedAlbum != null) {
            linkedAlbum.coverAsset?.fullURL ?: ""
        } else {
            getCoverImage(AccountHelp.accountIdSafe())
        }
        audiences = album?.audiences ?: emptyList()
        metaData = album?.metaData
    }

    /**
     * Uses the SDK's shared Gson instance.
     */
    constructor(album: AlbumFullResponse?) : this(
        gson = Altazo.getInstance().getGson(),
        album = album,
    )

    companion object {
        val TAG: String = Chat::class.java.simpleName
        // Decodes metaData as a JSON array of connection responses and takes only the first entry;
        // an empty array or any thrown exception yields a default Connection.
        fun parseOneOnOneMetaData(gson: Gson, metaData: String): Connection {
            kotlin.runCatching {
                val type = object : TypeToken<List<ConnectionResponse>>() {}.type
                val connections: List<ConnectionResponse> = gson.fromJson(metaData, type)
                if (connections.isNotEmpty()) {
                    return Connection(connections[0])
                }
            }.onFailure {
                LogCat.e(TAG, "Failed to parse 1:1 chat metaData for connection. metaData = $metaData")
            }
            return Connection()
        }

        // Reads threadId from a single JSON object; it returns null when parsing throws.
        fun parseChatBotThreadId(gson: Gson, metaData: String): String? {
            kotlin.runCatching {
                val chatBotMetaData: ChatBotMetaData = gson.fromJson(metaData, ChatBotMetaData::class.java)
                return chatBotMetaData.threadId
            }.onFailure {
                LogCat.w(TAG, "Failed to parse 1:1 chat metaData for chatBot threadId.")
            }
            return null
        }

        // Restores a chat from stored rows. createdDate, updatedDate, audiences, linkedJson,
        // chatBotThreadId and metaData keep their defaults, and the latest message gets a blank
        // owner and no attachments.
        fun fromChatJoiner(
            chatJoiner: ChatJoiner
        ): Chat {
            val chat = Chat(id = chatJoiner.chat.id)
            chat.linkedId = chatJoiner.chat.linkedId
            chat.linkedType = chatJoiner.chat.linkedType
            chat.isMember = chatJoiner.chat.isMember
            chat.isAdmin = chatJoiner.chat.isAdmin
            chat.memberCount = chatJoiner.chat.memberCount
            chat.members = chatJoiner.members.map { Connection(it) }
            chat.title = chatJoiner.chat.title
            chat.chatType = chatJoiner.chat.chatType
            chat.coverPhotoFullUrl = chatJoiner.chat.coverPhotoFullUrl
            chat.owner = User.from(chatJoiner.owner)
            if (chatJoiner.latestMessage != null) {
                val messageJoiner = MessageJoiner(
                    message = chatJoiner.latestMessage,
                    owner = UserEntity.fromUser(User()),
                    attachments = listOf()
                )
                chat.latestMessage = Message.toMessage(messageJoiner)
            }

            return chat
        }
    }

    /**
     * For 1:1 chats, the title is the other member's name
     */
    fun getTitle(loggedInUserId: Long = -1L, fallback: String = ""): String {
        if (isOneOnOne() || isBotChat()) {
            if (members.size == 2) {
                val other = otherMembers(loggedInUserId)
                return (other.firstOrNull() ?: members[0]).name
            } else if (fallback.isNotBlank()) {
                return fallback
            }
        }
        return title
    }

    /**
     * Mirrors getTitle but returns an empty string instead of the raw title for other chat types.
     */
    fun getHandle(loggedInUserId: Long = -1L, fallback: String = ""): String {
        if (isOneOnOne() || isBotChat()) {
            if (members.size == 2) {
                val other = otherMembers(loggedInUserId)
                return (other.firstOrNull() ?: members[0]).handle
            } else if (fallback.isNotBlank()) {
                return fallback
            }
        }
        return ""
    }

    fun getName(loggedInUserId: Long = -1L, fallback: String = ""): String {
        if (isOneOnOne() || isBotChat()) {
            if (members.size == 2) {
                val other = otherMembers(loggedInUserId)
                return (other.firstOrNull() ?: members[0]).name
            } else if (fallback.isNotBlank()) {
                return fallback
            }
        }
        return ""
    }

    /**
     * For 1:1 chats, the cover image is the other member's photoUrl
     */
    fun getCoverImage(loggedInUserId: Long = -1L, fallback: String = ""): String {
        if (isOneOnOne() || isBotChat()) {
            // For 1:1 chats, the cover image is the other member's photoUrl
            if (members.size == 2) {
                return (otherMembers(loggedInUserId).firstOrNull() ?: members[0]).photoUrl
            } else if (fallback.isNotBlank()) {
                return fallback
            }
        }
        return coverPhotoFullUrl
    }

    /**
     * Checks this chat for validity
     */
    fun isValid(): Boolean {
        // -1 is the default id, so a chat built from a null album is invalid.
        return id != -1L
    }

    /**
     * Returns all members except the member that has the supplied [loggedInUserId]
     */
    fun otherMembers(loggedInUserId: Long): List<Connection> {
        // Removes every entry matching the id, so duplicates of the logged-in user all disappear.
        return members.filter { loggedInUserId != it.connectionAccountId }
    }

    fun isInMemberList(userId: Long): Boolean {
        return members.any { it.connectionAccountId == userId }
    }

    fun isOneOnOne(): Boolean {
        return chatType == Constants.LIST_CONTENT_TYPE_CHAT_SINGLE
    }

    fun isGroupChat(): Boolean {
        return chatType == Constants.LIST_CONTENT_TYPE_CHAT_GROUP
    }

    fun isBotChat(): Boolean {
        return chatType == Constants.LIST_CONTENT_TYPE_CHAT_BOT
    }

    fun isBroadcastChat(): Boolean {
        return chatType == Constants.LIST_CONTENT_TYPE_CHAT_BROADCAST
    }
}
