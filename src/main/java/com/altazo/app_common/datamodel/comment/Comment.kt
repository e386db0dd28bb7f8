/*
 * Models one comment on a note, built either from an SDK note response or from a Parcel. A
 * response is copied into the flat owner fields and a User only when the response reports itself
 * valid; otherwise only the id is kept. Parceling writes the id and the plain fields in a fixed
 * order, which the Parcel constructor reads back through the CREATOR companion. Equality and
 * hashing rest on the id alone.
 */
package com.altazo.app_common.datamodel.comment

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.google.gson.Gson
import com.altazo.app_common.datamodel.user.User
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.sdk.Altazo
import com.altazo.sdk.responses.NoteFullResponse

/**
 * The id defaults to -1, so every comment built without an id shares that value.
 */
data class Comment(override val id: Long = -1) : ISourceableContent, Parcelable {

    var noteId: Long = -1
    var noteableId: Long = -1
    var noteableType: String = ""
    var ownerId: Long = -1
    var ownerProfileImage: String = ""
    var ownerName: String = ""
    var ownerHandle: String = ""
    var commentDateTimeStamp: Long = 0
    var commentMessage: String = ""
    var owner: User = User()

    /**
     * Backed by Compose state, so composables that read it recompose when it changes. It is not
     * written to the Parcel, so it is false again after unparceling.
     */
    var isFlagged: Boolean by mutableStateOf(false)


    constructor(note: NoteFullResponse) : this(Altazo.getInstance().gson, note)

    constructor(gson: Gson, note: NoteFullResponse) : this(note.noteId) {
        // When the note is not valid, every field except the id keeps its default value.
        if (note.isValid()) {
            noteId = note.noteId
            noteableId = note.notableId
            noteableType = note.notableType
            commentDateTimeStamp = note.createdDate
            commentMessage = note.comment
            ownerId = note.owner.accountId
            ownerName = note.owner.display
            ownerProfileImage = note.owner.profileImage
            ownerHandle = note.owner.personalAudienceName
            owner = User.from(note.owner)
        }
    }

    // Reads the fields in the same order writeToParcel writes them, starting with the id.
    constructor(parcel: Parcel) : this(parcel.readLong()) {
        noteId = parcel.readLong()
        noteableId = parcel.readLong()
        noteableType = parcel.readString()!!
        ownerId = parcel.readLong()
        ownerProfileImage = parcel.readString()!!
        ownerName = parcel.readString()!!
        ownerHandle = parcel.readString()!!
        commentDateTimeStamp = parcel.readLong()
        commentMessage = parcel.readString()!!
    }

    /**
     * The owner User and isFlagged are not written, so a restored comment has a default User and
     * is unflagged. Any new field must be written here and read in the Parcel constructor at the
     * same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(noteId)
        parcel.writeLong(noteableId)
        parcel.writeString(noteableType)
        parcel.writeLong(ownerId)
        parcel.writeString(ownerProfileImage)
        parcel.writeString(ownerName)
        parcel.writeString(ownerHandle)
        parcel.writeLong(commentDateTimeStamp)
        parcel.writeString(commentMessage)
    }

    override fun describeContents(): Int {
        return 0
    }



    /**
     * Comments with the same id are equal even when their text or owner differ. For example, two
     * comments that both keep the default id of -1 compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Comment) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object CREATOR : Parcelable.Creator<Comment> {
        override fun createFromParcel(parcel: Parcel): Comment {
            return Comment(parcel)
        }

        override fun newArray(size: Int): Array<Comment?> {
            return arrayOfNulls(size)
        }
    }
}
