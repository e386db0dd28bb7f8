/*
 * Barcode types as enum constants with NULL as both default and null value. They are parcelled by
 * ordinal and restored by CREATOR.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum BarCodeType implements IAltazoEnum, Parcelable {
    CODE_128,
    CUSTOM_MEDIA,
    /**
     * NONE is a separate constant from NULL, at ordinal 2 against NULL's 3, so the two decode
     * differently.
     */
    NONE,
    NULL,
    UPC;

    public static BarCodeType valueOfOrNull(String value){
        try{
            return BarCodeType.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public BarCodeType getDefaultValue() {
        return NULL;
    }

    @Override
    public BarCodeType getNullValue() {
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

    public static Creator<BarCodeType> CREATOR = new Creator<BarCodeType>() {
        public BarCodeType createFromParcel(Parcel source) {
            // UPC comes back from 4, the last index, and ints outside 0 to 4 throw.
            return BarCodeType.values()[source.readInt()];
        }

        public BarCodeType[] newArray(int size) {
            return new BarCodeType[size];
        }
    };

}
