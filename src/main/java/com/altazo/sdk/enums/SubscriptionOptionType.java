/*
 * Lists subscription option kinds, each written to a Parcel as its ordinal and rebuilt by indexing
 * values(). NULL, the last constant, is both the default and the null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum SubscriptionOptionType implements IAltazoEnum, Parcelable
{
	MISSION,
	LOCATION,
	OFFER,
	NOTIFICATION,
	REQUEST,
	STORAGE_S3,
	STORAGE_DB,
	NULL;
	
	@Override
	public SubscriptionOptionType getDefaultValue()
	{
		return NULL;
	}
	
	@Override
	public SubscriptionOptionType getNullValue()
	{
		return NULL;
	}
	
	public static SubscriptionOptionType valueOfOrNull( final String value )
	{
		try
		{
			return SubscriptionOptionType.valueOf( value );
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
	
	public static Parcelable.Creator<SubscriptionOptionType> CREATOR = new Parcelable.Creator<SubscriptionOptionType>() 
	{
		public SubscriptionOptionType createFromParcel(Parcel in) 
		{
			// STORAGE_DB is written as 6 and rebuilt here as values()[6]. Any int above 7 or below
			// 0 throws ArrayIndexOutOfBoundsException instead of mapping to NULL.
			return SubscriptionOptionType.values()[in.readInt()];
		}
		
		public SubscriptionOptionType[] newArray(int size)
		{
			return new SubscriptionOptionType[size];
		}
	};
	
}
