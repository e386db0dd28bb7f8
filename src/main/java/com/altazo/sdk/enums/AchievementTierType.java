package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Kinds of achievement tiers.
 */
public enum AchievementTierType implements IAltazoEnum, Parcelable {
    BADGE,
    LEVEL,
    NULL;

    /**
     * Returns null, not NULL, for a null name or one matching no constant.
     */
    public static AchievementTierType valueOfOrNull(String value) {
        try {
            return AchievementTierType.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public AchievementTierType getDefaultValue() {
        return NULL;
    }

    @Override
    public AchievementTierType getNullValue() {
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

    public static Creator<AchievementTierType> CREATOR = new Creator<AchievementTierType>() {
        public AchievementTierType createFromParcel(Parcel source) {
            return AchievementTierType.values()[source.readInt()];
        }

        public AchievementTierType[] newArray(int size) {
            return new AchievementTierType[size];
        }
    };
}
