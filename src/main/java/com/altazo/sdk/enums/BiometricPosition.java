/*
 * Biometric positions: UNKNOWN, ten single fingers, LEFT and RIGHT, then NULL. Constants parcel as
 * ordinals through CREATOR, and valueOfOrNull maps text names to constants or null.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum BiometricPosition implements IAltazoEnum, Parcelable {
    UNKNOWN,
    
    
    LEFT_INDEX,
    LEFT_MIDDLE,
    LEFT_RING,
    LEFT_LITTLE,
    LEFT_THUMB,
    RIGHT_INDEX,
    RIGHT_MIDDLE,
    RIGHT_RING,
    RIGHT_LITTLE,
    RIGHT_THUMB,
    
    
    /**
     * LEFT and RIGHT are ordinals 11 and 12, after the ten finger positions at 1 to 10.
     */
    LEFT,
    RIGHT,
    
    NULL;
    
    public static BiometricPosition valueOfOrNull(String value){
        try{
            return BiometricPosition.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }
    
    /**
     * The default is UNKNOWN, not the NULL that getNullValue gives.
     */
    @Override
    public BiometricPosition getDefaultValue() {
        return UNKNOWN;
    }
    
    @Override
    public BiometricPosition getNullValue() {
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
    
    public static Creator<BiometricPosition> CREATOR = new Creator<BiometricPosition>() {
        public BiometricPosition createFromParcel(Parcel source) {
            // Index 13 is NULL, and any higher int throws.
            return BiometricPosition.values()[source.readInt()];
        }
        
        public BiometricPosition[] newArray(int size) {
            return new BiometricPosition[size];
        }
    };
    
}
