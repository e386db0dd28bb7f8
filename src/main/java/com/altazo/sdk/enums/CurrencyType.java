/*
 * Currency and transaction kinds parsed by exact name and parcelled by ordinal; NULL, not VOID, is
 * both default and null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum CurrencyType implements IAltazoEnum, Parcelable
{
	VOID,
	CASH,
	POINTS,
	TICKETS,
	REFUND,
	CREDIT,
	RELOAD,
	NULL;

	/**
	 * Returns Java null when valueOf throws, e.g. for "cash" or a null name.
	 */
	public static CurrencyType valueOfOrNull(String value){
		try{
            return valueOf(value);
        }catch (Exception ignore){
            return null;
        }
	}
	
	@Override
	public CurrencyType getDefaultValue(){
        return NULL;
    }
	
	@Override
	public CurrencyType getNullValue(){
        return NULL;
    }

	@Override
	public int describeContents(){
        return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags){
        // VOID writes 0 and NULL writes 7.
        dest.writeInt(this.ordinal());
	}

	public static Parcelable.Creator<CurrencyType> CREATOR = new Parcelable.Creator<CurrencyType>(){
		public CurrencyType createFromParcel(Parcel in){
            // values()[7] restores NULL; an int above 7 or below 0 throws.
            return CurrencyType.values()[in.readInt()];
		}

		public CurrencyType[] newArray(int size){
            return new CurrencyType[size];
		}

	};

}
