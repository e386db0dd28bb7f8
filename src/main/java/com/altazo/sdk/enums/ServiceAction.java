/*
 * Lists service actions in alphabetical order, which puts NULL at ordinal 4, and passes them
 * through Parcels by ordinal. NULL is both the default and the null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum ServiceAction implements IAltazoEnum, Parcelable
{
	ADD_GIFT,
	ADD_TICKET,
	DAY_PREMIUM,
	MONTH_PREMIUM,
	NULL,
	WEEK_PREMIUM;
	
	@Override
	public ServiceAction getDefaultValue()
	{
		return NULL;
	}
	
	@Override
	public ServiceAction getNullValue()
	{
		return NULL;
	}
	
	public static ServiceAction valueOfOrNull( final String value )
	{
		try
		{
			return ServiceAction.valueOf( value );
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
	
	public static Parcelable.Creator<ServiceAction> CREATOR = new Parcelable.Creator<ServiceAction>() 
	{
		public ServiceAction createFromParcel(Parcel in) 
		{
			// The int read here must be a position in values(). 5 gives WEEK_PREMIUM, while 6 or a
			// negative number throws ArrayIndexOutOfBoundsException.
			return ServiceAction.values()[in.readInt()];
		}
		
		public ServiceAction[] newArray(int size)
		{
			return new ServiceAction[size];
		}
	};
	
}
