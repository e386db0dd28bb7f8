/*
 * Holds five integer counts (admins, businesses, employees, locations, offers) returned as one
 * response, with Parcel, copy, equality and string support. The Parcel writer and constructor
 * handle these five fields in one fixed order and do not touch any superclass data. Each getter
 * passes its field through the inherited internalGetInteger helper.
 */
package com.altazo.sdk.responses;

import android.os.Parcelable;

import com.altazo.playfield.session.StopWatch;
import com.altazo.sdk.data.AltazoKeys;

import java.io.Serializable;

public class BillableEntityCountResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

	protected Integer admins;
	protected Integer businesses;
	protected Integer employees;
	protected Integer locations;
	protected Integer offers;

	/**
	 * The version identifier Java serialization checks when reading back a stream of this class.
	 */
	private static final long serialVersionUID = -8920977240672761325L;

	public BillableEntityCountResponse() {
		super();
	}

	/**
	 * Copies the base state through the superclass, then the five Integer references. Integers are
	 * immutable, so sharing them is harmless.
	 */
	public BillableEntityCountResponse(final BillableEntityCountResponse original) {
		super(original);
		admins = original.admins;
		businesses = original.businesses;
		employees = original.employees;
		locations = original.locations;
		offers = original.offers;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final android.os.Parcel dest, final int flags) {
		// writeValue records a type tag, so a null count is restored as null rather than 0.
		dest.writeValue(admins);
		dest.writeValue(businesses);
		dest.writeValue(employees);
		dest.writeValue(locations);
		dest.writeValue(offers);
	}

	/**
	 * Reads the five counts in the same order writeToParcel wrote them: admins, businesses,
	 * employees, locations, offers.
	 */
	protected BillableEntityCountResponse(final android.os.Parcel in) {
		admins = (Integer) in.readValue(Integer.class.getClassLoader());
		businesses = (Integer) in.readValue(Integer.class.getClassLoader());
		employees = (Integer) in.readValue(Integer.class.getClassLoader());
		locations = (Integer) in.readValue(Integer.class.getClassLoader());
		offers = (Integer) in.readValue(Integer.class.getClassLoader());
	}

	public static Parcelable.Creator<BillableEntityCountResponse> CREATOR = new Parcelable.Creator<BillableEntityCountResponse>() {
		@Override
		public BillableEntityCountResponse createFromParcel(final android.os.Parcel in) {
			return new BillableEntityCountResponse(in);
		}

		@Override
		public BillableEntityCountResponse[] newArray(final int size) {
			return new BillableEntityCountResponse[size];
		}
	};

	@Override
	public boolean equals(Object o) {

		if (this == o) {
			return true;
		}
		// instanceof rejects null and unrelated types but accepts subclasses of this class.
		if (!(o instanceof BillableEntityCountResponse)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}

		BillableEntityCountResponse that = (BillableEntityCountResponse) o;

		if (admins != null ? !admins.equals(that.admins) : that.admins != null) {
			return false;
		}
		if (businesses != null ? !businesses.equals(that.businesses) : that.businesses != null) {
			return false;
		}
		if (employees != null ? !employees.equals(that.employees) : that.employees != null) {
			return false;
		}
		if (locations != null ? !locations.equals(that.locations) : that.locations != null) {
			return false;
		}
		// Two null offers count as equal. A null and a 0 do not.
		return offers != null ? offers.equals(that.offers) : that.offers == null;
	}

	@Override
	public String toString() {
		// Concatenates labels from the two decoding helpers with each count in field order, ending
		// with the superclass's string.
		return AltazoKeys.unscramble("") +
				admins +
				StopWatch.decodeString("") +
				businesses +
				AltazoKeys.unscramble("") +
				employees +
				StopWatch.decodeString("") +
				locations +
				AltazoKeys.unscramble("") +
				offers +
				StopWatch.decodeString("") +
				super.toString();
	}

	public Integer getAdmins() {
		// The raw field is passed straight to the inherited helper, which decides what a null
		// count becomes.
		return internalGetInteger(admins);
	}

	public void setAdmins(Integer admins) {
		this.admins = admins;
	}

	public Integer getBusinesses() {
		return internalGetInteger(businesses);
	}

	public void setBusinesses(Integer businesses) {
		this.businesses = businesses;
	}

	public Integer getEmployees() {
		return internalGetInteger(employees);
	}

	public void setEmployees(Integer employees) {
		this.employees = employees;
	}

	public Integer getLocations() {
		return internalGetInteger(locations);
	}

	public void setLocations(Integer locations) {
		this.locations = locations;
	}

	public Integer getOffers() {
		return internalGetInteger(offers);
	}

	public void setOffers(Integer offers) {
		this.offers = offers;
	}

	@Override
	public int hashCode() {
		// Folds the five counts into the superclass hash with the multiplier 31, null counting as
		// 0. This matches the fields equals checks.
		int result = super.hashCode();
		result = 31 * result + (admins != null ? admins.hashCode() : 0);
		result = 31 * result + (businesses != null ? businesses.hashCode() : 0);
		result = 31 * result + (employees != null ? employees.hashCode() : 0);
		result = 31 * result + (locations != null ? locations.hashCode() : 0);
		result = 31 * result + (offers != null ? offers.hashCode() : 0);
		return result;
	}
}
