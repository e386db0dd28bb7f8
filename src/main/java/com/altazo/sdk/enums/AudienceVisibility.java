/*
 * Visibility values PUBLIC and PRIVATE with NULL as both default and null value. They are
 * parcelled by ordinal and decoded by CREATOR indexing values().
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum AudienceVisibility implements IAltazoEnum, Parcelable {
    PUBLIC,
    PRIVATE,

    NULL;
    
    /**
     * Returns null for a null string or any name that is not exactly PUBLIC, PRIVATE or NULL.
     */
    public static AudienceVisibility valueOfOrNull(String value){
        try{
            return AudienceVisibility.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }
    
    @Override
    public AudienceVisibility getDefaultValue() {
        return NULL;
    }
    
    @Override
    public AudienceVisibility getNullValue() {
        return NULL;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds no name, only this index, so PRIVATE is written as 1 and read back as
        // values()[1].
        dest.writeInt(this.ordinal());
    }
    
    public static Creator<AudienceVisibility> CREATOR = new Creator<AudienceVisibility>() {
        public AudienceVisibility createFromParcel(Parcel source) {
            return AudienceVisibility.values()[source.readInt()];
        }
        
        public AudienceVisibility[] newArray(int size) {
            return new AudienceVisibility[size];
        }
    };
    
}
