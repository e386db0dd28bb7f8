/*
 * Lists time filters from ALL to ACTIVE with NULL last, NULL serving as both the default and the
 * null value. Each value is parcelled by its ordinal.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum TimeFilter implements IAltazoEnum, Parcelable
{
	ALL,
	UPCOMING,
	PAST,
	PRESENT,
	ACTIVE,
	NULL;
	
	@Override
	public TimeFilter getDefaultValue()
	{
		return NULL;
	}
	
	@Override
	public TimeFilter getNullValue()
	{
		return NULL;
	}
	
	public static TimeFilter valueOfOrNull( final String value )
	{
		try
		{
			return TimeFilter.valueOf( value );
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
		// PAST goes out as 2 and comes back as values()[2]. describeContents reports 0 because
		// only an int, and no file descriptor, is written.
		dest.writeInt( this.ordinal() );
	}
	
	public static Parcelable.Creator<TimeFilter> CREATOR = new Parcelable.Creator<TimeFilter>() 
	{
		public TimeFilter createFromParcel(Parcel in) 
		{
			return TimeFilter.values()[in.readInt()];
		}
		
		public TimeFilter[] newArray(int size)
		{
			return new TimeFilter[size];
		}
	};
	
}
