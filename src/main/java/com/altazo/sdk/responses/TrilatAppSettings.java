/*
 * Holds a set of trilateration tuning values (three Boolean flags, a sample size, a minimum RSSI,
 * a processing type and two rolling-average counts) on top of the state inherited from
 * AltazoDataObject, and moves them across Android process boundaries. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, parent state first. equals and hashCode
 * compare and fold those same eight fields after the parent's result, so they stay consistent with
 * each other. Setters store values as given, including null. Getters pass each value through an
 * inherited internalGet helper, which decides what a null field yields.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.support.MachTimer;
import com.altazo.sdk.data.AltazoDataObject;
import com.altazo.sdk.enums.TrilatProcessingType;
import com.altazo.sdk.helpers.FieldMapper;

public class TrilatAppSettings extends AltazoDataObject  {

    /**
     * Fixes the Java serialization identity; changing it makes instances serialized under the old
     * value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -6235756520173695242L;

    /**
     * These initial values apply only to objects built with the no-arg constructor; the copy and
     * Parcel constructors overwrite every field.
     */
    protected Boolean enableCustomRegionMatching = false;
    protected Boolean enableOutsideAdjustments = true;
    protected Boolean enableQuadrantDetection = false;
    protected Integer maxSampleSize = 60;
    protected Double minRSSI = -255.00;
    /**
     * FINGERPRINT is also the second argument that getProcessingType passes to internalGetEnum, so
     * the initial value and that argument agree.
     */
    protected TrilatProcessingType processingType = TrilatProcessingType.FINGERPRINT;
    protected Integer rollingAverageInterval = 0;
    protected Integer rollingAverageMinimumLocationOccurences = 0;


    public TrilatAppSettings(){

    }
    /**
     * Copies the parent state first, then each of the eight fields by reference, which shares
     * nothing mutable because Boolean, Integer, Double and enum values are immutable.
     */
    public TrilatAppSettings(TrilatAppSettings trilatAppSettings){
        super(trilatAppSettings);
        this.processingType = trilatAppSettings.processingType;
        this.maxSampleSize = trilatAppSettings.maxSampleSize;
        this.minRSSI = trilatAppSettings.minRSSI;
        this.enableOutsideAdjustments = trilatAppSettings.enableOutsideAdjustments;
        this.enableQuadrantDetection = trilatAppSettings.enableQuadrantDetection;
        this.enableCustomRegionMatching = trilatAppSettings.enableCustomRegionMatching;
        this.rollingAverageInterval = trilatAppSettings.rollingAverageInterval;
        this.rollingAverageMinimumLocationOccurences = trilatAppSettings.rollingAverageMinimumLocationOccurences;

    }
    /**
     * Reads are order-sensitive: each read must match the writeToParcel call in the same position,
     * or later values are decoded as the wrong type.
     */
    protected TrilatAppSettings(Parcel in) {
        super(in);
        // Parcel.readValue returns null when writeValue was given null, so a null flag survives
        // the round trip instead of falling back to the initial value.
        enableCustomRegionMatching = (Boolean) in.readValue(Boolean.class.getClassLoader());
        enableOutsideAdjustments = (Boolean) in.readValue(Boolean.class.getClassLoader());
        enableQuadrantDetection = (Boolean) in.readValue(Boolean.class.getClassLoader());
        maxSampleSize = (Integer) in.readValue(Integer.class.getClassLoader());
        minRSSI = (Double) in.readValue(Double.class.getClassLoader());
        // The type arrives as a plain int ordinal where -1 stands for null; indexing values()
        // means writer and reader need the same enum constant order, and an ordinal outside the
        // range throws ArrayIndexOutOfBoundsException.
        int tmpProcessingType = in.readInt();
        processingType = tmpProcessingType == -1 ? null : TrilatProcessingType.values()[tmpProcessingType];
        rollingAverageInterval = (Integer) in.readValue(Integer.class.getClassLoader());
        rollingAverageMinimumLocationOccurences = (Integer) in.readValue(Integer.class.getClassLoader());

    }
    /**
     * Android's Parcelable contract needs this static CREATOR to rebuild instances and typed
     * arrays from a Parcel.
     */
    public static final Parcelable.Creator<TrilatAppSettings> CREATOR = new Parcelable.Creator<TrilatAppSettings>() {
        @Override
        public TrilatAppSettings createFromParcel(Parcel in) {
            return new TrilatAppSettings(in);
        }

        @Override
        public TrilatAppSettings[] newArray(int size) {
            return new TrilatAppSettings[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent is written first because the Parcel constructor calls super(in) before
        // reading any field of this class.
        super.writeToParcel(dest, flags);
        dest.writeValue(enableCustomRegionMatching);
        dest.writeValue(enableOutsideAdjustments);
        dest.writeValue(enableQuadrantDetection);
        dest.writeValue(maxSampleSize);
        dest.writeValue(minRSSI);
        // A null type is written as -1, and a constant is written as its ordinal; for example, the
        // constant at position 2 is written as 2 and read back through values()[2].
        dest.writeInt((processingType==null) ? -1 : processingType.ordinal());
        dest.writeValue(rollingAverageInterval);
        dest.writeValue(rollingAverageMinimumLocationOccurences);
    }

    @Override
    public int hashCode() {
        // Starts from the parent hash and folds each field in as 31 * result + fieldHash, with 0
        // for null; for example, a result of 1 followed by a field hash of 5 gives 36.
        int result = super.hashCode();
        result = 31 * result + (enableCustomRegionMatching != null ? enableCustomRegionMatching.hashCode() : 0);
        result = 31 * result + (enableOutsideAdjustments != null ? enableOutsideAdjustments.hashCode() : 0);
        result = 31 * result + (enableQuadrantDetection != null ? enableQuadrantDetection.hashCode() : 0);
        result = 31 * result + (maxSampleSize != null ? maxSampleSize.hashCode() : 0);
        result = 31 * result + (minRSSI != null ? minRSSI.hashCode() : 0);
        result = 31 * result + (processingType != null ? processingType.hashCode() : 0);
        result = 31 * result + (rollingAverageInterval != null ? rollingAverageInterval.hashCode() : 0);
        result = 31 * result + (rollingAverageMinimumLocationOccurences != null ? rollingAverageMinimumLocationOccurences.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass is never
        // equal to a plain TrilatAppSettings.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        TrilatAppSettings that = (TrilatAppSettings) o;

        if (enableCustomRegionMatching != null ? !enableCustomRegionMatching.equals(that.enableCustomRegionMatching) : that.enableCustomRegionMatching != null)
            return false;
        if (enableOutsideAdjustments != null ? !enableOutsideAdjustments.equals(that.enableOutsideAdjustments) : that.enableOutsideAdjustments != null)
            return false;
        if (enableQuadrantDetection != null ? !enableQuadrantDetection.equals(that.enableQuadrantDetection) : that.enableQuadrantDetection != null)
            return false;
        if (maxSampleSize != null ? !maxSampleSize.equals(that.maxSampleSize) : that.maxSampleSize != null)
            return false;
        if (minRSSI != null ? !minRSSI.equals(that.minRSSI) : that.minRSSI != null) return false;
        // Identity comparison is enough for enum constants and also treats two null types as
        // equal.
        if (processingType != that.processingType) return false;
        if (rollingAverageInterval != null ? !rollingAverageInterval.equals(that.rollingAverageInterval) : that.rollingAverageInterval != null)
            return false;
        return rollingAverageMinimumLocationOccurences != null ? rollingAverageMinimumLocationOccurences.equals(that.rollingAverageMinimumLocationOccurences) : that.rollingAverageMinimumLocationOccurences == null;
    }

    @Override
    public String toString() {
        // Builds the text from strings returned by the decodeString calls, interleaved with the
        // field values in declaration order, and ends with the parent's toString.
        return new StringBuilder()
                .insert(0, FieldMapper.decodeString(""))
                .append(enableCustomRegionMatching)
                .append(MachTimer.decodeString(""))
                .append(enableOutsideAdjustments)
                .append(FieldMapper.decodeString(""))
                .append(enableQuadrantDetection)
                .append(MachTimer.decodeString(""))
                .append(maxSampleSize)
                .append(FieldMapper.decodeString(""))
                .append(minRSSI)
                .append(MachTimer.decodeString(""))
                .append(processingType)
                .append(FieldMapper.decodeString(""))
                .append(rollingAverageInterval)
                .append(MachTimer.decodeString(""))
                .append(rollingAverageMinimumLocationOccurences)
                .append(FieldMapper.decodeString(""))
                .append(super.toString())
                .toString();
    }

    /**
     * @return The enableCustomRegionMatching
     */
    public Boolean getEnableCustomRegionMatching() {
        // This and the other getters return what the inherited helper makes of the stored value,
        // so null handling lives in AltazoDataObject.
        return internalGetBoolean(enableCustomRegionMatching);
    }

    /**
     * @param enableCustomRegionMatching The enableCustomRegionMatching
     */
    public void setEnableCustomRegionMatching(Boolean enableCustomRegionMatching) {
        // No check is made: null is stored, written to a parcel as null and counted as 0 in
        // hashCode.
        this.enableCustomRegionMatching = enableCustomRegionMatching;
    }

    /**
     * @return The enableOutsideAdjustments
     */
    public Boolean getEnableOutsideAdjustments() {
        return internalGetBoolean(enableOutsideAdjustments);
    }

    /**
     * @param enableOutsideAdjustments The enableOutsideAdjustments
     */
    public void setEnableOutsideAdjustments(Boolean enableOutsideAdjustments) {
        this.enableOutsideAdjustments = enableOutsideAdjustments;
    }

    /**
     * @return The enableQuadrantDetection
     */
    public Boolean getEnableQuadrantDetection() {
        // The value read through internalGetBoolean can differ from the raw field that equals and
        // hashCode use.
        return internalGetBoolean(enableQuadrantDetection);
    }

    /**
     * @param enableQuadrantDetection The enableQuadrantDetection
     */
    public void setEnableQuadrantDetection(Boolean enableQuadrantDetection) {
        this.enableQuadrantDetection = enableQuadrantDetection;
    }

    /**
     * @return The maxSampleSize
     */
    public Integer getMaxSampleSize() {
        // Passes the stored Integer through internalGetInteger, the same helper used by both
        // rolling-average getters.
        return internalGetInteger(maxSampleSize);
    }

    /**
     * @param maxSampleSize The maxSampleSize
     */
    public void setMaxSampleSize(Integer maxSampleSize) {
        this.maxSampleSize = maxSampleSize;
    }

    /**
     * @return The minRSSI
     */
    public Double getMinRSSI() {
        // The stored value starts at -255.00 unless a constructor or setMinRSSI replaces it.
        return internalGetDouble(minRSSI);
    }

    /**
     * @param minRSSI The minRSSI
     */
    public void setMinRSSI(Double minRSSI) {
        this.minRSSI = minRSSI;
    }

    /**
     * @return The processingType
     */
    public TrilatProcessingType getProcessingType() {
        // The second argument gives internalGetEnum FINGERPRINT to work with whenever it needs a
        // default for the stored type.
        return internalGetEnum(processingType,TrilatProcessingType.FINGERPRINT);
    }

    /**
     * @param processingType The processingType
     */
    public void setProcessingType(TrilatProcessingType processingType) {
        // A null type is accepted here and later written to a parcel as -1.
        this.processingType = processingType;
    }

    /**
     * @return The rollingAverageInterval
     */
    public Integer getRollingAverageInterval() {
        return internalGetInteger(rollingAverageInterval);
    }

    /**
     * @param rollingAverageInterval The rollingAverageInterval
     */
    public void setRollingAverageInterval(Integer rollingAverageInterval) {
        this.rollingAverageInterval = rollingAverageInterval;
    }

    /**
     * @return The rollingAverageMinimumLocationOccurences
     */
    public Integer getRollingAverageMinimumLocationOccurences() {
        // This getter and getRollingAverageInterval both read their value through
        // internalGetInteger.
        return internalGetInteger(rollingAverageMinimumLocationOccurences);
    }

    /**
     * @param rollingAverageMinimumLocationOccurences The rollingAverageMinimumLocationOccurences
     */
    public void setRollingAverageMinimumLocationOccurences(Integer rollingAverageMinimumLocationOccurences) {
        this.rollingAverageMinimumLocationOccurences = rollingAverageMinimumLocationOccurences;
    }

}
