/*
 * Item condition constants, parsed by exact name and parcelled by ordinal, with NULL as default
 * and null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum ConditionType implements IAltazoEnum, Parcelable
{
	NEW,
	NULL,
	OTHER,
	REFURBISHED,
	USED;

    /**
     * Returns Java null for a null or unmatched name, e.g. "Used", since valueOf is
     * case-sensitive.
     */
    public static ConditionType valueOfOrNull(String value){
        try{
            return valueOf(value);
        }catch (Exception ignore){
            return null;
        }
    }

	@Override
    public ConditionType getDefaultValue(){
        return NULL;
    }
	
	@Override
    public ConditionType getNullValue(){
        return NULL;
    }

	
	@Override
	public int describeContents(){
        return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags){
        // NULL sits between NEW and OTHER, so it is written as 1 and USED as 4.
        dest.writeInt(this.ordinal());
	}

	public static Parcelable.Creator<ConditionType> CREATOR = new Parcelable.Creator<ConditionType>(){
		public ConditionType createFromParcel(Parcel in){
            return ConditionType.values()[in.readInt()];
		}

		public ConditionType[] newArray(int size){
            return new ConditionType[size];
		}

	};
}
