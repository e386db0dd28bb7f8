/*
 * Field names of an audience, in alphabetical order with NULL among them, as enum constants. They
 * parcel by ordinal and resolve from text through valueOfOrNull.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum AudienceApiMap implements IAltazoEnum, Parcelable {
    
    ACTIVE,
    CREATED,
    DELETED,
    DESCRIPTION,
    GENDER,
    ID,
    NAME,
    /**
     * NULL is ordinal 7 here, not the last index, and serves as both default and null value.
     */
    NULL,
    OWNER_DISPLAY,
    OWNER_ID,
    SEARCH_TAGS,
    SEND_SUGGESTION,
    UPDATED;
    
    public static AudienceApiMap valueOfOrNull(String value){
        try{
            return AudienceApiMap.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }
    
    @Override
    public AudienceApiMap getDefaultValue() {
        return NULL;
    }
    
    @Override
    public AudienceApiMap getNullValue() {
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
    
    public static Creator<AudienceApiMap> CREATOR = new Creator<AudienceApiMap>() {
        public AudienceApiMap createFromParcel(Parcel source) {
            // Rebuilds a constant from its index, so GENDER written as 4 reads back as
            // values()[4]. Adding a constant before it would shift every later index.
            return AudienceApiMap.values()[source.readInt()];
        }
        
        public AudienceApiMap[] newArray(int size) {
            return new AudienceApiMap[size];
        }
    };
    
}
