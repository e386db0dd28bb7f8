package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * Counts of the retailers of an account.
 */
public class RetailerCountResponse extends AltazoResponse implements Serializable, Parcelable {
	// The retailer's offers, locations and transactions, as the location's counts carry them.
	protected Integer offers;
	protected Integer locations;
	protected Integer transactions;


	private static final long serialVersionUID = -7541184182814378041L;

	protected Long count;

	public RetailerCountResponse() {
		super();
	}

	public RetailerCountResponse(final RetailerCountResponse source) {
		super(source);
		this.count = source.count;
		this.offers = source.offers;
		this.locations = source.locations;
		this.transactions = source.transactions;
	}

	@SuppressWarnings("unchecked")
	protected RetailerCountResponse(final Parcel in) {
		super(in);
		this.count = (Long) in.readValue(Long.class.getClassLoader());
		this.offers = (Integer) in.readValue(Integer.class.getClassLoader());
		this.locations = (Integer) in.readValue(Integer.class.getClassLoader());
		this.transactions = (Integer) in.readValue(Integer.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.count);
		dest.writeValue(this.offers);
		dest.writeValue(this.locations);
		dest.writeValue(this.transactions);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final RetailerCountResponse that = (RetailerCountResponse) o;
		return Objects.equals(this.count, that.count);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.count != null ? this.count.hashCode() : 0);
		return result;
	}

	public Long getCount() {
		return internalGetLong(this.count);
	}

	public void setCount(final Long count) {
		this.count = count;
	}

	public static final Creator<RetailerCountResponse> CREATOR = new Creator<RetailerCountResponse>() {
		@Override
		public RetailerCountResponse createFromParcel(final Parcel in) {
			return new RetailerCountResponse(in);
		}

		@Override
		public RetailerCountResponse[] newArray(final int size) {
			return new RetailerCountResponse[size];
		}
	};

	public int getOffers() {
		return offers != null ? offers : 0;
	}

	public int getLocations() {
		return locations != null ? locations : 0;
	}

	public int getTransactions() {
		return transactions != null ? transactions : 0;
	}
}
