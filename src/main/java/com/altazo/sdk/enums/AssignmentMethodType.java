/*
 * Assignment method types (PHONE, SITE_VISIT, EMAIL) with a trailing NULL used for both default
 * and null value. They are serialised into Android parcels as ordinal ints and restored by
 * CREATOR.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum AssignmentMethodType implements IAltazoEnum, Parcelable {
    PHONE,
    SITE_VISIT,
    EMAIL,

    
    
    

    NULL;
    
    /**
     * Exceptions from valueOf are swallowed, so "email" in lower case yields null rather than
     * EMAIL.
     */
    public static AssignmentMethodType valueOfOrNull(String value){
        try{
            return AssignmentMethodType.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }
    
    @Override
    public AssignmentMethodType getDefaultValue() {
        return NULL;
    }
    
    @Override
    public AssignmentMethodType getNullValue() {
        return NULL;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // EMAIL is written as 2, its ordinal, which CREATOR maps back through values().
        dest.writeInt(this.ordinal());
    }
    
    public static Creator<AssignmentMethodType> CREATOR = new Creator<AssignmentMethodType>() {
        public AssignmentMethodType createFromParcel(Parcel source) {
            return AssignmentMethodType.values()[source.readInt()];
        }
        
        public AssignmentMethodType[] newArray(int size) {
            return new AssignmentMethodType[size];
        }
    };
    
}
