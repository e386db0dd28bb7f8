/*
 * Stores a single flag for whether posting is enabled and parcels it after the inherited state.
 * The flag starts as true. getEnabled passes true as the fallback argument to internalGetBoolean,
 * and equals and hashCode extend the parent's result with this one field.
 */
package com.belredex.allysian.ui.groups.profile.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.data.AltazoDataObject;

public class GroupPostSettings extends AltazoDataObject implements Parcelable {
    public GroupPostSettings() {
    }

    public GroupPostSettings(boolean enabled) {
        setEnabled(enabled);
    }

    /**
     * Defaults to true at construction, but setEnabled accepts null and can clear it.
     */
    protected Boolean postEnabled = true;

    public Boolean getEnabled() {
        return internalGetBoolean(postEnabled, true);
    }

    public void setEnabled(Boolean enabled) {
        this.postEnabled = enabled;
    }

    @Override
    public String toString() {
        return "GroupChatSettings{" +
               ", enabled=" + postEnabled +
               "} " + super.toString();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the parent state, matching the order the Parcel constructor reads it back;
        // writeValue keeps a null flag null.
        dest.writeValue(this.postEnabled);
    }

    protected GroupPostSettings(Parcel in) {
        super(in);
        this.postEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Creator<GroupPostSettings> CREATOR = new Creator<GroupPostSettings>() {
        public GroupPostSettings createFromParcel(Parcel source) {
            return new GroupPostSettings(source);
        }

        public GroupPostSettings[] newArray(int size) {
            return new GroupPostSettings[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        boolean result;
        if ((o == this)) {
            result = true;
        } else if ((o == null) || (getClass() != o.getClass())) {
            result = false;
        } else {
            if (!super.equals(o)) {
                result = false;
            } else {
                GroupPostSettings that = (GroupPostSettings) o;

                // Null-safe comparison: both flags null counts as equal, and one null against a
                // value counts as unequal.
                result = postEnabled != null
                         ? postEnabled.equals(that.postEnabled)
                         : that.postEnabled == null;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Extends the parent hash by 31 plus the flag's hash, using 0 when the flag is null, which
        // stays consistent with equals.
        result = 31 * result + (postEnabled != null ? postEnabled.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
