/*
 * Holds a single post-enabled flag and parcels it after the AltazoDataObject state. The flag
 * starts as true from its field initializer, so the no-argument constructor yields an enabled
 * setting, and getEnabled passes true as an extra argument to internalGetBoolean.
 */
package com.belredex.allysian.ui.groups.profile.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.data.AltazoDataObject;

public class PagePostSettings extends AltazoDataObject implements Parcelable {
    public PagePostSettings() {

    }

    /**
     * Boxed, so it can become null through setEnabled(null) or a parcel carrying null. The
     * initializer runs before any constructor body, so PagePostSettings(boolean) overwrites it.
     */
    protected Boolean postEnabled = true;

    /**
     * The primitive argument is autoboxed, so this constructor never leaves the flag null.
     */
    public PagePostSettings(boolean enabled) {
        setEnabled(enabled);
    }

    public Boolean getEnabled() {
        return internalGetBoolean(this.postEnabled, true);
    }

    public void setEnabled(Boolean enabled) {
        this.postEnabled = enabled;
    }

    @Override
    public String toString() {
        return "PageChatSettings{" +
                ", enabled=" + postEnabled +
                "} " + super.toString();
    }

    /**
     * writeValue keeps a null flag as null instead of turning it into false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.postEnabled);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        PagePostSettings that = (PagePostSettings) o;

        if (postEnabled != null ? !postEnabled.equals(that.postEnabled) : that.postEnabled != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (postEnabled != null ? postEnabled.hashCode() : 0);
        return result;
    }

    /**
     * No file descriptors are written, so no content flags are set.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The initializer sets true first and the value read from the parcel then replaces it, so a
     * parcel holding null yields null, not true.
     */
    protected PagePostSettings(Parcel in) {
        super(in);
        this.postEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<PagePostSettings> CREATOR = new Parcelable.Creator<PagePostSettings>() {
        public PagePostSettings createFromParcel(Parcel source) {
            return new PagePostSettings(source);
        }

        public PagePostSettings[] newArray(int size) {
            return new PagePostSettings[size];
        }
    };
}
