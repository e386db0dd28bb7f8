package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Notification event types.
 */
public enum EVENTS implements IAltazoEnum, Parcelable {
    CUSTOM,
    COMMENT,
    LIKE,
    ACCOUNT_LIKE,
    ALBUM_LIKE,
    ALBUM_NOTE,
    ALBUM_SHARED,
    ASSET_LIKE,
    ASSET_NOTE,
    COLLECTION_LIKE,
    COLLECTION_NOTE,
    COLLECTION_SHARED,
    GAME_LEVEL_LIKE,
    GAME_LEVEL_NOTE,
    NOTE_LIKE,
    NULL;

    /**
     * Returns null, not NULL, for a null name or one matching no constant.
     */
    public static EVENTS valueOfOrNull(String value) {
        try {
            return EVENTS.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public EVENTS getDefaultValue() {
        return NULL;
    }

    @Override
    public EVENTS getNullValue() {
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

    public static Creator<EVENTS> CREATOR = new Creator<EVENTS>() {
        public EVENTS createFromParcel(Parcel source) {
            return EVENTS.values()[source.readInt()];
        }

        public EVENTS[] newArray(int size) {
            return new EVENTS[size];
        }
    };
}
