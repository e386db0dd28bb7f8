/*
 * Holds a single filter string and parcels it after the AltazoDataObject state.
 * RecognitionWidgetItem nests it as its settings object through writeParcelable/readParcelable,
 * which rely on the CREATOR field here. equals and hashCode compare the filter on top of the
 * parent's state.
 */
package com.belredex.allysian.ui.groups.profile.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.data.AltazoDataObject;

public class SettingRecognitionWidget extends AltazoDataObject implements Parcelable {

    public SettingRecognitionWidget() {
        super();
    }

    protected String filter;

    public SettingRecognitionWidget(String filter) {
        this.filter = filter;
    }

    public String getFilter() {
        return internalGetString(this.filter);
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    @Override
    public String toString() {
        return "SettingRecognitionWidget{" +
                "filter='" + filter + '\'' +
                "} " + super.toString();
    }

    /**
     * writeString accepts null, so a null filter comes back as null after a round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.filter);
    }

    /**
     * Null-safe, so two instances with null filters match when their parent state matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        SettingRecognitionWidget that = (SettingRecognitionWidget) o;

        return filter != null ? filter.equals(that.filter) : that.filter == null;

    }

    /**
     * A null filter contributes 0, which leaves 31 times the parent hash.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (filter != null ? filter.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        // No special contents such as file descriptors are written.
        return 0;
    }

    /**
     * super(in) consumes the parent's part before the filter is read, matching the write order.
     */
    protected SettingRecognitionWidget(Parcel in) {
        super(in);
        this.filter = in.readString();
    }

    public static final Parcelable.Creator<SettingRecognitionWidget> CREATOR = new Parcelable.Creator<SettingRecognitionWidget>() {
        public SettingRecognitionWidget createFromParcel(Parcel source) {
            return new SettingRecognitionWidget(source);
        }

        public SettingRecognitionWidget[] newArray(int size) {
            return new SettingRecognitionWidget[size];
        }
    };
}
