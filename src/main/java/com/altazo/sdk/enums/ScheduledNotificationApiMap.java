/*
 * Field keys for scheduled notification data that parse from exact names, pass through a Parcel as
 * their ordinal and report NULL as both default and null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Scheduled notification API map.
 */
public enum ScheduledNotificationApiMap implements IAltazoEnum, Parcelable {
    ID,
    CREATED,
    UPDATED,
    DELETED,
    SEARCH_TAGS,
    ACTIVE,
    BILLABLE_ENTITY_ID,
    BILLABLE_ENTITY_NAME,
    RESPONSIBLE_DISPLAY,
    SCHEDULED_DATE,
    START_DATE,
    END_DATE,
    NAME,
    DESCRIPTION,
    NULL;

    /**
     * Returns Java null, not NULL, when valueOf throws for a null name or one that does not match
     * a constant exactly.
     */
    public static ScheduledNotificationApiMap valueOfOrNull(String name) {
        try {
            return valueOf(name);
        } catch (Exception e) {

        }
        return null;
    }

    public int describeContents() {
        return 0;
    }

    public static Creator<ScheduledNotificationApiMap> CREATOR = new Creator<ScheduledNotificationApiMap>() {

        public ScheduledNotificationApiMap createFromParcel(Parcel parcel) {
            // Fifteen constants hold ordinals 0 to 14, with NULL last at 14; SCHEDULED_DATE, for
            // example, is written as 9 and read back as values()[9].
            return ScheduledNotificationApiMap.values()[parcel.readInt()];
        }

        public ScheduledNotificationApiMap[] newArray(int size) {
            return new ScheduledNotificationApiMap[size];
        }

    };

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(ordinal());
    }

    @Override
    public ScheduledNotificationApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public ScheduledNotificationApiMap getNullValue() {
        return NULL;
    }
}
