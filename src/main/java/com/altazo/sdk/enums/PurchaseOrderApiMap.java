/*
 * Names purchase order fields for API maps, from ID to OFFER_REDEEMABLE_END, followed by a NULL
 * sentinel.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum PurchaseOrderApiMap implements IAltazoEnum, Parcelable
{
  ID, CREATED, UPDATED, DELETED, SEARCH_TAGS, ACTIVE, CUSTOMER_ID, CUSTOMER_DISPLAY, OFFER_ACTIVATED, OFFER_EXPIRES, OFFER_TITLE, OFFER_SUBTITLE, OFFER_DETAILS, OFFER_TYPE, SPECIAL_OFFER_TYPE, OFFER_VISIBILITY, OFFER_REDEEMABLE_START, OFFER_REDEEMABLE_END, NULL;

  /**
   * The default, null, lookup and parcel-reading members below all answer with PurchaseItemApiMap
   * values, not with constants of this enum.
   */
  @Override
  public PurchaseItemApiMap getDefaultValue()
  {
    return PurchaseItemApiMap.NULL;
  }

  @Override
  public PurchaseItemApiMap getNullValue()
  {
    return PurchaseItemApiMap.NULL;
  }

  public static PurchaseItemApiMap valueOfOrNull(String img)
  {
    try {
      // Resolves the name against PurchaseItemApiMap, and a name that type lacks, or null, is
      // caught and returns Java null.
      return PurchaseItemApiMap.valueOf(img);
    } catch (Exception e) {
    }
    return null;
  }
  public static Creator<PurchaseItemApiMap> CREATOR  = new Creator<PurchaseItemApiMap>() {
    @Override
    public PurchaseItemApiMap createFromParcel(Parcel in) {
      return PurchaseItemApiMap.values()[in.readInt()];
    }

    @Override
    public PurchaseItemApiMap[] newArray(int size) {
      return new PurchaseItemApiMap[size];
    }
  };

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int i) {
    // Writes this enum's ordinal, for example 0 for ID and 18 for NULL.
    parcel.writeInt(ordinal());
  }
}
