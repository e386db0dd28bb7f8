/*
 * Chat message model built either from a network note response (secondary constructors) or from a
 * stored joined entity (toMessage). Both paths copy fields first and then call
 * processPotentialMetaDataModels, which tries to parse metaData into offer recommendations. Like
 * state lives in Compose state holders, so the UI recomposes when it changes. performLike and
 * performUnLike hand the network call to an IWorksOnLikable and change local state only if that
 * call reports success.
 */
package com.altazo.app_common.datamodel.chat

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.google.gson.Gson
import com.altazo.app_common.datamodel.chat.bot.OfferRecommendations
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.datamodel.interfaces.IWorksOnLikable
import com.altazo.app_common.datamodel.user.User
import com.altazo.common.help.TimeHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.AssetResponse
import com.altazo.sdk.responses.NoteFullResponse

/**
 * An id of -1 means the message is not bound to a source; isValid relies on this default.
 */
data class Message(
    var id: Long = -1,
    var parentId: Long = -1,
    var parentType: String = "ALBUM"
) : ILikeable {

    var metaData: String = ""
    var owner: User = User()
    var comment: String = ""
    var attachments: List<Attachment> = listOf()
    /**
     * Backed by Compose state, so composables that read isLiked or likeCount recompose after a
     * like or unlike.
     */
    override var isLiked by mutableStateOf(false)
    override var likeCount by mutableLongStateOf(0L)
    var createdDate: Long = 0L
    var updatedDate: Long = 0L

    var offerRecommendations: OfferRecommendations? = null

    constructor(note: NoteFullResponse?) : this(Altazo.getInstance().gson, note)

    /**
     * A null note gives id -1 and parentType "ALBUM", so the resulting message fails isValid.
     */
    constructor(gson: Gson, note: NoteFullResponse?) : this(
        // The the essential bind parameters
        note?.noteId ?: -1,
        note?.notableId ?: -1,
        note?.notableType ?: "ALBUM"
    ) {
        // Bind and process any properties that've made this object far too complicated,
        // and some others too.
        this.owner = User.from(note?.owner)
        this.comment = note?.comment ?: ""
        this.createdDate = note?.createdDate ?: 0L
        this.updatedDate = note?.updatedDate ?: 0L
        // By this point the primary constructor has already set id, so each attachment is tied to
        // this note's id with type "NOTE". Elements that are not AssetResponse make the cast
        // throw.
        this.attachments =
            note?.attachedAssets?.map { Attachment(it as AssetResponse, id, "NOTE") } ?: listOf()

        // A hasLiked result that is false or null both leave isLiked false.
        this.isLiked = note?.hasLiked() == true

        this.likeCount = note?.likesCount ?: 0L
        this.metaData = note?.metaData ?: ""

        // This must run after metaData is assigned, because that is the string it parses.
        processPotentialMetaDataModels(gson)
    }

    override val likableId: Long
        get() = id

    override val likableType: ClassNameApiMap
        get() = ClassNameApiMap.NOTE

    fun isValid(): Boolean = id != -1L

    fun isHeyyepLink(heyyep_domain_url: String): Boolean = if (attachments.size == 0) {
        comment.isNotBlank() &&
                comment.startsWith("https://" + heyyep_domain_url + "/channel")
    } else {
        false
    }

    fun timeCreated(): String = TimeHelp.formatTime(createdDate, "E, d MMM, h:mm a")

    fun timeAgoCreated(context: Context): String = TimeHelp.formatTime(createdDate, "E, d MMM, h:mm a")

    fun timeAgoUpdated(context: Context): String = TimeHelp.getTimeAgo(context, updatedDate)

    // Tries to read metaData as offer recommendations; anything unparsable leaves them null.
    private fun processPotentialMetaDataModels(gson: Gson) {
        offerRecommendations = try {
            gson.fromJson(metaData, OfferRecommendations::class.java)
        } catch (t: Throwable) {
            LogCat.v(TAG, "Failed to parse Message ${id}'s metaData as an OfferRecommendations class.", t)
            null
        }
    }

    override suspend fun performLike(worksOnLikable: IWorksOnLikable): Boolean {
        // Local state changes only after the remote call succeeds; on failure isLiked and
        // likeCount stay as they were.
        val successful = worksOnLikable.performLikeOn(this)
        if (successful) {
            isLiked = true
            likeCount += 1
        }
        return successful
    }

    override suspend fun performUnLike(worksOnLikable: IWorksOnLikable): Boolean {
        val successful = worksOnLikable.performUnLikeOn(this)
        if (successful) {
            isLiked = false
            // This mirrors performLike by undoing its increment.
            likeCount -= 1
        }
        return successful
    }

    fun hasOfferRecommendations(): Boolean {
        // Null recommendations count as absent, so the result is false.
        return offerRecommendations?.isValid() ?: false
    }

    companion object {

        val TAG: String = Message::class.java.simpleName
        /**
         * These reserved negative ids are distinct from the -1 invalid default.
         */
        val MESSAGE_ID_LOADING_INDICATOR = -2L
        val MESSAGE_ID_LOCAL_MESSAGE_GREETING = -3L

        /**
         * This is a flattener function that essentially flattens a MessageJoiner / MessageEntity to
         * a Message object, which breaks foreign keys and live binds.
         */
        fun toMessage(messageJoiner: MessageJoiner): Message {

            // The the essential bind parameters
            val result = Message(
                messageJoiner.message.messageId,
                messageJoiner.message.parentId,
                messageJoiner.message.parentType
            )

            // Bind and process any properties that've made this object far too complicated.
            result.comment = messageJoiner.message.comment
            result.createdDate = messageJoiner.message.createdDate
            result.updatedDate = messageJoiner.message.updatedDate
            result.owner = User.from(messageJoiner.owner)
            result.attachments = Attachment.toAttachmentList(messageJoiner.attachments)
            // metaData must be set before parsing runs at 144. isLiked and likeCount are never set
            // on this path, so they keep their defaults of false and 0.
            result.metaData = messageJoiner.message.metaData

            val gson = Altazo.getInstance().gson
            result.processPotentialMetaDataModels(gson)

            return result
        }

        /**
         * Keeps input order; an empty list yields an empty list.
         */
        fun toMessageList(messageEntities: List<MessageJoiner>): List<Message> {
            return messageEntities.map { toMessage(it) }
        }
    }
}
