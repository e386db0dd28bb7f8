/*
 * Lists network kinds and parcels each by ordinal. Both getDefaultValue and getNullValue return
 * UNKNOWN, so neither of them ever returns the NULL constant.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum SupportedNetwork implements IAltazoEnum, Parcelable
{
	FACEBOOK,
	TWITTER,
	CLEAR,
	USERNAME,
	PHONE,
	PHONE_V2,
	EMAIL,
	UNKNOWN,
	CUSTOM,
	CUSTOM_SECURE,
	APPLE,
	NULL;
	
	@Override
	public SupportedNetwork getDefaultValue()
	{
		return UNKNOWN;
	}
	
	@Override
	public SupportedNetwork getNullValue()
	{
		return UNKNOWN;
	}
	
	public static SupportedNetwork valueOfOrNull( final String value )
	{
		try
		{
			// An unmatched or null name returns Java null, not UNKNOWN or NULL. Callers that want
			// UNKNOWN as a fallback must substitute getNullValue themselves.
			return SupportedNetwork.valueOf( value );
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
		// APPLE is written as 10 and NULL as 11, and CREATOR reads these back by indexing
		// values().
		dest.writeInt( this.ordinal() );
	}
	
	public static Parcelable.Creator<SupportedNetwork> CREATOR = new Parcelable.Creator<SupportedNetwork>() 
	{
		public SupportedNetwork createFromParcel(Parcel in) 
		{
			return SupportedNetwork.values()[in.readInt()];
		}
		
		public SupportedNetwork[] newArray(int size)
		{
			return new SupportedNetwork[size];
		}
	};
	
}
