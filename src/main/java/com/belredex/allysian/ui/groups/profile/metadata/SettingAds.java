/*
 * Wraps one nullable mission id and parcels it after the AltazoDataObject state. The getter
 * returns it through the inherited internalGetId helper. equals, hashCode and the parcel methods
 * all work on that single field on top of the parent's state.
 */
package com.belredex.allysian.ui.groups.profile.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.data.AltazoDataObject;

public class SettingAds extends AltazoDataObject implements Parcelable {
    /**
     * Boxed, so null means no mission id is set. writeValue/readValue preserve that null across a
     * parcel.
     */
    protected Long missionId;

    public SettingAds() {
        super();
    }

    public SettingAds(Long missionId) {
        this.missionId = missionId;
    }

    public Long getMissionId() {
        return internalGetId(this.missionId);
    }

    public void setMissionId(Long missionId) {
        this.missionId = missionId;
    }

    @Override
    public String toString() {
        return "SettingAds{" +
                "missionId=" + missionId +
                "} " + super.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.missionId);
    }

    /**
     * Two instances match only when the parent state matches and the ids are equal or both null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        SettingAds that = (SettingAds) o;

        return missionId != null ? missionId.equals(that.missionId) : that.missionId == null;

    }

    /**
     * For example, with parent hash h and missionId 5 the result is 31*h + 5, since
     * Long.hashCode(5) is 5; a null id gives 31*h.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (missionId != null ? missionId.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        // No special contents such as file descriptors are written.
        return 0;
    }

    /**
     * Reads the one value written after the parent part. Adding a field means changing both this
     * constructor and writeToParcel in the same order.
     */
    protected SettingAds(Parcel in) {
        super(in);
        this.missionId = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Creator<SettingAds> CREATOR = new Creator<SettingAds>() {
        public SettingAds createFromParcel(Parcel source) {
            return new SettingAds(source);
        }

        public SettingAds[] newArray(int size) {
            return new SettingAds[size];
        }
    };
}
