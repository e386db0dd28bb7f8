package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Kinds of products an offer sells.
 */
public enum ProductType implements IAltazoEnum, Parcelable {
    PRODUCT,
    SERVICE,
    NULL;

    /**
     * Returns null, not NULL, for a null name or one matching no constant.
     */
    public static ProductType valueOfOrNull(String value) {
        try {
            return ProductType.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public ProductType getDefaultValue() {
        return NULL;
    }

    @Override
    public ProductType getNullValue() {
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

    public static Creator<ProductType> CREATOR = new Creator<ProductType>() {
        public ProductType createFromParcel(Parcel source) {
            return ProductType.values()[source.readInt()];
        }

        public ProductType[] newArray(int size) {
            return new ProductType[size];
        }
    };
}
