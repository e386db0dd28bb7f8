/*
 * Field names of an assignment, from ID through STATUSES, as enum constants with NULL last. Each
 * constant parcels as its ordinal, and valueOfOrNull turns a text name back into a constant or
 * null.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum AssignmentApiMap implements IAltazoEnum, Parcelable {
    ID,
    
    
    CREATED,
    
   
    UPDATED,
   
    DELETED,

    SEARCH_TAGS,
    ACTIVE,

    ASSIGNEE_ID,
    CREATOR_ID,
    LOCATION_ID,
    
    
    LOCATION_NAME,
    CURRENT_STATUS,
    CURRENT_STATUS_TYPE,
    STATUSES,


    NULL;
    
    /**
     * Any failure from valueOf comes back as null instead of an exception, whether the name is
     * unknown, wrongly cased or a null string.
     */
    public static AssignmentApiMap valueOfOrNull(String value){
        try{
            return AssignmentApiMap.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }
    
    @Override
    public AssignmentApiMap getDefaultValue() {
        return NULL;
    }
    
    @Override
    public AssignmentApiMap getNullValue() {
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
    
    /**
     * NULL sits at index 13, so an int of 14 or more, or a negative int, makes createFromParcel
     * throw ArrayIndexOutOfBoundsException.
     */
    public static Creator<AssignmentApiMap> CREATOR = new Creator<AssignmentApiMap>() {
        public AssignmentApiMap createFromParcel(Parcel source) {
            return AssignmentApiMap.values()[source.readInt()];
        }
        
        public AssignmentApiMap[] newArray(int size) {
            return new AssignmentApiMap[size];
        }
    };
    
}
