/*
 * Enumerates index modes, each written to a Parcel as its ordinal and read back by indexing
 * values(). NULL serves as both the default and the null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum SearchIndexMode implements IAltazoEnum, Parcelable
{
	RDS,
	LUCENE,
	CLOUDINDEX,
	NULL;
	
	@Override
	public SearchIndexMode getDefaultValue()
	{
		return NULL;
	}
	
	@Override
	public SearchIndexMode getNullValue()
	{
		return NULL;
	}
	
	public static SearchIndexMode valueOfOrNull( final String value )
	{
		try
		{
			// valueOf matches the exact constant name, so "lucene" or a null string makes it
			// throw. The catch then returns Java null rather than NULL.
			return SearchIndexMode.valueOf( value );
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
	
	public static Parcelable.Creator<SearchIndexMode> CREATOR = new Parcelable.Creator<SearchIndexMode>() 
	{
		public SearchIndexMode createFromParcel(Parcel in) 
		{
			return SearchIndexMode.values()[in.readInt()];
		}
		
		public SearchIndexMode[] newArray(int size)
		{
			return new SearchIndexMode[size];
		}
	};
	
}
