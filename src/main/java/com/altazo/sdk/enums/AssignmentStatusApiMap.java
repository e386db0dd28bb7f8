package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sort fields of assignment status searches.
 */
public enum AssignmentStatusApiMap implements IAltazoEnum, Parcelable {
    ID,
    CREATED,
    UPDATED,
    NULL;

    /**
     * Returns null, not NULL, for a null name or one matching no constant.
     */
    public static AssignmentStatusApiMap valueOfOrNull(String value) {
        try {
            return AssignmentStatusApiMap.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public AssignmentStatusApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public AssignmentStatusApiMap getNullValue() {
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

    public static Creator<AssignmentStatusApiMap> CREATOR = new Creator<AssignmentStatusApiMap>() {
        public AssignmentStatusApiMap createFromParcel(Parcel source) {
            return AssignmentStatusApiMap.values()[source.readInt()];
        }

        public AssignmentStatusApiMap[] newArray(int size) {
            return new AssignmentStatusApiMap[size];
        }
    };
}
