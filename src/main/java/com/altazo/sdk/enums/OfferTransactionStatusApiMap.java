/*
 * Lists transaction-status field names as IAltazoEnum constants that cross an Android Parcel as
 * their ordinal. valueOfOrNull parses names, and NULL is both the default and the null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum OfferTransactionStatusApiMap implements IAltazoEnum, Parcelable {
	ID,
  	CREATED,
  	UPDATED,
  	DELETED,
  	SEARCH_TAGS,
  	ACTIVE,
  	NAME,
  	DESCRIPTION,
  	CODE,
  	ROLE,
  	NULL;
	
	
	/**
	 * Catches every exception from valueOf, so an unknown name, a case mismatch or a null name all
	 * return Java null rather than the NULL constant.
	 */
	public static OfferTransactionStatusApiMap valueOfOrNull(String name){
		
		try{
			
			return OfferTransactionStatusApiMap.valueOf(name);

		}catch(Exception ex){
			return null;
		}
		
	}

    @Override
    public int describeContents() {
        // Zero tells Parcel that no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ordinal());
    }

    @Override
    public OfferTransactionStatusApiMap getDefaultValue(){
        return NULL;
    }

    @Override
    public OfferTransactionStatusApiMap getNullValue(){ return NULL; }

    public static Parcelable.Creator<OfferTransactionStatusApiMap> CREATOR = new Parcelable.Creator<OfferTransactionStatusApiMap>() {
        public OfferTransactionStatusApiMap createFromParcel(Parcel in) {
            // Reads back the ordinal written by writeToParcel: ROLE is written as 9 and read as
            // values()[9]. The constant order is therefore the wire format.
            return OfferTransactionStatusApiMap.values()[in.readInt()];
        }

        public OfferTransactionStatusApiMap[] newArray(int size) {
            return new OfferTransactionStatusApiMap[size];
        }
    };
}
