package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * A postal address.
 */
public class AddressResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = 964186096263678574L;

	protected String display;
	protected String streetAddress;
	protected String streetAddress2;
	protected String city;
	protected String state;
	protected String postalCode;
	protected String country;
	protected String countryCode;

	public AddressResponse() {
		super();
	}

	public AddressResponse(final AddressResponse source) {
		super(source);
		this.display = source.display;
		this.streetAddress = source.streetAddress;
		this.streetAddress2 = source.streetAddress2;
		this.city = source.city;
		this.state = source.state;
		this.postalCode = source.postalCode;
		this.country = source.country;
		this.countryCode = source.countryCode;
	}

	@SuppressWarnings("unchecked")
	protected AddressResponse(final Parcel in) {
		super(in);
		this.display = in.readString();
		this.streetAddress = in.readString();
		this.streetAddress2 = in.readString();
		this.city = in.readString();
		this.state = in.readString();
		this.postalCode = in.readString();
		this.country = in.readString();
		this.countryCode = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.display);
		dest.writeString(this.streetAddress);
		dest.writeString(this.streetAddress2);
		dest.writeString(this.city);
		dest.writeString(this.state);
		dest.writeString(this.postalCode);
		dest.writeString(this.country);
		dest.writeString(this.countryCode);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final AddressResponse that = (AddressResponse) o;
		return Objects.equals(this.display, that.display)
				&& Objects.equals(this.streetAddress, that.streetAddress)
				&& Objects.equals(this.streetAddress2, that.streetAddress2)
				&& Objects.equals(this.city, that.city)
				&& Objects.equals(this.state, that.state)
				&& Objects.equals(this.postalCode, that.postalCode)
				&& Objects.equals(this.country, that.country)
				&& Objects.equals(this.countryCode, that.countryCode);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.display != null ? this.display.hashCode() : 0);
		result = 31 * result + (this.streetAddress != null ? this.streetAddress.hashCode() : 0);
		result = 31 * result + (this.streetAddress2 != null ? this.streetAddress2.hashCode() : 0);
		result = 31 * result + (this.city != null ? this.city.hashCode() : 0);
		result = 31 * result + (this.state != null ? this.state.hashCode() : 0);
		result = 31 * result + (this.postalCode != null ? this.postalCode.hashCode() : 0);
		result = 31 * result + (this.country != null ? this.country.hashCode() : 0);
		result = 31 * result + (this.countryCode != null ? this.countryCode.hashCode() : 0);
		return result;
	}

	public String getDisplay() {
		return internalGetString(this.display);
	}

	public void setDisplay(final String display) {
		this.display = display;
	}

	public String getStreetAddress() {
		return internalGetString(this.streetAddress);
	}

	public void setStreetAddress(final String streetAddress) {
		this.streetAddress = streetAddress;
	}

	public String getStreetAddress2() {
		return internalGetString(this.streetAddress2);
	}

	public void setStreetAddress2(final String streetAddress2) {
		this.streetAddress2 = streetAddress2;
	}

	public String getCity() {
		return internalGetString(this.city);
	}

	public void setCity(final String city) {
		this.city = city;
	}

	public String getState() {
		return internalGetString(this.state);
	}

	public void setState(final String state) {
		this.state = state;
	}

	public String getPostalCode() {
		return internalGetString(this.postalCode);
	}

	public void setPostalCode(final String postalCode) {
		this.postalCode = postalCode;
	}

	public String getCountry() {
		return internalGetString(this.country);
	}

	public void setCountry(final String country) {
		this.country = country;
	}

	public String getCountryCode() {
		return internalGetString(this.countryCode);
	}

	public void setCountryCode(final String countryCode) {
		this.countryCode = countryCode;
	}

	public static final Creator<AddressResponse> CREATOR = new Creator<AddressResponse>() {
		@Override
		public AddressResponse createFromParcel(final Parcel in) {
			return new AddressResponse(in);
		}

		@Override
		public AddressResponse[] newArray(final int size) {
			return new AddressResponse[size];
		}
	};
}
