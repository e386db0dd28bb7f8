/*
 * Enumerates media kinds and transfers one through a Parcel as its ordinal, which CREATOR maps
 * back through values(); adding a constant mid-list shifts the ordinals of every constant after
 * it.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum MediaType implements IAltazoEnum, Parcelable{
    APPLICATION, APK, AUDIO, BAR_CODE, IMAGE, MULTIPART, NULL, OTHER, TEXT, VIDEO;

    public static Parcelable.Creator<MediaType> CREATOR = new Parcelable.Creator<MediaType>() {
        public MediaType createFromParcel(Parcel in) {
            // With this order 4 gives IMAGE and 6 gives NULL; out-of-range ints throw.
            return MediaType.values()[in.readInt()];
        }

        public MediaType[] newArray(int size) {
            return new MediaType[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int arg1) {
        dest.writeInt(this.ordinal());
    }

    public MediaType getDefaultValue() {
        return NULL;
    }

    public MediaType getNullValue() {
        return NULL;
    }

    public static MediaType valueOfOrNull(String value){
        try {
            // Unknown or null names give null rather than NULL.
            return MediaType.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }
}
