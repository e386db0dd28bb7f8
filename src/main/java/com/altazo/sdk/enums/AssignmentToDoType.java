/*
 * To-do types of an assignment, SITE_VISIT through CREDIT, plus NULL as both default and null
 * value. Each constant is parcelled as its ordinal and decoded by CREATOR.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum AssignmentToDoType implements IAltazoEnum, Parcelable {
    SITE_VISIT,
    PHONE,
    RECONTACT,
    RENEWAL,
    CREDIT,
    

    NULL;
    
    /**
     * A null or unmatched name gives null instead of the exception valueOf throws.
     */
    public static AssignmentToDoType valueOfOrNull(String value){
        try{
            return AssignmentToDoType.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }
    
    @Override
    public AssignmentToDoType getDefaultValue() {
        return NULL;
    }
    
    @Override
    public AssignmentToDoType getNullValue() {
        return NULL;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // RENEWAL is sent as 3, so renaming a constant keeps parcels decoding the same but moving
        // it does not.
        dest.writeInt(this.ordinal());
    }
    
    public static Creator<AssignmentToDoType> CREATOR = new Creator<AssignmentToDoType>() {
        public AssignmentToDoType createFromParcel(Parcel source) {
            return AssignmentToDoType.values()[source.readInt()];
        }
        
        public AssignmentToDoType[] newArray(int size) {
            return new AssignmentToDoType[size];
        }
    };
    
}
