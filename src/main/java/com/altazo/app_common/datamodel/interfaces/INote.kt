/*
 * Describes an editable note with text, image, audiences, member and admin lists and a date range,
 * and routes delete, save and image upload through a NoteRepository. A noteId of -1 marks a note
 * that does not exist yet, which makes performUpdate create instead of update.
 */
package com.altazo.app_common.datamodel.interfaces

import android.location.Location

import com.google.common.collect.Sets
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.repository.note.NoteRepository
import com.altazo.sdk.enums.AudienceOperator
import com.altazo.sdk.responses.AlbumResponse
import com.altazo.sdk.responses.AssetResponse

interface INote {
    var noteId: Long
    var noteTitle: String
    var noteDescription: String
    var noteImageUrl: String
    var noteImageId: Long

    var noteAudiences: List<Long>
    var noteAudienceOperator: AudienceOperator
    var noteAudienceId: Long
    var audiencesToAdd: MutableList<Long>
    var audiencesToRemove: MutableList<Long>
    var contentType: String
    var memberList: MutableList<User>
    var memberListAdd: MutableList<User>
    var memberListRemove: MutableList<User>
    var adminList: MutableList<User>
    var adminListAdd: MutableList<User>
    var adminListRemove: MutableList<User>
    var startDateInMills: Long
    var endDateInMills: Long

    /**
     * Returns the repository's Boolean as is; unlike IPoll.delete, no -1 check is made first.
     */
    suspend fun delete(accountId: Long, noteRepository: NoteRepository): Boolean {
        return noteRepository.deleteNote(accountId, noteId)
    }

    fun isEquivalent(other: INote): Boolean {
        if (noteId != other.noteId) return false
        if (noteImageId != other.noteImageId) return false
        if (noteImageUrl != other.noteImageUrl) return false
        if (noteTitle != other.noteTitle) return false
        if (noteDescription != other.noteDescription) return false

        // Each list is wrapped as a single-element set, so the difference is empty only when both
        // lists are equal element by element and in order; [1, 2] against [2, 1] returns false.
        val audienceDiff = Sets.difference(setOf(noteAudiences), setOf(other.noteAudiences))
        if (audienceDiff.isNotEmpty()) return false
        val adminDiff = Sets.difference(setOf(adminList), setOf(other.adminList))
        if (adminDiff.isNotEmpty()) return false
        val memberDiff = Sets.difference(setOf(memberList), setOf(other.memberList))
        if (memberDiff.isNotEmpty()) return false

        return startDateInMills == other.startDateInMills && endDateInMills == other.endDateInMills
    }

    fun isValidNote() = noteId != -1L
    suspend fun performUpdate(
        noteRepository: NoteRepository, accountId: Long,
        postProcess: suspend (AlbumResponse) -> Unit
    ): AlbumResponse? {
        // An id other than -1 updates the stored note, while -1 creates it; this object supplies
        // the data in both cases.
        val response =
            if (noteId != -1L) noteRepository.updateAlbumNote(accountId, this) else noteRepository.createAlbumNote(
                accountId, this
            )
        // postProcess runs on any non-null response, even one that then fails isValid, and the
        // caller gets null both for a missing and for an invalid response.
        response?.let { postProcess(it) }
        return if (response?.isValid() == true) response else null
    }

    suspend fun performUploadNoteImage(
        imageFilePath: String,
        noteRepository: NoteRepository,
        location: Location? = AppCommonApplication.lastLocation
    ): AssetResponse? {
        return noteRepository.performUpdateNoteImage(
            imageFilePath,
            location
        )
    }
}
