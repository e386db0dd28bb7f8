/*
 * Names the batch operations on a notable, of which only one is real besides NULL. Each is
 * parcelled as its ordinal, so DELETE_ALL_NOTES_IN_NOTABLE writes 0 and NULL writes 1, and CREATOR
 * decodes both through values().
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum NotableBatchOperation implements IAltazoEnum, Parcelable {
    DELETE_ALL_NOTES_IN_NOTABLE, NULL;

    public static Parcelable.Creator<NotableBatchOperation> CREATOR = new Parcelable.Creator<NotableBatchOperation>() {
        public NotableBatchOperation createFromParcel(Parcel in) {
            // Only 0 and 1 are valid here; any other int throws.
            return NotableBatchOperation.values()[in.readInt()];
        }

        public NotableBatchOperation[] newArray(int size) {
            return new NotableBatchOperation[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int arg1) {
        dest.writeInt(this.ordinal());
    }

    public NotableBatchOperation getDefaultValue() {
        return NULL;
    }

    public NotableBatchOperation getNullValue() {
        return NULL;
    }

    public static NotableBatchOperation valueOfOrNull(String value){
        try {
            // Null or unmatched names give null, not NULL.
            return NotableBatchOperation.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }
}
