package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * A geocoded point.
 */
public class GeocodeLatLngResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = 3218288974639267932L;

	protected Double latitude;
	protected Double longitude;

	public GeocodeLatLngResponse() {
		super();
	}

	public GeocodeLatLngResponse(final GeocodeLatLngResponse source) {
		super(source);
		this.latitude = source.latitude;
		this.longitude = source.longitude;
	}

	@SuppressWarnings("unchecked")
	protected GeocodeLatLngResponse(final Parcel in) {
		super(in);
		this.latitude = (Double) in.readValue(Double.class.getClassLoader());
		this.longitude = (Double) in.readValue(Double.class.getClassLoader());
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
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final GeocodeLatLngResponse that = (GeocodeLatLngResponse) o;
		return Objects.equals(this.latitude, that.latitude)
				&& Objects.equals(this.longitude, that.longitude);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.latitude != null ? this.latitude.hashCode() : 0);
		result = 31 * result + (this.longitude != null ? this.longitude.hashCode() : 0);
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

	public static final Creator<GeocodeLatLngResponse> CREATOR = new Creator<GeocodeLatLngResponse>() {
		@Override
		public GeocodeLatLngResponse createFromParcel(final Parcel in) {
			return new GeocodeLatLngResponse(in);
		}

		@Override
		public GeocodeLatLngResponse[] newArray(final int size) {
			return new GeocodeLatLngResponse[size];
		}
	};
}
