package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The short form of a retailer.
 */
public class RetailerShortResponse extends AltazoResponse implements Serializable, Parcelable {
	// Who may see the retailer.
	protected String visibility;


	private static final long serialVersionUID = 634265401183092535L;

	protected Long retailerId;
	protected String name;
	protected ContactInfoResponse contact;
	protected Double latitude;
	protected Double longitude;

	public RetailerShortResponse() {
		super();
	}

	public RetailerShortResponse(final RetailerShortResponse source) {
		super(source);
		this.retailerId = source.retailerId;
		this.name = source.name;
		this.contact = source.contact;
		this.latitude = source.latitude;
		this.longitude = source.longitude;
		this.visibility = source.visibility;
	}

	@SuppressWarnings("unchecked")
	protected RetailerShortResponse(final Parcel in) {
		super(in);
		this.retailerId = (Long) in.readValue(Long.class.getClassLoader());
		this.name = in.readString();
		this.contact = in.readParcelable(ContactInfoResponse.class.getClassLoader());
		this.latitude = (Double) in.readValue(Double.class.getClassLoader());
		this.longitude = (Double) in.readValue(Double.class.getClassLoader());
		this.visibility = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.retailerId);
		dest.writeString(this.name);
		dest.writeParcelable(this.contact, flags);
		dest.writeValue(this.latitude);
		dest.writeValue(this.longitude);
		dest.writeString(this.visibility);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final RetailerShortResponse that = (RetailerShortResponse) o;
		return Objects.equals(this.retailerId, that.retailerId)
				&& Objects.equals(this.name, that.name)
				&& Objects.equals(this.contact, that.contact)
				&& Objects.equals(this.latitude, that.latitude)
				&& Objects.equals(this.longitude, that.longitude);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.retailerId != null ? this.retailerId.hashCode() : 0);
		result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
		result = 31 * result + (this.contact != null ? this.contact.hashCode() : 0);
		result = 31 * result + (this.latitude != null ? this.latitude.hashCode() : 0);
		result = 31 * result + (this.longitude != null ? this.longitude.hashCode() : 0);
		return result;
	}

	public Long getRetailerId() {
		return internalGetLong(this.retailerId);
	}

	public void setRetailerId(final Long retailerId) {
		this.retailerId = retailerId;
	}

	public String getName() {
		return internalGetString(this.name);
	}

	public void setName(final String name) {
		this.name = name;
	}

	public ContactInfoResponse getContact() {
		return internalGetCustomObj(this.contact, ContactInfoResponse.class);
	}

	public void setContact(final ContactInfoResponse contact) {
		this.contact = contact;
	}

	public Double getLatitude() {
		return internalGetDouble(new AtomicReference<>(this.latitude));
	}

	public void setLatitude(final Double latitude) {
		this.latitude = latitude;
	}

	public Double getLongitude() {
		return internalGetDouble(new AtomicReference<>(this.longitude));
	}

	public void setLongitude(final Double longitude) {
		this.longitude = longitude;
	}

	public static final Creator<RetailerShortResponse> CREATOR = new Creator<RetailerShortResponse>() {
		@Override
		public RetailerShortResponse createFromParcel(final Parcel in) {
			return new RetailerShortResponse(in);
		}

		@Override
		public RetailerShortResponse[] newArray(final int size) {
			return new RetailerShortResponse[size];
		}
	};

	public com.altazo.sdk.enums.Visibility getVisibility() {
		com.altazo.sdk.enums.Visibility v = com.altazo.sdk.enums.Visibility.valueOfOrNull(this.visibility);
		return v != null ? v : com.altazo.sdk.enums.Visibility.PRIVATE;
	}
}
