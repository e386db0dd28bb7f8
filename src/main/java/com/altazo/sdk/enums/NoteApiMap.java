/*
 * Enumerates note fields and carries one through a Parcel as its ordinal, which CREATOR maps back
 * through values(); the constants are alphabetical, so inserting one shifts every later wire
 * value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum NoteApiMap implements IAltazoEnum, Parcelable {
    ACTIVE, CREATED, DELETED, DISLIKES, ID, LIKES, NOTABLE_TYPE, NOTE_COUNT, NOTE_TAG, NULL, OWNER_DISPLAY, SEARCH_TAGS, UPDATED;

    public static Parcelable.Creator<NoteApiMap> CREATOR = new Parcelable.Creator<NoteApiMap>() {
        public NoteApiMap createFromParcel(Parcel in) {
            // ID is 4 and NULL is 9; ints outside 0 to 12 throw.
            return NoteApiMap.values()[in.readInt()];
        }

        public NoteApiMap[] newArray(int size) {
            return new NoteApiMap[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int arg1) {
        dest.writeInt(this.ordinal());
    }

    public NoteApiMap getDefaultValue() {
        return NULL;
    }

    public NoteApiMap getNullValue() {
        return NULL;
    }

    public static NoteApiMap valueOfOrNull(String value){
        try {
            // Case-sensitive; null or unknown names return null rather than NULL.
            return NoteApiMap.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }
}
