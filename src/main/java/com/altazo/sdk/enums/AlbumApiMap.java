package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sort fields of album searches.
 */
public enum AlbumApiMap implements IAltazoEnum, Parcelable {
    ALBUM_ID,
    ALBUM_TITLE,
    ALBUM_TYPE,
    ALBUM_NOTES,
    ALBUM_LIKES,
    ALBUM_CREATED,
    ALBUM_UPDATED,
    ALBUM_START_DATE,
    ALBUM_DISTANCE,
    NULL;

    /**
     * Returns null, not NULL, for a null name or one matching no constant.
     */
    public static AlbumApiMap valueOfOrNull(String value) {
        try {
            return AlbumApiMap.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public AlbumApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public AlbumApiMap getNullValue() {
        return NULL;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ordinal());
    }

    public static Creator<AlbumApiMap> CREATOR = new Creator<AlbumApiMap>() {
        public AlbumApiMap createFromParcel(Parcel source) {
            return AlbumApiMap.values()[source.readInt()];
        }

        public AlbumApiMap[] newArray(int size) {
            return new AlbumApiMap[size];
        }
    };
}
