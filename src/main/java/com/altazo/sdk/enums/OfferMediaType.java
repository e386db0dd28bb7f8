/*
 * Enumerates offer media formats and transfers one through a Parcel as its ordinal, which CREATOR
 * maps back via values(); adding new constants before NULL moves NULL's wire value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum OfferMediaType implements IAltazoEnum, Parcelable{
    DVD, CD, BLURAY, MP3, APK, AUDIO_FILE, AUDIO_STREAM, VIDEO_FILE, VIDEO_STREAM, NULL;

    public static Parcelable.Creator<OfferMediaType> CREATOR = new Parcelable.Creator<OfferMediaType>() {
        public OfferMediaType createFromParcel(Parcel in) {
            // MP3 is 3 and NULL is 9; other ints throw.
            return OfferMediaType.values()[in.readInt()];
        }

        public OfferMediaType[] newArray(int size) {
            return new OfferMediaType[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int arg1) {
        dest.writeInt(this.ordinal());
    }

    public OfferMediaType getDefaultValue() {
        return NULL;
    }

    public OfferMediaType getNullValue() {
        return NULL;
    }

    public static OfferMediaType valueOfOrNull(String value){
        try {
            // Null or unknown names give null, not NULL.
            return OfferMediaType.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }
}
