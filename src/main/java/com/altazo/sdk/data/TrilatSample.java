package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.google.gson.annotations.Until;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Object representing a playfield anchor sample.  The base object is a simple object with an ID and an RSSI.
 *
 */
public class TrilatSample extends AltazoDataObject  {

    // Private Constants //

    private static final long serialVersionUID = 1431671076299950588L;

    // Protected Properties //

    @Until(3.14) @Deprecated protected String avatarId; // Id of the object being sampled
    @Since(3.141) protected String deviceId; // Id of the actual physical device being scanned
    protected Integer[] rssi; // Array of RSSI values for this sample
    protected Double filteredRssi;

    // Constructors //

    public TrilatSample() { }

    public TrilatSample(TrilatSample instance) {
        super(instance);
        this.avatarId = instance.avatarId;
        this.deviceId = instance.deviceId;
        this.rssi = instance.rssi;
        this.filteredRssi = instance.filteredRssi;
    }

    protected TrilatSample(Parcel in) {
        super(in);
        this.avatarId = in.readString();
        this.deviceId = in.readString();
        // Parcel.readArray always yields an Object[], so copy it into an Integer[]
        Object[] rssiValues = in.readArray(Integer[].class.getClassLoader());
        this.rssi = rssiValues != null ? Arrays.copyOf(rssiValues, rssiValues.length, Integer[].class) : null;
        this.filteredRssi = (Double)in.readValue(Double.class.getClassLoader());
    }

    // Public Methods //

    @Deprecated
    public String getAvatarId() {
        return internalGetString(this.avatarId);
    }

    @Deprecated
    public void setAvatarId(String avatarId) {
        this.avatarId = avatarId;
    }

    public String getDeviceId() {
        return internalGetString(this.deviceId);
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Integer[] getRssi() {
        return internalGetArray(new AtomicReference<Integer[]>(this.rssi), Integer.class);
    }

    public void setRssi(Integer[] rssi) {
        this.rssi = rssi;
    }

    public Double getFilteredRssi() {
        return internalGetDouble(this.filteredRssi, 0D);
    }

    public void setFilteredRssi(Double rssi) {
        this.filteredRssi = rssi;
    }


    // Parcelable Methods //

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TrilatSample> CREATOR = new Parcelable.Creator<TrilatSample>() {
        @Override
        public TrilatSample createFromParcel(Parcel in) {
            return new TrilatSample(in);
        }

        @Override
        public TrilatSample[] newArray(int size) {
            return new TrilatSample[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(this.avatarId);
        out.writeString(this.deviceId);
        out.writeArray(this.rssi);
        out.writeValue(this.filteredRssi);
    }
}
