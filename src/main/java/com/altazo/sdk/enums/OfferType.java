/*
 * Lists offer kinds as an IAltazoEnum whose parcelled form is only its ordinal. NULL serves as
 * both the default and the null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum OfferType implements IAltazoEnum, Parcelable {
	COUPON,
 	DEVICE,
 	EVENT,
 	MEDIA,
 	NULL,
 	PRODUCT, 
 	VOUCHER;

	
	/**
	 * Any failure of valueOf yields null rather than NULL, for example "coupon" in lower case or a
	 * null name.
	 */
	public static OfferType valueOfOrNull(String name){
		
		try{
			
			return OfferType.valueOf(name);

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
        dest.writeInt(this.ordinal());
    }

    @Override
    public OfferType getDefaultValue(){
        return NULL;
    }

    @Override
    public OfferType getNullValue(){ return NULL; }

    public static Parcelable.Creator<OfferType> CREATOR = new Parcelable.Creator<OfferType>() {
        public OfferType createFromParcel(Parcel in) {
            // An int outside 0..6 throws ArrayIndexOutOfBoundsException. Because NULL sits at
            // index 4, the value 5 maps to PRODUCT.
            return OfferType.values()[in.readInt()];
        }

        public OfferType[] newArray(int size) {
            return new OfferType[size];
        }
    };
}
