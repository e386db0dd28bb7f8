/*
 * Lists theme descriptor fields alphabetically, which puts NULL at ordinal 5 between LIKES and
 * OWNER_DISPLAY. Values cross Parcels as ordinals, and NULL is both the default and the null
 * value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum ThemeDescriptorApiMap implements IAltazoEnum, Parcelable
{
	CREATED,
	DESCRIPTION,
	DISLIKES,
	DISTANCE,
	LIKES,
	NULL,
	OWNER_DISPLAY,
	TITLE,
	UPDATED;
	
	@Override
	public ThemeDescriptorApiMap getDefaultValue()
	{
		return NULL;
	}
	
	@Override
	public ThemeDescriptorApiMap getNullValue()
	{
		return NULL;
	}
	
	public static ThemeDescriptorApiMap valueOfOrNull( final String value )
	{
		try
		{
			return ThemeDescriptorApiMap.valueOf( value );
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
		// TITLE is written as 7. Adding a constant in alphabetical position before it would shift
		// every later ordinal, so an existing 7 would decode as a different constant.
		dest.writeInt( this.ordinal() );
	}
	
	public static Parcelable.Creator<ThemeDescriptorApiMap> CREATOR = new Parcelable.Creator<ThemeDescriptorApiMap>() 
	{
		public ThemeDescriptorApiMap createFromParcel(Parcel in) 
		{
			return ThemeDescriptorApiMap.values()[in.readInt()];
		}
		
		public ThemeDescriptorApiMap[] newArray(int size)
		{
			return new ThemeDescriptorApiMap[size];
		}
	};
	
}
