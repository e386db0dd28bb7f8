/*
 * Carrier constants that parse leniently from strings and travel through an Android Parcel as
 * their ordinal, with NULL returned as both default and null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum CellPhoneCarrierMap implements IAltazoEnum, Parcelable
{
	ALLTEL,
	ATT,
	BOOST_MOBILE,
	METRO_PCS,
	NEXTEL,
	NULL,
	POWERTEL,
	QWEST,
	SPRINT,
	SUNCOM,
	T_MOBILE,
	TRACFONE,
	US_CELLULAR,
	VERIZON,
	VIRIGIN_MOBILE;

	/**
	 * Matches the exact, case-sensitive name; any exception from valueOf, as for an unknown or
	 * null name, gives Java null, not the NULL constant.
	 */
	public static CellPhoneCarrierMap valueOfOrNull(String value){
		try{
            return valueOf(value);
        }catch (Exception ignore){
            return null;
        }
	}
	
	@Override
	public CellPhoneCarrierMap getDefaultValue(){
        return NULL;
    }
	
	@Override
	public CellPhoneCarrierMap getNullValue(){
        return NULL;
    }

	@Override
	public int describeContents(){
        return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags){
        dest.writeInt(this.ordinal());
	}

	public static Parcelable.Creator<CellPhoneCarrierMap> CREATOR = new Parcelable.Creator<CellPhoneCarrierMap>(){
		public CellPhoneCarrierMap createFromParcel(Parcel in){
            // Reads back the ordinal written by writeToParcel, so ATT written as 1 returns ATT; an
            // int outside 0 to 14 throws ArrayIndexOutOfBoundsException.
            return CellPhoneCarrierMap.values()[in.readInt()];
		}

		public CellPhoneCarrierMap[] newArray(int size){
            return new CellPhoneCarrierMap[size];
		}

	};

}
