/*
 * Holds the terms of a recurring charge (amount, interval length and unit, total occurrences,
 * trial amount and trial count) and moves them through Android parcels, copies and value
 * comparisons, on top of AltazoSimpleResponse. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order after the superclass part, because the reader takes
 * values by position. Getters pass each field through inherited helpers instead of returning it
 * directly, while setters store values as given.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.portabledata.PortableDataWriter;
import com.altazo.sdk.data.AltazoEndpoints;
import com.altazo.sdk.enums.RecurringIntervalUnit;

import java.util.concurrent.atomic.AtomicReference;

/**
 * This is a representation of RecurringBillingResponse.java
 */
public class RecurringBillingResponse extends AltazoSimpleResponse implements Parcelable {

    /**
     * Android rebuilds instances through this creator: createFromParcel delegates to the protected
     * Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<RecurringBillingResponse> CREATOR = new Parcelable.Creator<RecurringBillingResponse>() {
        @Override
        public RecurringBillingResponse createFromParcel(Parcel source) {
            return new RecurringBillingResponse(source);
        }

        @Override
        public RecurringBillingResponse[] newArray(int size) {
            return new RecurringBillingResponse[size];
        }
    };

    private static final long serialVersionUID = -3541528449702063018L;
	protected Double amount;
	protected Integer intervalLength;
	protected RecurringIntervalUnit intervalUnit;
	protected Integer totalOccurrences;
	protected Double trialAmount;
	protected Integer trialOccurrences;


	/**
	 * <b>default constructor of RecurringBillingResponse</b>
	 */
	public RecurringBillingResponse() {
	}

	/**
	 * <b>Constructor [copy values from existing object]</b><br>
	 * 
	 * @param object RecurringBillingResponse
	 */
	public RecurringBillingResponse(RecurringBillingResponse object) {
		// The superclass state is copied first, then each field by reference; Double, Integer and
		// enum values are immutable, so the copy and the original cannot change each other through
		// these fields.
		super(object);
		this.amount = object.amount;
		this.intervalLength = object.intervalLength;
		this.intervalUnit = object.intervalUnit;
		this.totalOccurrences = object.totalOccurrences;
		this.trialAmount = object.trialAmount;
		this.trialOccurrences = object.trialOccurrences;
	}

    protected RecurringBillingResponse(Parcel in) {
        // super(in) has to run first so the superclass reads its part of the parcel before these
        // reads, which follow the exact order of writeToParcel.
        super(in);
        // readValue gives back null when writeValue stored a null, so unset values survive the
        // round trip.
        this.amount = (Double) in.readValue(Double.class.getClassLoader());
        this.intervalLength = (Integer) in.readValue(Integer.class.getClassLoader());
        int tmpIntervalUnit = in.readInt();
        // -1 marks a null unit, and any other number is an ordinal used to index values(), so
        // writer and reader must share one constant order; writing the third constant stores 2,
        // and reading 2 yields values()[2].
        this.intervalUnit = tmpIntervalUnit == -1 ? null : RecurringIntervalUnit.values()[tmpIntervalUnit];
        this.totalOccurrences = (Integer) in.readValue(Integer.class.getClassLoader());
        this.trialAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.trialOccurrences = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.amount);
        dest.writeValue(this.intervalLength);
        // The enum is stored as its ordinal, with -1 for null, to match the check in the Parcel
        // constructor.
        dest.writeInt(this.intervalUnit == null ? -1 : this.intervalUnit.ordinal());
        dest.writeValue(this.totalOccurrences);
        dest.writeValue(this.trialAmount);
        dest.writeValue(this.trialOccurrences);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass is compared, an instance of a subclass never equals a plain
        // RecurringBillingResponse, even when every field matches.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        RecurringBillingResponse that = (RecurringBillingResponse) o;

        // Each null-aware check counts two nulls as equal and a null against a value as different.
        if (amount != null ? !amount.equals(that.amount) : that.amount != null) return false;
        if (intervalLength != null ? !intervalLength.equals(that.intervalLength) : that.intervalLength != null)
            return false;
        // Enum constants are singletons, so an identity comparison is enough and also covers null.
        if (intervalUnit != that.intervalUnit) return false;
        if (totalOccurrences != null ? !totalOccurrences.equals(that.totalOccurrences) : that.totalOccurrences != null)
            return false;
        if (trialAmount != null ? !trialAmount.equals(that.trialAmount) : that.trialAmount != null) return false;
        return !(trialOccurrences != null ? !trialOccurrences.equals(that.trialOccurrences) : that.trialOccurrences != null);

    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash and folds in each field with multiplier 31, where null
        // counts as 0; with a superclass hash of 1 and every field null, the result is 31^6 =
        // 887503681.
        int result = super.hashCode();
        result = 31 * result + (amount != null ? amount.hashCode() : 0);
        result = 31 * result + (intervalLength != null ? intervalLength.hashCode() : 0);
        result = 31 * result + (intervalUnit != null ? intervalUnit.hashCode() : 0);
        result = 31 * result + (totalOccurrences != null ? totalOccurrences.hashCode() : 0);
        result = 31 * result + (trialAmount != null ? trialAmount.hashCode() : 0);
        result = 31 * result + (trialOccurrences != null ? trialOccurrences.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Appends each field after a label from a decode helper, in declaration order, and ends
        // with the superclass text.
        final StringBuilder sb = new StringBuilder("");
        sb.append(AltazoEndpoints.decodeString("")).append(amount);
        sb.append(PortableDataWriter.xorDecode("")).append(intervalLength);
        sb.append(AltazoEndpoints.decodeString("")).append(intervalUnit);
        sb.append(PortableDataWriter.xorDecode("")).append(totalOccurrences);
        sb.append(AltazoEndpoints.decodeString("")).append(trialAmount);
        sb.append(PortableDataWriter.xorDecode("")).append(trialOccurrences);
        sb.append(AltazoEndpoints.decodeString("")).append(super.toString());
        return sb.toString();
    }

    public Double getAmount() {
        // A new AtomicReference wraps the field on every call, so anything the helper stores in it
        // is discarded and never written back to amount.
        return internalGetDouble(new AtomicReference<>(amount));
	}
	public void setAmount(Double amount) {
		this.amount = amount;
	}
	public Integer getIntervalLength() {
		return internalGetCountInt(new AtomicReference<>(intervalLength));
	}
	public void setIntervalLength(Integer intervalLength) {
		this.intervalLength = intervalLength;
	}
	public RecurringIntervalUnit getIntervalUnit() {
		// RecurringIntervalUnit.NULL is handed to the helper with the wrapped field; as with the
		// other getters, the stored field itself is not changed by this call.
		return internalGetEnum(new AtomicReference<>(intervalUnit),RecurringIntervalUnit.NULL);
	}
	public void setIntervalUnit(RecurringIntervalUnit intervalUnit) {
		this.intervalUnit = intervalUnit;
	}
	public Integer getTotalOccurrences() {
		return internalGetCountInt(new AtomicReference<>(totalOccurrences));
	}
	public void setTotalOccurrences(Integer totalOccurrences) {
		this.totalOccurrences = totalOccurrences;
	}
	public Double getTrialAmount() {
		return internalGetDouble(new AtomicReference<>(trialAmount));
	}
	public void setTrialAmount(Double trialAmount) {
		this.trialAmount = trialAmount;
	}
	public Integer getTrialOccurrences() {
		return internalGetCountInt(new AtomicReference<>(trialOccurrences));
	}
	public void setTrialOccurrences(Integer trialOccurrences) {
		this.trialOccurrences = trialOccurrences;
	}
}
