/*
 * Lists region kinds, NATIONAL through ZONE, plus a NULL sentinel that serves as both default and
 * null value, and parcels each kind by ordinal.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum RegionClass
  implements IAltazoEnum, Parcelable
{
  NATIONAL, STATE, COUNTY, METRO_AREA, CITY, NEIGHBORHOOD, TERRITORY, CUSTOM, ZONE, NULL;

  public static RegionClass valueOfOrNull(String s)
  {
    try {
      return valueOf(s);
    } catch (Exception e) {
    }
    return null;
  }

  public RegionClass getDefaultValue()
  {
    return NULL;
  }

  public RegionClass getNullValue() {
    return NULL;
  }

  public static Parcelable.Creator<RegionClass> CREATOR
    = new Parcelable.Creator<RegionClass>() {
    public RegionClass createFromParcel(Parcel in) {
      // Rebuilds the constant by its position in values(): CITY is stored as 4 and read back as
      // CITY, and anything outside 0 to 9 throws ArrayIndexOutOfBoundsException.
      return values()[in.readInt()];
    }

    @Override
    public RegionClass[] newArray(int size) {
      return new RegionClass[size];
    }
  };

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int i)
  {
    // The order of the constants must stay fixed for stored ordinals to keep their meaning.
    parcel.writeInt(ordinal());
  }
}
