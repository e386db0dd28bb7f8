/*
 * Template kinds for scheduled notifications that parse from exact names, parcel as ordinals,
 * default to REPORTING and use NULL as the null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Scheduled notification template type enumeration.
 */
public enum ScheduledNotificationTemplateType implements IAltazoEnum, Parcelable {
    REPORTING,
    ACHIEVEMENT_OWNER,
    ACHIEVEMENT_TRIGGER,
    GEOFENCE_OWNER,
    GEOFENCE_TARGET,
    GEOFENCE_TRIGGER,
    GEOFENCE_HTTP_CALL,
    NULL;

    /**
     * Returns Java null, not NULL, for a null name or one differing from every constant, since the
     * valueOf exception is discarded.
     */
    public static ScheduledNotificationTemplateType valueOfOrNull(String name) {
        try {
            return valueOf(name);
        } catch (Exception e) {

        }
        return null;
    }

    public int describeContents() {
        return 0;
    }

    public static Creator<ScheduledNotificationTemplateType> CREATOR = new Creator<ScheduledNotificationTemplateType>() {

        public ScheduledNotificationTemplateType createFromParcel(Parcel parcel) {
            // Eight constants hold ordinals 0 to 7; GEOFENCE_TRIGGER goes out as 5 and returns as
            // values()[5].
            return ScheduledNotificationTemplateType.values()[parcel.readInt()];
        }

        public ScheduledNotificationTemplateType[] newArray(int size) {
            return new ScheduledNotificationTemplateType[size];
        }

    };

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(ordinal());
    }

    @Override
    public ScheduledNotificationTemplateType getDefaultValue() {
        // The default is a real template kind while the null value stays NULL, so the two differ
        // here.
        return REPORTING;
    }

    @Override
    public ScheduledNotificationTemplateType getNullValue() {
        return NULL;
    }
}
