/*
 * Operators AND and OR plus a NULL constant. Each parcels as its ordinal and comes back through
 * CREATOR, and valueOfOrNull maps text names to constants or null.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum AudienceOperator implements IAltazoEnum, Parcelable {
    AND,
    OR,

    NULL;

    public static AudienceOperator valueOfOrNull(String value){
        try{
            return AudienceOperator.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }
    
    /**
     * The default is OR, while the null value stays NULL.
     */
    @Override
    public AudienceOperator getDefaultValue() {
        return OR;
    }
    
    @Override
    public AudienceOperator getNullValue() {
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
    
    public static Creator<AudienceOperator> CREATOR = new Creator<AudienceOperator>() {
        public AudienceOperator createFromParcel(Parcel source) {
            // AND is 0 and OR is 1 on the wire, so swapping their order would invert every
            // parcelled operator.
            return AudienceOperator.values()[source.readInt()];
        }
        
        public AudienceOperator[] newArray(int size) {
            return new AudienceOperator[size];
        }
    };
    
}
