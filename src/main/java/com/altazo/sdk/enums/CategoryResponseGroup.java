/*
 * Response groups ALL, GLOBAL and MINE plus NULL as both default and null value. Constants travel
 * through Android parcels as their ordinal, and CREATOR turns the int back into a constant.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum CategoryResponseGroup implements IAltazoEnum, Parcelable {
    ALL,
    GLOBAL,
    
    MINE,
    NULL;

    /**
     * Exceptions from valueOf, for a null or unmatched name, turn into a null result.
     */
    public static CategoryResponseGroup valueOfOrNull(String value){
        try{
            return CategoryResponseGroup.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }
    
    @Override
    public CategoryResponseGroup getDefaultValue() {
        return NULL;
    }
    
    @Override
    public CategoryResponseGroup getNullValue() {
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
    
    public static Creator<CategoryResponseGroup> CREATOR = new Creator<CategoryResponseGroup>() {
        public CategoryResponseGroup createFromParcel(Parcel source) {
            // MINE reads back from 2 and NULL from 3, and any other int throws.
            return CategoryResponseGroup.values()[source.readInt()];
        }
        
        public CategoryResponseGroup[] newArray(int size) {
            return new CategoryResponseGroup[size];
        }
    };
    
}
