/*
 * Extends the base trilat sample with a sampling time, a network name and four more values: a
 * randomized flag, a device signature, an alternate id and a type. It is parceled by letting
 * TrilatSample write or read its own part first and then handling these six fields in one fixed
 * order, kept identical in the Parcel constructor and writeToParcel. Equality and hashing extend
 * the superclass versions with all six fields. These objects fill the samples list of
 * TrilatCacheRequest.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.PFEvent;

/**
 * Sample for storing trilat sample data in an internal cache.  This sample is similar to
 * the TrilatSample object, but it contains some more properties about the sample.
 *
 */
public class TrilatCacheSample extends TrilatSample {

    // Private Constants //

    private static final long serialVersionUID = 4042446403406018944L;

    // Protected Properties //

    protected Long time; // The sampling time
    protected String networkName; // Network name

    // Properties Added in 3.15 //

    @Since(3.15) protected Boolean randomized; // Whether or not this sample has a randomized network name
    @Since(3.15) protected String deviceSignature; // Signature of the device scanning for samples
    @Since(3.15) protected String alternateId; // Alternate id of the sample
    @Since(3.15) protected String type; // Type of the sample


    // Constructors //

    public TrilatCacheSample() { }

    /**
     * Copies each of the six field references after the superclass copy; since they are strings
     * and boxed values, which are immutable, the copy shares no mutable state through these
     * fields.
     */
    public TrilatCacheSample(TrilatCacheSample instance) {
        super(instance);
        this.time = instance.time;
        this.networkName = instance.networkName;
        this.randomized = instance.randomized;
        this.deviceSignature = instance.deviceSignature;
        this.alternateId = instance.alternateId;
        this.type = instance.type;
    }

    /**
     * Must read in the order writeToParcel writes: superclass part, then time, networkName,
     * randomized, deviceSignature, alternateId, type. A Parcel carries no field names, so a
     * mismatch silently assigns values to the wrong fields.
     */
    protected TrilatCacheSample(Parcel in) {
        super(in);
        this.time = (Long)in.readValue(Long.class.getClassLoader());
        this.networkName = in.readString();
        // readValue is used for the boxed Boolean so a null flag survives the round trip instead
        // of turning into false.
        this.randomized = (Boolean)in.readValue(Boolean.class.getClassLoader());
        this.deviceSignature = in.readString();
        this.alternateId = in.readString();
        this.type = in.readString();
    }

    // Getters / Setters //

    public Long getTime() {
        return internalGetLong(time);
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public String getNetworkName() {
        return internalGetString(networkName);
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public Boolean getRandomized() {
        return internalGetBoolean(randomized);
    }

    public void setRandomized(Boolean randomized) {
        this.randomized = randomized;
    }

    public String getDeviceSignature() {
        return internalGetString(deviceSignature);
    }

    public void setDeviceSignature(String deviceSignature) {
        this.deviceSignature = deviceSignature;
    }

    public String getAlternateId() {
        return internalGetString(alternateId);
    }

    public void setAlternateId(String alternateId) {
        this.alternateId = alternateId;
    }

    public String getType() {
        return internalGetString(type);
    }

    public void setType(String type) {
        this.type = type;
    }

    // equals(), hashCode(), toString() //

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TrilatCacheSample)) return false;
        // The superclass comparison runs first, so the base sample fields must match before any
        // field here is checked.
        if (!super.equals(o)) return false;

        TrilatCacheSample that = (TrilatCacheSample) o;

        if (time != null ? !time.equals(that.time) : that.time != null) return false;
        if (networkName != null ? !networkName.equals(that.networkName) : that.networkName != null)
            return false;
        if (randomized != null ? !randomized.equals(that.randomized) : that.randomized != null)
            return false;
        if (deviceSignature != null ? !deviceSignature.equals(that.deviceSignature) : that.deviceSignature != null)
            return false;
        if (alternateId != null ? !alternateId.equals(that.alternateId) : that.alternateId != null)
            return false;
        return type != null ? type.equals(that.type) : that.type == null;

    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals, in declaration order, each mixed in with 31 * result
        // and null counting as 0, so equal samples always hash alike.
        int result = super.hashCode();
        result = 31 * result + (time != null ? time.hashCode() : 0);
        result = 31 * result + (networkName != null ? networkName.hashCode() : 0);
        result = 31 * result + (randomized != null ? randomized.hashCode() : 0);
        result = 31 * result + (deviceSignature != null ? deviceSignature.hashCode() : 0);
        result = 31 * result + (alternateId != null ? alternateId.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Joins separator pieces from PFEvent.g and AltazoTypeToken.g with the field values, adds
        // an apostrophe after each string field, and ends with the superclass text.
        return new StringBuilder()
                .insert(0, PFEvent.g(""))
                .append(time).append(AltazoTypeToken.g("")).append(networkName).append('\'')
                .append(PFEvent.g("")).append(randomized)
                .append(AltazoTypeToken.g("")).append(deviceSignature).append('\'')
                .append(PFEvent.g("")).append(alternateId).append('\'')
                .append(AltazoTypeToken.g("")).append(type).append('\'').append(PFEvent.g(""))
                .append(super.toString()).toString();
    }


    // Parcelable Methods //

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild instances; createFromParcel hands the Parcel
     * to the protected constructor.
     */
    public static final Parcelable.Creator<TrilatCacheSample> CREATOR = new Parcelable.Creator<TrilatCacheSample>() {
        @Override
        public TrilatCacheSample createFromParcel(Parcel in) {
            return new TrilatCacheSample(in);
        }

        @Override
        public TrilatCacheSample[] newArray(int size) {
            return new TrilatCacheSample[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The superclass writes first so its fields sit at the front of the Parcel, where the
        // super(in) call in the Parcel constructor expects them.
        super.writeToParcel(out, flags);
        out.writeValue(time);
        out.writeString(networkName);
        out.writeValue(randomized);
        out.writeString(deviceSignature);
        out.writeString(alternateId);
        out.writeString(type);
    }

}
