/*
 * Connection types of an assignment (INITIAL, FOLLOW_UP, DECLINED) plus a NULL constant that is
 * both the default and the null value. They are written to Android parcels by ordinal and rebuilt
 * by CREATOR.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum AssignmentConnectionType implements IAltazoEnum, Parcelable {
    INITIAL,
    FOLLOW_UP,
    DECLINED,
   

    NULL;
    
    /**
     * Returns Java null, not the NULL constant, when the name matches no constant exactly or is
     * itself null.
     */
    public static AssignmentConnectionType valueOfOrNull(String value){
        try{
            return AssignmentConnectionType.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }
    
    @Override
    public AssignmentConnectionType getDefaultValue() {
        return NULL;
    }
    
    @Override
    public AssignmentConnectionType getNullValue() {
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
    
    public static Creator<AssignmentConnectionType> CREATOR = new Creator<AssignmentConnectionType>() {
        public AssignmentConnectionType createFromParcel(Parcel source) {
            // FOLLOW_UP is read back from 1, and inserting a constant before it would shift that
            // index.
            return AssignmentConnectionType.values()[source.readInt()];
        }
        
        public AssignmentConnectionType[] newArray(int size) {
            return new AssignmentConnectionType[size];
        }
    };
    
}
