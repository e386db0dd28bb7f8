/*
 * Enumerates payment providers, parsed by exact name and carried through an Android Parcel as an
 * ordinal. NULL serves as both the default and the null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum PaymentMethodProvider implements IAltazoEnum, Parcelable {
  	AMAZON_FPS,
  	AUTHORIZE_NET,
  	NULL,
  	BILL_COM,
  	CLEAR,
  	CLEAR_MERCHANT;
	
	
	/**
	 * Null input and unmatched names both produce null instead of NULL.
	 */
	public static PaymentMethodProvider valueOfOrNull(String name){
		
		try{
			
			return PaymentMethodProvider.valueOf(name);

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
        // NULL is ordinal 2, between AUTHORIZE_NET and BILL_COM, so BILL_COM is written as 3. The
        // constant order must stay fixed for parcels to decode.
        dest.writeInt(this.ordinal());
    }

    @Override
    public PaymentMethodProvider getDefaultValue(){
        return NULL;
    }
    @Override
    public PaymentMethodProvider getNullValue(){ return NULL; }

    public static Parcelable.Creator<PaymentMethodProvider> CREATOR = new Parcelable.Creator<PaymentMethodProvider>() {
        public PaymentMethodProvider createFromParcel(Parcel in) {
            return PaymentMethodProvider.values()[in.readInt()];
        }

        public PaymentMethodProvider[] newArray(int size) {
            return new PaymentMethodProvider[size];
        }
    };
}
