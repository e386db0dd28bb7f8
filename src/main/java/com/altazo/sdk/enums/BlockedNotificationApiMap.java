/*
 * Field names of a blocked-notification record as enum constants, with NULL last as both default
 * and null value. Each parcels as its ordinal, and CREATOR indexes values() to rebuild it.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum BlockedNotificationApiMap implements IAltazoEnum, Parcelable {
    ID,
    BLOCKED,
    EVENT,
    
    CONDUIT,
    
    
    CUSTOM_TYPE,
    CONTENT_TYPE,
    CONTENT_ID,
    
    
    NULL;
    
    /**
     * Text names must match a constant exactly, and a miss or a null string yields null.
     */
    public static BlockedNotificationApiMap valueOfOrNull(String value){
        try{
            return BlockedNotificationApiMap.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }
    
    @Override
    public BlockedNotificationApiMap getDefaultValue() {
        return NULL;
    }
    
    @Override
    public BlockedNotificationApiMap getNullValue() {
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
    
    public static Creator<BlockedNotificationApiMap> CREATOR = new Creator<BlockedNotificationApiMap>() {
        public BlockedNotificationApiMap createFromParcel(Parcel source) {
            // CONTENT_ID is 6 and NULL is 7, so any int above 7 or below 0 throws
            // ArrayIndexOutOfBoundsException.
            return BlockedNotificationApiMap.values()[source.readInt()];
        }
        
        public BlockedNotificationApiMap[] newArray(int size) {
            return new BlockedNotificationApiMap[size];
        }
    };
    
}
