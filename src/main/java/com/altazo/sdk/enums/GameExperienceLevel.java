package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Game experience levels of an account.
 */
public enum GameExperienceLevel implements IAltazoEnum, Parcelable {
    BEGINNER,
    INTERMEDIATE,
    ADVANCED,
    EXPERT,
    NULL;

    /**
     * Returns null, not NULL, for a null name or one matching no constant.
     */
    public static GameExperienceLevel valueOfOrNull(String value) {
        try {
            return GameExperienceLevel.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public GameExperienceLevel getDefaultValue() {
        return NULL;
    }

    @Override
    public GameExperienceLevel getNullValue() {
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

    public static Creator<GameExperienceLevel> CREATOR = new Creator<GameExperienceLevel>() {
        public GameExperienceLevel createFromParcel(Parcel source) {
            return GameExperienceLevel.values()[source.readInt()];
        }

        public GameExperienceLevel[] newArray(int size) {
            return new GameExperienceLevel[size];
        }
    };
}
