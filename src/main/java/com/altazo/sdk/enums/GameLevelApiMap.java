package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sort fields of game level searches.
 */
public enum GameLevelApiMap implements IAltazoEnum, Parcelable {
    LEVEL_CREATED,
    LEVEL_UPDATED,
    LEVEL_NAME,
    NULL;

    /**
     * Returns null, not NULL, for a null name or one matching no constant.
     */
    public static GameLevelApiMap valueOfOrNull(String value) {
        try {
            return GameLevelApiMap.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public GameLevelApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public GameLevelApiMap getNullValue() {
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

    public static Creator<GameLevelApiMap> CREATOR = new Creator<GameLevelApiMap>() {
        public GameLevelApiMap createFromParcel(Parcel source) {
            return GameLevelApiMap.values()[source.readInt()];
        }

        public GameLevelApiMap[] newArray(int size) {
            return new GameLevelApiMap[size];
        }
    };
}
