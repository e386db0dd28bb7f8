/*
 * Closure types of an assignment, from PHONE to WEB, with NULL as both default and null value.
 * Constants cross Android parcels as their ordinal and come back through CREATOR.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum AssignmentClosureType implements IAltazoEnum, Parcelable {
    PHONE,
    SITE_VISIT,
    PHONE_SITE,
    WEB,

    NULL;
    
    public static AssignmentClosureType valueOfOrNull(String value){
        try{
            return AssignmentClosureType.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }
    
    @Override
    public AssignmentClosureType getDefaultValue() {
        return NULL;
    }
    
    @Override
    public AssignmentClosureType getNullValue() {
        return NULL;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the ordinal, so PHONE_SITE travels as 2 and the constant names never enter
        // the parcel.
        dest.writeInt(this.ordinal());
    }
    
    public static Creator<AssignmentClosureType> CREATOR = new Creator<AssignmentClosureType>() {
        public AssignmentClosureType createFromParcel(Parcel source) {
            // The read int must lie in 0 to 4, or the array lookup throws.
            return AssignmentClosureType.values()[source.readInt()];
        }
        
        public AssignmentClosureType[] newArray(int size) {
            return new AssignmentClosureType[size];
        }
    };
    
}
