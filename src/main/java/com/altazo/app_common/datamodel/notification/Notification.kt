/*
 * Models one notification message, built either from an SDK response or restored from a Parcel.
 * The Parcel constructor and writeToParcel must handle fields in the same order. An id of -1,
 * which is the default, marks an instance as invalid. The display helpers pick which photo to show
 * and format the creation time as relative text.
 */
package com.altazo.app_common.datamodel.notification

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.altazo.app_common.datamodel.user.User
import com.altazo.common.help.TimeHelp
import com.altazo.sdk.responses.NotificationMessageResponse

/**
 * A notification message received by the user
 */
data class Notification(var id: Long = -1) : Parcelable {
    var thumbnailURL : String = ""
    var parentType : String = ""
    var parentId : Long = -1L
    var notificationMessage : String = ""
    var event : String = ""
    var deepLinkURI : String = ""

    var coverURL : String = ""
    var contentType : String = ""
    var contentName : String = ""
    var contentId : Long = -1L
    var conduit : String = ""
    var actionCategory : String = ""
    var sender : User = User()
    var created : Long = 0L

    var hasRead : Boolean = false

    // The sender is not written to the parcel
    constructor(parcel: Parcel) : this(parcel.readLong()) {
        // Reads must follow writeToParcel's order exactly, which places created after deepLinkURI
        // rather than in declaration order. A null string read back becomes empty.
        thumbnailURL = parcel.readString() ?: ""
        parentType = parcel.readString() ?: ""
        parentId = parcel.readLong()
        notificationMessage = parcel.readString() ?: ""
        event = parcel.readString() ?: ""
        deepLinkURI = parcel.readString() ?: ""
        created = parcel.readLong()
        coverURL = parcel.readString() ?: ""
        contentType = parcel.readString() ?: ""
        contentName = parcel.readString() ?: ""
        contentId = parcel.readLong()
        conduit = parcel.readString() ?: ""
        actionCategory = parcel.readString() ?: ""
        // Any nonzero byte counts as read; writeToParcel only ever writes 1 or 0.
        hasRead = parcel.readByte() != 0.toByte()
    }

    /**
     * Copies every field from the response, including the sender converted by User.from, so this
     * path fills in sender while the Parcel path keeps the default User().
     */
    constructor(notification :  NotificationMessageResponse): this(notification.notificationMessageId) {
        sender = User.from(notification.sender)
        actionCategory = notification.actionCategory
        conduit = notification.conduit
        contentId = notification.contentId
        contentName = notification.contentName
        contentType = notification.contentType
        coverURL = notification.coverURL
        created = notification.created

        deepLinkURI = notification.deepLinkURI
        event = notification.event
        notificationMessage = notification.notificationMessage
        parentId = notification.parentId
        parentType = notification.parentType
        thumbnailURL = notification.thumbnailURL

        hasRead = notification.hasRead()
    }

    /**
     * A new field must be written here and read in the Parcel constructor at the same position;
     * otherwise every later field is read from the wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(thumbnailURL)
        parcel.writeString(parentType)
        parcel.writeLong(parentId)
        parcel.writeString(notificationMessage)
        parcel.writeString(event)
        parcel.writeString(deepLinkURI)
        parcel.writeLong(created)
        parcel.writeString(coverURL)
        parcel.writeString(contentType)
        parcel.writeString(contentName)
        parcel.writeLong(contentId)
        parcel.writeString(conduit)
        parcel.writeString(actionCategory)
        parcel.writeByte(if (hasRead) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A Notification created without an id keeps the default -1, so this returns false for it.
     */
    fun isValid() : Boolean {
        return id != -1L
    }

    /**
     * The sender's photo wins whenever it is non-empty. For example, an empty sender photoUrl with
     * thumbnailURL "t.png" yields "t.png".
     */
    fun photoUrl() : String {
        return if(sender.photoUrl.isNotEmpty()) sender.photoUrl else thumbnailURL
    }

    /**
     * created is passed unchanged to TimeHelp, which formats it using the given context.
     */
    fun timeAgoText(context: Context): String {
        return TimeHelp.getTimeAgo(context, created)
    }

    /**
     * The companion must be named CREATOR so Android can find it when unparceling. newArray
     * returns a null-filled array for the caller to populate.
     */
    companion object CREATOR : Parcelable.Creator<Notification> {
        override fun createFromParcel(parcel: Parcel): Notification {
            return Notification(parcel)
        }

        override fun newArray(size: Int): Array<Notification?> {
            return arrayOfNulls(size)
        }
    }
}
