/*
 * Lists ticket actions alphabetically, which puts NULL at ordinal 2, and parcels each as its
 * ordinal. NULL is both the default and the null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum TicketActionType implements IAltazoEnum, Parcelable
{
	COMPLETED,
	GIFTED,
	NULL,
	PURCHASED,
	REDEEMED,
	SUMATION,
	USERS_PLAYED;
	
	@Override
	public TicketActionType getDefaultValue()
	{
		return NULL;
	}
	
	@Override
	public TicketActionType getNullValue()
	{
		return NULL;
	}
	
	public static TicketActionType valueOfOrNull( final String value )
	{
		try
		{
			// Only exact constant names such as SUMATION or USERS_PLAYED match. Anything else,
			// including a null string, returns Java null instead of the NULL constant.
			return TicketActionType.valueOf( value );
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
	
	public static Parcelable.Creator<TicketActionType> CREATOR = new Parcelable.Creator<TicketActionType>() 
	{
		public TicketActionType createFromParcel(Parcel in) 
		{
			return TicketActionType.values()[in.readInt()];
		}
		
		public TicketActionType[] newArray(int size)
		{
			return new TicketActionType[size];
		}
	};
	
}
