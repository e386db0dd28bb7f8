package com.belredex.allysian.ui.groups.profile.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.data.AltazoDataObject;

/**
 * Settings section that pairs an enabled flag with its SettingsAction settings. Fields are written to the
 * Parcel in the order settings then enabled, and read back in the same order.
 */
public class ActionItem extends AltazoDataObject implements Parcelable {

    public ActionItem() {

    }

    protected SettingsAction settings;
    protected Boolean enabled;

    public ActionItem(SettingsAction settings, Boolean enabled) {
        this.settings = settings;
        this.enabled = enabled;
    }

    public Boolean getEnabled() {
        // Unlike PagePostSettings, this has no true default, so an unset flag goes through the
        // superclass's default.
        return internalGetBoolean(this.enabled);
    }

    /** The enabled flag as its callers test it. */
    public boolean isEnabled() {
        Boolean value = getEnabled();
        return value != null && value;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public SettingsAction getSettings() {
        // Passes SettingsAction.class so the helper knows the expected type of the
        // stored object.
        return internalGetCustomObj(this.settings, SettingsAction.class);
    }

    public void setSettings(SettingsAction settings) {
        this.settings = settings;
    }

    @Override
    public String toString() {
        return "ActionItem{" +
                "settings=" + settings +
                ", enabled=" + enabled +
                "} " + super.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A nested Parcelable, so SettingsAction must keep its own write and read order
        // matched.
        dest.writeParcelable(this.settings, flags);
        dest.writeValue(this.enabled);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        ActionItem that = (ActionItem) o;

        if (settings != null ? !settings.equals(that.settings) : that.settings != null)
            return false;
        // Both flags null counts as equal.
        return enabled != null ? enabled.equals(that.enabled) : that.enabled == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (settings != null ? settings.hashCode() : 0);
        result = 31 * result + (enabled != null ? enabled.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written to the Parcel.
        return 0;
    }

    protected ActionItem(Parcel in) {
        super(in);
        // The class loader passed here must be able to load SettingsAction, or the
        // nested object cannot be read.
        this.settings = in.readParcelable(SettingsAction.class.getClassLoader());
        this.enabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ActionItem> CREATOR = new Parcelable.Creator<ActionItem>() {
        public ActionItem createFromParcel(Parcel source) {
            return new ActionItem(source);
        }

        public ActionItem[] newArray(int size) {
            return new ActionItem[size];
        }
    };
}
