/*
 * Enumerates leaderboard fields and carries one across a Parcel as its ordinal, which CREATOR
 * restores through values(); the writer and the reader need the same constant order.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum LeaderboardApiMap implements IAltazoEnum, Parcelable{
    TITLE, DESCRIPTION, CREATED, UPDATED, RANK_TYPE, RANK_MODE, NULL;

    public static Parcelable.Creator<LeaderboardApiMap> CREATOR = new Parcelable.Creator<LeaderboardApiMap>() {
        public LeaderboardApiMap createFromParcel(Parcel in) {
            // RANK_TYPE is ordinal 4 and NULL is 6; values above 6 or below 0 throw instead of
            // mapping to NULL.
            return LeaderboardApiMap.values()[in.readInt()];
        }

        public LeaderboardApiMap[] newArray(int size) {
            return new LeaderboardApiMap[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int arg1) {
        dest.writeInt(this.ordinal());
    }

    public LeaderboardApiMap getDefaultValue() {
        return NULL;
    }

    public LeaderboardApiMap getNullValue() {
        return NULL;
    }

    public static LeaderboardApiMap valueOfOrNull(String value){
        try {
            // Returns null, not NULL, when the name is null or is not an exact, case-sensitive
            // constant name.
            return LeaderboardApiMap.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }
}
