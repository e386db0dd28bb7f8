/*
 * Wraps the SDK's note API so that comments on an album or other notable item can be listed,
 * created, edited and deleted, and delegates flagging to the IFlagClient defaults. Each request
 * method builds a parameter map, runs the SDK call synchronously on Dispatchers.IO, and turns any
 * thrown error into a null result. Only a non-null result whose isValid is true is used; otherwise
 * callers get a fallback value.
 */
package com.altazo.app_common.network

import com.altazo.common.api.add
import android.location.Location
import com.altazo.app_common.datamodel.comment.Comment
import com.altazo.common.api.IFlagClient
import com.altazo.common.api.IAltazoClient
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.enums.Ownership
import com.altazo.sdk.responses.NoteSearchResponse
import com.altazo.sdk.responses.AltazoResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommentClient @Inject constructor(override val altazo : Altazo) : IAltazoClient, IFlagClient {


    /**
     * The start and limit values are passed through for paging. The account id comes from
     * AccountHelp rather than from a parameter. An empty list can mean either that there are no
     * comments or that the call failed.
     */
    suspend fun fetchComments(notableId : Long, notableType : ClassNameApiMap = ClassNameApiMap.ALBUM, start : Int, limit:Int) :List<Comment> = withContext(Dispatchers.IO) {
        val map: MutableMap<String, Any?> = mutableMapOf()
        map.add("accountId", AccountHelp.accountId())
        map.add("appKey", altazo.appKey)
        map.add("filter", Ownership.PUBLIC)

        map.add("limit", limit)
        map.add("start", start)
        map.add("notableId", notableId)
        map.add("notableType", notableType)

        val call = altazo.api().noteApi().searchNotes(map)
        // Catching Throwable turns network and parsing failures into null, which the isValid check
        // below handles like an invalid response.
        val result : NoteSearchResponse? = try { call.executeSynchronously() } catch (e :Throwable) { null }
        val all = mutableListOf<Comment>()
        if (result?.isValid == true) {
            for (n in result.items) {
                all.add(Comment(n))
            }
        }
        all
    }

    /**
     * Returns a Comment built from the full response, which returnFullResponse requests. If the
     * call throws or the response is invalid, it returns a Comment from the no-arg constructor.
     */
    suspend fun createComment(accountId: Long, notableId: Long, notableType : ClassNameApiMap, comment: String, location: Location? = null) = withContext(Dispatchers.IO) {
        val map: MutableMap<String, Any?> = mutableMapOf()
        map.add("accountId", accountId)
        map.add("appKey", altazo.appKey)
        map.add("filter", Ownership.PUBLIC)

        map.add("notableId", notableId)
        map.add("notableType", notableType)
        map.add("comment", comment)
        map.add("returnFullResponse", true)
        map.add("location" , location)

        val call = altazo.api().noteApi().createNote(map)
        val result = try { call.executeSynchronously() } catch (e :Throwable) { null }
        if (result?.isValid == true) {
            Comment(result)
        } else {
            Comment()
        }
    }

    /**
     * The note is addressed by noteId. The same fallback to a no-arg Comment applies as in
     * createComment.
     */
    suspend fun editComment(accountId: Long, noteId: Long, comment: String, location: Location? = null) = withContext(Dispatchers.IO){


        val map: MutableMap<String, Any?> = mutableMapOf()
        map.add("accountId", accountId)
        map.add("appKey", altazo.appKey)

        map.add("noteId", noteId)
        // The notableType is always sent as ALBUM here, whatever item the note belongs to.
        map.add("notableType", ClassNameApiMap.ALBUM)
        map.add("comment", comment)
        map.add("returnFullResponse", true)
        map.add("location" , location)
        val call = altazo.api().noteApi().updateNote(map)
        val result = try { call.executeSynchronously() } catch (e :Throwable) { null }
        if (result?.isValid == true) {
            Comment(result)
        } else {
            Comment()
        }
    }

    /**
     * Returns true only when the response is non-null and valid. A thrown error gives false.
     */
    suspend fun deleteComment(accountId: Long, noteId: Long, location: Location? = null) :Boolean  = withContext(Dispatchers.IO){
        val map: MutableMap<String, Any?> = mutableMapOf()
        map.add("accountId", accountId)
        map.add("appKey", altazo.appKey)
        map.add("noteId", noteId)
        map.add("notableType", ClassNameApiMap.ALBUM)
        map.add("returnFullResponse", true)
        map.add("location" , location)
        val call = altazo.api().noteApi().deleteNote(map)
        val result : AltazoResponse? = try { call.executeSynchronously() } catch (e :Throwable) { null }
        result?.isValid == true
    }

    /**
     * Passes null for the first and fourth arguments and targets ClassNameApiMap.NOTE. The two
     * methods that follow use the same arguments, so they all act on the same flag target.
     */
    suspend fun flagComment(accountId: Long, noteId: Long, location: Location?)  = createFlag(
        null,
        accountId,
        noteId,
        null,
        ClassNameApiMap.NOTE,
        location
    )


    suspend fun unflagComment(accountId: Long, noteId: Long, location: Location?) = deleteFlag(
        null,
        accountId,
        noteId,
        null,
        ClassNameApiMap.NOTE,
        location
    )

    suspend fun getCommentFlags(accountId: Long, noteId: Long, location: Location?) = getFlag(
        null,
        accountId,
        noteId,
        null,
        ClassNameApiMap.NOTE,
        location
    )

    companion object {
        // The simple class name, "CommentClient".
        val TAG: String = CommentClient::class.java.simpleName
    }
}
