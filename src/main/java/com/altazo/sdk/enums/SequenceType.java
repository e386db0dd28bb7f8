/*
 * Two sequence choices plus NULL, with NULL as both the default and the null value. Each is
 * parcelled by its ordinal.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum SequenceType implements IAltazoEnum, Parcelable
{
	FIRST_AVAILABLE,
	ALL_AVAILABLE,
	NULL;
	
	@Override
	public SequenceType getDefaultValue()
	{
		return NULL;
	}
	
	@Override
	public SequenceType getNullValue()
	{
		return NULL;
	}
	
	public static SequenceType valueOfOrNull( final String value )
	{
		try
		{
			return SequenceType.valueOf( value );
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
		// ALL_AVAILABLE is written as 1 and read back as values()[1]. The constant order here is
		// the format shared by writer and reader, so reordering constants changes what an int
		// decodes to.
		dest.writeInt( this.ordinal() );
	}
	
	public static Parcelable.Creator<SequenceType> CREATOR = new Parcelable.Creator<SequenceType>() 
	{
		public SequenceType createFromParcel(Parcel in) 
		{
			return SequenceType.values()[in.readInt()];
		}
		
		public SequenceType[] newArray(int size)
		{
			return new SequenceType[size];
		}
	};
	
}
