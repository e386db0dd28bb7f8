/*
 * Assignment statuses, from ARCHIVED to NOT_CONTACTED, with NULL as the shared default and null
 * value. A constant parcels as its ordinal, and CREATOR reverses that by indexing values().
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum AssignmentStatusType implements IAltazoEnum, Parcelable {
    ARCHIVED,
    SUBSCRIBED,
    UNSUBSCRIBED,

    CONTACTED,
    DECLINED,
    

    NOT_CONTACTED,
    
    

    NULL;

    /**
     * Name lookup that yields null for any name valueOf rejects, including a null string.
     */
    public static AssignmentStatusType valueOfOrNull(String value){
        try{
            return AssignmentStatusType.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }
    
    @Override
    public AssignmentStatusType getDefaultValue() {
        return NULL;
    }
    
    @Override
    public AssignmentStatusType getNullValue() {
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
    
    public static Creator<AssignmentStatusType> CREATOR = new Creator<AssignmentStatusType>() {
        public AssignmentStatusType createFromParcel(Parcel source) {
            // Indices run 0 to 6, with NOT_CONTACTED at 5 and NULL at 6, and any other int throws
            // ArrayIndexOutOfBoundsException.
            return AssignmentStatusType.values()[source.readInt()];
        }
        
        public AssignmentStatusType[] newArray(int size) {
            return new AssignmentStatusType[size];
        }
    };
    
}
