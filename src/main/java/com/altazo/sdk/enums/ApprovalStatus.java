package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Approval states of an object.
 */
public enum ApprovalStatus implements IAltazoEnum, Parcelable {
    PENDING,
    APPROVED,
    REJECTED,
    FEATURED,
    NULL;

    /**
     * Returns null, not NULL, for a null name or one matching no constant.
     */
    public static ApprovalStatus valueOfOrNull(String value) {
        try {
            return ApprovalStatus.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public ApprovalStatus getDefaultValue() {
        return NULL;
    }

    @Override
    public ApprovalStatus getNullValue() {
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

    public static Creator<ApprovalStatus> CREATOR = new Creator<ApprovalStatus>() {
        public ApprovalStatus createFromParcel(Parcel source) {
            return ApprovalStatus.values()[source.readInt()];
        }

        public ApprovalStatus[] newArray(int size) {
            return new ApprovalStatus[size];
        }
    };
}
