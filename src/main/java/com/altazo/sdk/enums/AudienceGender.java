/*
 * Audience gender values ANY, FEMALE and MALE plus a separate NULL constant, parcelled as ordinals
 * and restored by CREATOR.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum AudienceGender implements IAltazoEnum, Parcelable {
    ANY,
    FEMALE,
    MALE,
    NULL;
    
    public static AudienceGender valueOfOrNull(String value){
        try{
            return AudienceGender.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }
    
    /**
     * The default is ANY, unlike the null value, so the two are different constants in this enum.
     */
    @Override
    public AudienceGender getDefaultValue() {
        return ANY;
    }
    
    @Override
    public AudienceGender getNullValue() {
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
    
    public static Creator<AudienceGender> CREATOR = new Creator<AudienceGender>() {
        public AudienceGender createFromParcel(Parcel source) {
            // MALE arrives as 2 and NULL as 3, and any other int falls outside values() and
            // throws.
            return AudienceGender.values()[source.readInt()];
        }
        
        public AudienceGender[] newArray(int size) {
            return new AudienceGender[size];
        }
    };
    
}
