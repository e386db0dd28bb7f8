/*
 * Note holds a note's id, cover image, title and description, along with member, admin and
 * audience lists and their pending add and remove lists, an audience operator, a content type and
 * start and end dates. The companion builds a Note from a Content, from an AlbumResponse plus
 * Gson, or from another INote. Each source that is null or lacks a field falls back to the
 * constructor defaults: -1 for ids, empty strings and lists, OR as the operator, and
 * Long.MIN_VALUE for dates.
 */
package com.altazo.app_common.datamodel.note

import com.google.gson.Gson
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.INote
import com.altazo.app_common.datamodel.user.User
import com.altazo.sdk.enums.AudienceOperator
import com.altazo.sdk.responses.AlbumResponse

/**
 * As a data class, equality and copy() cover all nineteen constructor properties, and the mutable
 * lists are compared by content.
 */
data class Note(
    override var noteId: Long = -1,
    override var noteImageId: Long = -1,
    override var noteImageUrl: String = "",
 override var memberList: MutableList<User> = mutableListOf(),
 override var memberListAdd: MutableList<User> = mutableListOf(),
 override var memberListRemove: MutableList<User> = mutableListOf(),
 override var noteTitle: String = "",
 override var adminList: MutableList<User> = mutableListOf(),
 override var adminListAdd: MutableList<User> = mutableListOf(),
 override var adminListRemove: MutableList<User> = mutableListOf(),
 override var noteDescription: String = "",
 override var noteAudienceId: Long = -1,
 override var noteAudiences: List<Long> = emptyList(),
 override var audiencesToAdd: MutableList<Long> = mutableListOf(),
 override var audiencesToRemove: MutableList<Long> = mutableListOf(),
 override var noteAudienceOperator: AudienceOperator = AudienceOperator.OR,
 override var contentType: String = "",
 override var startDateInMills: Long = Long.MIN_VALUE,
 override var endDateInMills: Long = Long.MIN_VALUE,

) :INote {
    companion object {

        /**
         * Arguments are passed by position, so their order must match the constructor. albumId
         * fills noteId and tournamentImageId fills noteImageId. A null content yields a Note made
         * entirely of defaults.
         */
        fun toNote(content: Content?) = Note(
            content?.albumId?:-1,
            content?.tournamentImageId ?: -1,
            content?.noteImageUrl ?: "",
            content?.memberList ?: mutableListOf(),
            content?.memberListAdd ?: mutableListOf(),
            content?.memberListRemove ?: mutableListOf(),
            content?.title ?: "",
            content?.adminList ?: mutableListOf(),
            content?.adminListAdd ?: mutableListOf(),
            content?.adminListRemove ?: mutableListOf(),
            content?.description ?: "",
            content?.noteAudienceId ?: -1,
            content?.noteAudiences ?: emptyList(),
            content?.audiencesToAdd ?: mutableListOf(),
            content?.audiencesToRemove ?: mutableListOf(),
            content?.noteAudienceOperator ?: AudienceOperator.OR,
            content?.contentType ?: "",
            content?.startDate ?: Long.MIN_VALUE,
            content?.endDate ?: Long.MIN_VALUE,
        )

        /**
         * Only the id, cover asset, type, audience ids, title, description and metadata dates are
         * read. The member, admin and pending-change lists stay empty, and noteAudienceId stays
         * -1.
         */
        fun toNote(
            albumResponse: AlbumResponse?,
            gson: Gson,
        ): Note {
            // Gson returns null for a null metaData string, so a response without metadata also
            // leaves both dates at Long.MIN_VALUE.
            var noteMetadata: NoteMetadata? = null
            try {
                noteMetadata =
                    gson.fromJson(albumResponse?.metaData, NoteMetadata::class.java)
            } catch (e: Exception) {
                // Unparsable metadata leaves the dates at their defaults
            }

            return Note(
                noteId =
                    albumResponse?.albumId ?: -1,
                noteImageUrl =
                    albumResponse?.coverAsset?.fullURL ?: "",
                noteImageId =
                    albumResponse?.coverAsset?.assetId ?: -1,
                contentType =
                    albumResponse?.albumType ?: "",
                noteAudiences =
                    albumResponse?.audiences?.map { it.id } ?: emptyList(),
                startDateInMills =
                    noteMetadata?.startDate ?: Long.MIN_VALUE,
                endDateInMills =
                    noteMetadata?.endDate ?: Long.MIN_VALUE,
                noteTitle =
                    albumResponse?.title ?: "",
                noteDescription =
                    albumResponse?.description ?: "",
                noteAudienceOperator =
                    AudienceOperator.OR,
            )
        }

        /**
         * The list objects that other returns are passed straight into the new Note without
         * copying them here. Changing a list on the clone can therefore change other's list too,
         * while the scalar fields are independent.
         */
        fun clone(other: INote): INote {
            val tournamentHolder = Note(
                other.noteId,
                other.noteImageId,
                other.noteImageUrl,
                other.memberList,
                other.memberListAdd,
                other.memberListRemove,
                other.noteTitle,
                other.adminList,
                other.adminListAdd,
                other.adminListRemove,
                other.noteDescription,
                other.noteAudienceId,
                other.noteAudiences,
                other.audiencesToAdd,
                other.audiencesToRemove,
                other.noteAudienceOperator,
                other.contentType,
                other.startDateInMills,
                other.endDateInMills,
            )

            return tournamentHolder
        }
    }
}
