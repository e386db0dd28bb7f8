/*
 * Coupon kinds parsed by exact name and parcelled by ordinal, with NULL as default and null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum CouponType implements IAltazoEnum, Parcelable
{
	COUPON,
	NULL,
	VOUCHER;

	/**
	 * A null or unmatched name returns Java null, which callers must tell apart from the NULL
	 * constant.
	 */
	public static CouponType valueOfOrNull(String value){
		try{
            return valueOf(value);
        }catch (Exception ignore){
            return null;
        }
	}
	
	@Override
	public CouponType getDefaultValue(){
        return NULL;
    }
	
	@Override
	public CouponType getNullValue(){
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

	public static Parcelable.Creator<CouponType> CREATOR = new Parcelable.Creator<CouponType>(){
		public CouponType createFromParcel(Parcel in){
            // Only 0 to 2 are valid: 0 is COUPON, 1 NULL, 2 VOUCHER; others throw
            // ArrayIndexOutOfBoundsException.
            return CouponType.values()[in.readInt()];
		}

		public CouponType[] newArray(int size){
            return new CouponType[size];
		}

	};

}
