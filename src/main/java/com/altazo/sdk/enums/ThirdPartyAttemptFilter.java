/*
 * Holds a single filter, BLACKLISTED, plus NULL. These pass through Parcels as ordinals 0 and 1,
 * and NULL is both the default and the null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum ThirdPartyAttemptFilter implements IAltazoEnum, Parcelable
{
	BLACKLISTED,
	NULL;
	
	@Override
	public ThirdPartyAttemptFilter getDefaultValue()
	{
		return NULL;
	}
	
	@Override
	public ThirdPartyAttemptFilter getNullValue()
	{
		return NULL;
	}
	
	public static ThirdPartyAttemptFilter valueOfOrNull( final String value )
	{
		try
		{
			// Only "BLACKLISTED" and "NULL" match. Any other string, or null, returns Java null.
			return ThirdPartyAttemptFilter.valueOf( value );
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
	
	public static Parcelable.Creator<ThirdPartyAttemptFilter> CREATOR = new Parcelable.Creator<ThirdPartyAttemptFilter>() 
	{
		public ThirdPartyAttemptFilter createFromParcel(Parcel in) 
		{
			// Only 0 and 1 are valid here; any other int from the parcel throws
			// ArrayIndexOutOfBoundsException.
			return ThirdPartyAttemptFilter.values()[in.readInt()];
		}
		
		public ThirdPartyAttemptFilter[] newArray(int size)
		{
			return new ThirdPartyAttemptFilter[size];
		}
	};
	
}
