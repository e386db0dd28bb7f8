/*
 * Authorization types, with BEARER the only one besides NULL, and NULL as both default and null
 * value. Constants are parcelled as their ordinal and rebuilt by CREATOR.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/** @suppress */
public enum AuthorizationType implements IAltazoEnum, Parcelable {
    BEARER,
    NULL;
    
    /**
     * "BEARER" resolves to BEARER, while "Bearer" or a null string falls into the catch and gives
     * null.
     */
    public static AuthorizationType valueOfOrNull(String value){
        try{
            return AuthorizationType.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }
    
    @Override
    public AuthorizationType getDefaultValue() {
        return NULL;
    }
    
    @Override
    public AuthorizationType getNullValue() {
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
    
    public static Creator<AuthorizationType> CREATOR = new Creator<AuthorizationType>() {
        public AuthorizationType createFromParcel(Parcel source) {
            // Valid ints are 0 for BEARER and 1 for NULL, and anything else throws
            // ArrayIndexOutOfBoundsException.
            return AuthorizationType.values()[source.readInt()];
        }
        
        public AuthorizationType[] newArray(int size) {
            return new AuthorizationType[size];
        }
    };
    
}
