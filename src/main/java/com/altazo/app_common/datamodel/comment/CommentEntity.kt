/*
 * Wraps only a comment id so it can pass through a Parcel. The single long written by
 * writeToParcel is the one value CREATOR reads back to build a new CommentEntity.
 */
package com.altazo.app_common.datamodel.comment

import android.os.Parcel
import android.os.Parcelable

data class CommentEntity(
    val id: Long
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CommentEntity> {
            override fun createFromParcel(parcel: Parcel): CommentEntity {
                return CommentEntity(parcel.readLong())
            }

            override fun newArray(i: Int): Array<CommentEntity?> {
                return arrayOfNulls(i)
            }
        }
    }
}
