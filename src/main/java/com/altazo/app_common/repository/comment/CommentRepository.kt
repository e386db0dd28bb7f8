package com.altazo.app_common.repository.comment

import android.location.Location

import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.comment.Comment
import com.altazo.app_common.network.CommentClient
import com.altazo.common.compose.repository.interfaces.IRepository
import com.altazo.sdk.enums.ClassNameApiMap

import javax.inject.Inject

/**
 * Location defaults to AppCommonApplication.lastLocation, read at each call, so it may be null or
 * stale.
 */
class CommentRepository @Inject constructor(private val commentClient: CommentClient): IRepository {

    /**Fetch a Comments
     *
     * @param notableId Altazo ID for an object that notes are associated with. For instance Altazo ID
     * of a conversation album.
     * @param notableType {ALBUM}
     * @param start Start index.
     * @param limit Number of objects to return.
     *
     * */
    suspend fun fetchComments(notableId: Long, notableType: String? = "ALBUM", start: Int, limit: Int): List<Comment> {
        // A null or unrecognised notableType falls back to ALBUM here, so an unknown type silently
        // fetches album comments instead of failing.
        return commentClient.fetchComments(notableId, ClassNameApiMap.valueOfOrNull(notableType)?: ClassNameApiMap.ALBUM, start, limit)
    }

    /**Create a comment
     *
     * @param accountId - Altazo ID of the accounts that owns created object.
     * @param notableId Altazo ID for an object that notes are associated with. For instance Altazo ID
     * of a conversation album.
     * @param notableType {ALBUM}
     * @param comment The comment
     *
     * @returns Comment
     *
     * */
    suspend fun createComment(accountId: Long, notableId: Long, notableType: String? = ClassNameApiMap.ALBUM.toString(),
                              comment: String?, location: Location? = AppCommonApplication.lastLocation): Comment? {
        // Unlike fetchComments, there is no ALBUM fallback: an unrecognised notableType reaches
        // the client as null.
        return commentClient.createComment(accountId, notableId, ClassNameApiMap.valueOfOrNull(notableType), comment.orEmpty(), location)
    }
    /**Edit a comment
     *
     * @param accountId - Altazo ID of the accounts that owns created object.
     * @param noteId the noteId of comment to be edited
     * @param comment The comment
     *
     * @returns Comment
     *
     * */
    suspend fun editComment(accountId: Long, noteId: Long,
                              comment: String?, location: Location? = AppCommonApplication.lastLocation): Comment? {
        return commentClient.editComment(accountId, noteId, comment.orEmpty(), location)
    }

    /**Delete a comment
     *
     * @param accountId - Altazo ID of the accounts that owns created object.
     * @param noteId the noteId of comment to be deleted
     *
     * @returns Boolean
     *
     * */
    suspend fun deleteComment(accountId: Long, noteId: Long, location: Location? = AppCommonApplication.lastLocation): Boolean {
         return commentClient.deleteComment(accountId, noteId, location)
    }

    suspend fun flagComment(accountId: Long, noteId: Long, location: Location? = AppCommonApplication.lastLocation): Boolean {
        // The flag call's response is reduced to its isValid() result, so callers cannot tell a
        // failed request from a rejected one.
        return commentClient.flagComment(accountId, noteId, location).isValid()
    }

    suspend fun unflagComment(accountId: Long, noteId: Long, location: Location? = AppCommonApplication.lastLocation): Boolean {
        return commentClient.unflagComment(accountId, noteId, location).isValid()
    }

    suspend fun isCommentFlaggedByMe(accountId: Long, noteId: Long, location: Location? = AppCommonApplication.lastLocation): Boolean {
        // A valid flags response is read as "flagged by me"; any invalid or failed response reads
        // as not flagged.
        return commentClient.getCommentFlags(accountId, noteId, location).isValid()
    }

}
