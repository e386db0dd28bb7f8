/*
 * Lists sort orders, with NULL last as both the default and the null value. Each crosses a Parcel
 * as its ordinal.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum SortFilter implements IAltazoEnum, Parcelable
{
	BUSINESS_NAME,
	DISCOUNT_PRICE,
	DISTANCE,
	SUFFLE,
	CLICKSTREAM,
	VIEWPORT,
	USERPREFS,
	TRENDING,
	NULL;
	
	@Override
	public SortFilter getDefaultValue()
	{
		return NULL;
	}
	
	@Override
	public SortFilter getNullValue()
	{
		return NULL;
	}
	
	public static SortFilter valueOfOrNull( final String value )
	{
		try
		{
			// "TRENDING" returns TRENDING. "trending", an unknown name or a null string returns
			// Java null, because valueOf's exception is caught.
			return SortFilter.valueOf( value );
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
	
	public static Parcelable.Creator<SortFilter> CREATOR = new Parcelable.Creator<SortFilter>() 
	{
		public SortFilter createFromParcel(Parcel in) 
		{
			return SortFilter.values()[in.readInt()];
		}
		
		public SortFilter[] newArray(int size)
		{
			return new SortFilter[size];
		}
	};
	
}
