/*
 * Enumerates module kinds, ALL among them, and parcels each as its ordinal, which CREATOR restores
 * from values(); both ends need the same constant order.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum ModuleType implements IAltazoEnum, Parcelable {
    ALL, COMMON, MEDIA, OFFER, GAME, SOCIAL, CONSUMER_WEBSITE, NULL;

    public static Parcelable.Creator<ModuleType> CREATOR = new Parcelable.Creator<ModuleType>() {
        public ModuleType createFromParcel(Parcel in) {
            // For example 2 decodes to MEDIA and 7 to NULL; any other int outside 0 to 7 throws.
            return ModuleType.values()[in.readInt()];
        }

        public ModuleType[] newArray(int size) {
            return new ModuleType[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int arg1) {
        dest.writeInt(this.ordinal());
    }

    public ModuleType getDefaultValue() {
        return NULL;
    }

    public ModuleType getNullValue() {
        return NULL;
    }

    public static ModuleType valueOfOrNull(String value){
        try {
            // Case-sensitive; null or unmatched names yield null.
            return ModuleType.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }
}
