package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * A list of UserLocationResponse items.
 */
public class UserLocationListResponse extends ListResponse<UserLocationResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = -7636455451613402417L;

	protected Double latitude;
	protected Double longitude;
	protected String postalCode;

	public UserLocationListResponse() {
		super();
	}

	public UserLocationListResponse(final UserLocationListResponse source) {
		super(source);
		this.latitude = source.latitude;
		this.longitude = source.longitude;
		this.postalCode = source.postalCode;
	}

	@SuppressWarnings("unchecked")
	protected UserLocationListResponse(final Parcel in) {
		super(in);
		this.latitude = (Double) in.readValue(Double.class.getClassLoader());
		this.longitude = (Double) in.readValue(Double.class.getClassLoader());
		this.postalCode = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.latitude);
		dest.writeValue(this.longitude);
		dest.writeString(this.postalCode);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final UserLocationListResponse that = (UserLocationListResponse) o;
		return Objects.equals(this.latitude, that.latitude)
				&& Objects.equals(this.longitude, that.longitude)
				&& Objects.equals(this.postalCode, that.postalCode);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.latitude != null ? this.latitude.hashCode() : 0);
		result = 31 * result + (this.longitude != null ? this.longitude.hashCode() : 0);
		result = 31 * result + (this.postalCode != null ? this.postalCode.hashCode() : 0);
		return result;
	}

	public Double getLatitude() {
		return internalGetDouble(this.latitude);
	}

	public void setLatitude(final Double latitude) {
		this.latitude = latitude;
	}

	public Double getLongitude() {
		return internalGetDouble(this.longitude);
	}

	public void setLongitude(final Double longitude) {
		this.longitude = longitude;
	}

	public String getPostalCode() {
		return internalGetString(this.postalCode);
	}

	public void setPostalCode(final String postalCode) {
		this.postalCode = postalCode;
	}

	public static final Creator<UserLocationListResponse> CREATOR = new Creator<UserLocationListResponse>() {
		@Override
		public UserLocationListResponse createFromParcel(final Parcel in) {
			return new UserLocationListResponse(in);
		}

		@Override
		public UserLocationListResponse[] newArray(final int size) {
			return new UserLocationListResponse[size];
		}
	};
}
