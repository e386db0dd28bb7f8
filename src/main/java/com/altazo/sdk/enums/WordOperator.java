/*
 * Lists the word operators AND and OR with a NULL sentinel, resolves them by name with null on
 * failure, and parcels them as ordinals.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum WordOperator implements IAltazoEnum, Parcelable
{
  AND, OR, NULL;

  public static WordOperator valueOfOrNull(String img)
  {
    try {
      // "OR" gives OR, while "or", "NOT" or null makes valueOf throw, and the catch returns Java
      // null.
      return valueOf(img);
    } catch (Exception e) {
    }
    return null;
  }

  public WordOperator getDefaultValue()
  {
    return NULL;
  }

  public WordOperator getNullValue() {
    return NULL;
  }

  public static Creator<WordOperator> CREATOR  = new Creator<WordOperator>() {
    @Override
    public WordOperator createFromParcel(Parcel in) {
      // AND is read from 0, OR from 1 and NULL from 2.
      return WordOperator.values()[in.readInt()];
    }

    @Override
    public WordOperator[] newArray(int size) {
      return new WordOperator[size];
    }
  };

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeInt(ordinal());
  }
}
