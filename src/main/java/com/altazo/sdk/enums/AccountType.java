package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Roles of an account.
 */
public enum AccountType implements IAltazoEnum, Parcelable {
    GUEST,
    MEMBER,
    PREMIUM_MEMBER,
    DEVELOPER,
    AGENT,
    PARTNER,
    RETAILER,
    RETAILER_GROUP,
    RETAILER_LIMITED,
    EXECUTIVE,
    NULL;

    /**
     * Returns null, not NULL, for a null name or one matching no constant.
     */
    public static AccountType valueOfOrNull(String value) {
        try {
            return AccountType.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public AccountType getDefaultValue() {
        return NULL;
    }

    @Override
    public AccountType getNullValue() {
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

    public static Creator<AccountType> CREATOR = new Creator<AccountType>() {
        public AccountType createFromParcel(Parcel source) {
            return AccountType.values()[source.readInt()];
        }

        public AccountType[] newArray(int size) {
            return new AccountType[size];
        }
    };
}
