/*
 * Field names of a category in alphabetical order, NULL included, as enum constants parcelled by
 * ordinal and restored by CREATOR.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum CategoryApiMap implements IAltazoEnum, Parcelable {
    ACTIVE,
    CREATED,
    DELETED,
    DISPLAY,
    ID,
    NAME,
    /**
     * NULL sits at ordinal 6 and is both default and null value.
     */
    NULL,
    SEARCH_TAGS,
    UPDATED;

    /**
     * A null or unmatched name returns null rather than throwing.
     */
    public static CategoryApiMap valueOfOrNull(String value){
        try{
            return CategoryApiMap.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }
    
    @Override
    public CategoryApiMap getDefaultValue() {
        return NULL;
    }
    
    @Override
    public CategoryApiMap getNullValue() {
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
    
    public static Creator<CategoryApiMap> CREATOR = new Creator<CategoryApiMap>() {
        public CategoryApiMap createFromParcel(Parcel source) {
            // DISPLAY is written as 3 and read back as values()[3], and inserting a constant
            // before it shifts that index.
            return CategoryApiMap.values()[source.readInt()];
        }
        
        public CategoryApiMap[] newArray(int size) {
            return new CategoryApiMap[size];
        }
    };
    
}
