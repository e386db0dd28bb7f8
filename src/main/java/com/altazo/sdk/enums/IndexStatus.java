/*
 * Lists index states with a NULL sentinel and carries them across Android parcels by ordinal.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum IndexStatus
  implements IAltazoEnum, Parcelable
{
  NEW, UPDATING, INDEXED, NULL;

  public static IndexStatus valueOfOrNull(String img)
  {
    try {
      // Any failure, whether an unknown or wrongly cased name or a null argument, ends in Java
      // null rather than NULL: valueOfOrNull("INDEXED") gives INDEXED, and "indexed" gives null.
      return valueOf(img);
    } catch (Exception e) {
    }
    return null;
  }

  public IndexStatus getDefaultValue()
  {
    return NULL;
  }

  public IndexStatus getNullValue() {
    return NULL;
  }

  public static Parcelable.Creator<IndexStatus> CREATOR
    = new Parcelable.Creator<IndexStatus>() {
    public IndexStatus createFromParcel(Parcel in) {
      return values()[in.readInt()];
    }

    @Override
    public IndexStatus[] newArray(int size) {
      return new IndexStatus[size];
    }
  };

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int i)
  {
    parcel.writeInt(ordinal());
  }
}
