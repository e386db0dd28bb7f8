/*
 * Lists the roles CUSTOMER, RETAILER and ANY plus NULL, each parcelled by its ordinal. NULL is
 * both the default and the null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum StatusRoleType implements IAltazoEnum, Parcelable
{
	CUSTOMER,
	RETAILER,
	ANY,
	NULL;
	
	@Override
	public StatusRoleType getDefaultValue()
	{
		return NULL;
	}
	
	@Override
	public StatusRoleType getNullValue()
	{
		return NULL;
	}
	
	public static StatusRoleType valueOfOrNull( final String value )
	{
		try
		{
			// A null or unmatched string makes valueOf throw. The catch turns that into a Java
			// null return rather than the NULL constant, so callers must check for null.
			return StatusRoleType.valueOf( value );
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
	
	public static Parcelable.Creator<StatusRoleType> CREATOR = new Parcelable.Creator<StatusRoleType>() 
	{
		public StatusRoleType createFromParcel(Parcel in) 
		{
			return StatusRoleType.values()[in.readInt()];
		}
		
		public StatusRoleType[] newArray(int size)
		{
			return new StatusRoleType[size];
		}
	};
	
}
