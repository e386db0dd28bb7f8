package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sort fields of achievement searches.
 */
public enum AchievementApiMap implements IAltazoEnum, Parcelable {
    ID,
    TITLE,
    CREATED,
    UPDATED,
    NULL;

    /**
     * Returns null, not NULL, for a null name or one matching no constant.
     */
    public static AchievementApiMap valueOfOrNull(String value) {
        try {
            return AchievementApiMap.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public AchievementApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public AchievementApiMap getNullValue() {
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

    public static Creator<AchievementApiMap> CREATOR = new Creator<AchievementApiMap>() {
        public AchievementApiMap createFromParcel(Parcel source) {
            return AchievementApiMap.values()[source.readInt()];
        }

        public AchievementApiMap[] newArray(int size) {
            return new AchievementApiMap[size];
        }
    };
}
