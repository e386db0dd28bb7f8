/*
 * Names offer visibility levels that are parsed leniently from strings and parcelled as ordinals.
 * NULL is both the default and the null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum OfferVisibility implements IAltazoEnum, Parcelable{
    REWARDABLE,
    LISTABLE,
    TRIGGERABLE,
    NULL,
    PRIVATE,
    PUBLIC;

    /**
     * Returns null for null input or for any name that does not exactly match a constant, so
     * callers must check the result before using it.
     */
    public static OfferVisibility valueOfOrNull(String name){

        try{

            return OfferVisibility.valueOf(name);

        }catch(Exception ex){
            return null;
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the ordinal is written, for example PUBLIC as 5, so writer and reader need the same
        // constant order.
        dest.writeInt(this.ordinal());
    }

    @Override
    public OfferVisibility getDefaultValue(){
        return NULL;
    }

    @Override
    public OfferVisibility getNullValue(){ return NULL; }

    public static Parcelable.Creator<OfferVisibility> CREATOR = new Parcelable.Creator<OfferVisibility>() {
        public OfferVisibility createFromParcel(Parcel in) {
            return OfferVisibility.values()[in.readInt()];
        }

        public OfferVisibility[] newArray(int size) {
            return new OfferVisibility[size];
        }
    };
}
