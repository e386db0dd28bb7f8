/*
 * Biometric types FINGERPRINT, IRIS and FACIAL with a NULL constant, parcelled by ordinal and
 * restored through CREATOR.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum BiometricType implements IAltazoEnum, Parcelable {
    FINGERPRINT,
    IRIS,
    FACIAL,
    NULL;
    
    public static BiometricType valueOfOrNull(String value){
        try{
            return BiometricType.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }
    
    /**
     * The default is FACIAL while the null value is NULL, so the two differ in this enum.
     */
    @Override
    public BiometricType getDefaultValue() {
        return FACIAL;
    }
    
    @Override
    public BiometricType getNullValue() {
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
    
    public static Creator<BiometricType> CREATOR = new Creator<BiometricType>() {
        public BiometricType createFromParcel(Parcel source) {
            // FACIAL reads back from 2 and NULL from 3, so moving FACIAL would change what
            // existing parcels decode to.
            return BiometricType.values()[source.readInt()];
        }
        
        public BiometricType[] newArray(int size) {
            return new BiometricType[size];
        }
    };
    
}
