package com.belredex.allysian.ui.groups.profile.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.data.AltazoDataObject;

/**
 * Settings section that pairs an enabled flag with its SettingAds settings. Fields are written to the
 * Parcel in the order settings then enabled, and read back in the same order.
 */
public class AdsItem extends AltazoDataObject implements Parcelable {

    public AdsItem() {

    }

    protected SettingAds settings;
    protected Boolean enabled;

    public AdsItem(SettingAds settings, Boolean enabled) {
        this.settings = settings;
        this.enabled = enabled;
    }

    public Boolean getEnabled() {
        // Unlike PagePostSettings, this has no true default, so an unset flag goes through the
        // superclass's default.
        return internalGetBoolean(this.enabled);
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public SettingAds getSettings() {
        // Passes SettingAds.class so the helper knows the expected type of the
        // stored object.
        return internalGetCustomObj(this.settings, SettingAds.class);
    }

    public void setSettings(SettingAds settings) {
        this.settings = settings;
    }

    @Override
    public String toString() {
        return "AdsItem{" +
                "settings=" + settings +
                ", enabled=" + enabled +
                "} " + super.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A nested Parcelable, so SettingAds must keep its own write and read order
        // matched.
        dest.writeParcelable(this.settings, flags);
        dest.writeValue(this.enabled);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        AdsItem that = (AdsItem) o;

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
        // Holds no file descriptors, so no special contents are reported.
        return 0;
    }

    protected AdsItem(Parcel in) {
        super(in);
        // The class loader passed here must be able to load SettingAds, or the
        // nested object cannot be read.
        this.settings = in.readParcelable(SettingAds.class.getClassLoader());
        this.enabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<AdsItem> CREATOR = new Parcelable.Creator<AdsItem>() {
        public AdsItem createFromParcel(Parcel source) {
            return new AdsItem(source);
        }

        public AdsItem[] newArray(int size) {
            return new AdsItem[size];
        }
    };
}
