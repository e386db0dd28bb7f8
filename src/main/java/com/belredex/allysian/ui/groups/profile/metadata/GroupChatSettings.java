package com.belredex.allysian.ui.groups.profile.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.data.AltazoDataObject;

/**
 * Chat-permission settings. A new instance starts with chat enabled because of the field
 * initializer.
 */
public class GroupChatSettings extends AltazoDataObject implements Parcelable {
    public GroupChatSettings() {
    }

    public GroupChatSettings(boolean enabled) {
        setEnabled(enabled);
    }

    /**
     * Defaults to true for objects built with a constructor. The parcel constructor overwrites it
     * with whatever was written, which may be null.
     */
    protected Boolean chatEnabled = true;

    public Boolean getEnabled() {
        // Passes true as the fallback to the base helper.
        return internalGetBoolean(chatEnabled, true);
    }

    public void setEnabled(Boolean enabled) {
        this.chatEnabled = enabled;
    }

    @Override
    public String toString() {
        return "GroupChatSettings{" +
               ", enabled=" + chatEnabled +
               "} " + super.toString();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base state, matching the read order in the parcel constructor.
        dest.writeValue(this.chatEnabled);
    }

    protected GroupChatSettings(Parcel in) {
        super(in);
        this.chatEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Creator<GroupChatSettings> CREATOR = new Creator<GroupChatSettings>() {
        public GroupChatSettings createFromParcel(Parcel source) {
            return new GroupChatSettings(source);
        }

        public GroupChatSettings[] newArray(int size) {
            return new GroupChatSettings[size];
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
                GroupChatSettings that = (GroupChatSettings) o;

                // A null flag equals only another null flag, even though the getter falls back to
                // true.
                result = chatEnabled != null
                         ? chatEnabled.equals(that.chatEnabled)
                         : that.chatEnabled == null;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (chatEnabled != null ? chatEnabled.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
