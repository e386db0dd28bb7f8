/*
 * Holds a batch of cached trilat samples under a udid, together with a source time and a minimum
 * sample count, and carries it between Android components as a Parcel. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them, after the superclass has handled
 * its own part, so the two methods must always change together. Equality and hashing cover the
 * superclass state plus all four fields, each null-safe, and the sample lists are compared element
 * by element through List.equals.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.session.StopWatch;

import java.util.List;

/**
 * Wrapper object for storing a list of cached samples.
 *
 */
public class TrilatCacheRequest extends AltazoDataObject {

    // Private Constants //

    private static final long serialVersionUID = -3474849186352800674L;

    // Protected Properties //

    protected String udid; // Unique device id
    /**
     * Boxed types let these fields stay unset; the Parcel code moves them with writeValue and
     * readValue so a null comes back as null instead of a default number.
     */
    protected Long sourceTime; // Time for this sample request
    protected Integer minimumSampleSize; // Minimum number of samples per device in this request
    protected List<TrilatCacheSample> samples; // List of raw samples in this request


    // Constructors //

    public TrilatCacheRequest() { }

    /**
     * Copies field references only: the samples list is shared with the source instance, so adding
     * to or removing from it through one object shows in the other.
     */
    public TrilatCacheRequest(TrilatCacheRequest instance) {
        super(instance);
        this.udid = instance.udid;
        this.sourceTime = instance.sourceTime;
        this.minimumSampleSize = instance.minimumSampleSize;
        this.samples = instance.samples;
    }

    /**
     * Reads the superclass state first, then udid, sourceTime, minimumSampleSize and samples,
     * matching writeToParcel; reordering either side shifts every later field. Samples are rebuilt
     * with TrilatCacheSample.CREATOR, so each element comes back as a TrilatCacheSample.
     */
    protected TrilatCacheRequest(Parcel in) {
        super(in);
        this.udid = in.readString();
        this.sourceTime = (Long)in.readValue(Long.class.getClassLoader());
        this.minimumSampleSize = (Integer)in.readValue(Integer.class.getClassLoader());
        this.samples = in.createTypedArrayList(TrilatCacheSample.CREATOR);
    }

    // toString(), equals(), hashCode() //

    @Override
    public String toString() {
        // Builds the text by joining separator pieces from AltazoTypeToken.g and StopWatch.g with
        // each field value in turn, then appends the superclass text at the end.
        return new StringBuilder().insert(0, AltazoTypeToken.g("")).append(udid)
                .append('\'').append(StopWatch.g("")).append(sourceTime)
                .append(AltazoTypeToken.g("")).append(minimumSampleSize)
                .append(StopWatch.g("")).append(samples).append(AltazoTypeToken.g(""))
                .append(super.toString()).toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TrilatCacheRequest)) return false;
        if (!super.equals(o)) return false;

        TrilatCacheRequest that = (TrilatCacheRequest) o;

        if (udid != null ? !udid.equals(that.udid) : that.udid != null) return false;
        if (sourceTime != null ? !sourceTime.equals(that.sourceTime) : that.sourceTime != null)
            return false;
        if (minimumSampleSize != null ? !minimumSampleSize.equals(that.minimumSampleSize) : that.minimumSampleSize != null)
            return false;
        return samples != null ? samples.equals(that.samples) : that.samples == null;
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash and folds in each field with the multiply-by-31 step,
        // counting null as 0; for example a superclass hash of 1 with all four fields null gives
        // 31^4 = 923521.
        int result = super.hashCode();
        result = 31 * result + (udid != null ? udid.hashCode() : 0);
        result = 31 * result + (sourceTime != null ? sourceTime.hashCode() : 0);
        result = 31 * result + (minimumSampleSize != null ? minimumSampleSize.hashCode() : 0);
        result = 31 * result + (samples != null ? samples.hashCode() : 0);
        return result;
    }

    // Getters & Setters //

    public String getUdid() {
        return internalGetString(udid);
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public Long getSourceTime() {
        return internalGetLong(sourceTime);
    }

    public void setSourceTime(Long sourceTime) {
        this.sourceTime = sourceTime;
    }

    public Integer getMinimumSampleSize() {
        return internalGetInteger(minimumSampleSize);
    }

    public void setMinimumSampleSize(Integer minimumSampleSize) {
        this.minimumSampleSize = minimumSampleSize;
    }

    public List<TrilatCacheSample> getSamples() {
        return internalGetList(samples);
    }

    public void setSamples(List<TrilatCacheSample> samples) {
        this.samples = samples;
    }

    // Parcelable Methods //

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TrilatCacheRequest> CREATOR = new Parcelable.Creator<TrilatCacheRequest>() {
        @Override
        public TrilatCacheRequest createFromParcel(Parcel in) {
            return new TrilatCacheRequest(in);
        }

        @Override
        public TrilatCacheRequest[] newArray(int size) {
            return new TrilatCacheRequest[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(udid);
        out.writeValue(sourceTime);
        out.writeValue(minimumSampleSize);
        out.writeTypedList(samples);
    }

}
