/*
 * Lists offer types, alphabetical up to YIPIT with MEMBERSHIP and RESERVABLE after it, and parcels
 * each as its ordinal. NULL is both the default and the null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum SpecialOfferType implements IAltazoEnum, Parcelable
{
	ACT_NOW,
	ALL,
	GET_THERE_NOW,
	NULL,
	REGULAR_OFFER,
	SQOOT,
	TICKETS,
	YIPIT,
	MEMBERSHIP,
	RESERVABLE;
	
	@Override
	public SpecialOfferType getDefaultValue()
	{
		return NULL;
	}
	
	@Override
	public SpecialOfferType getNullValue()
	{
		return NULL;
	}
	
	public static SpecialOfferType valueOfOrNull( final String value )
	{
		try
		{
			return SpecialOfferType.valueOf( value );
		}
		catch ( Exception ex )
		{
		}
		
		return null;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel( Parcel dest , int flags )
	{
		dest.writeInt( this.ordinal() );
	}
	
	public static Parcelable.Creator<SpecialOfferType> CREATOR = new Parcelable.Creator<SpecialOfferType>() 
	{
		public SpecialOfferType createFromParcel(Parcel in) 
		{
			// Decodes by position: RESERVABLE is ordinal 9 and NULL is 3. The reader must see the
			// same constant order the writer used.
			return SpecialOfferType.values()[in.readInt()];
		}
		
		public SpecialOfferType[] newArray(int size)
		{
			return new SpecialOfferType[size];
		}
	};
	
}
