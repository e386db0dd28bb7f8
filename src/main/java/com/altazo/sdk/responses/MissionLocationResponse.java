package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * A location of a mission.
 */
public class MissionLocationResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = 2131146915057631986L;

	protected Long locationId;
	protected Double latitude;
	protected Double longitude;

	public MissionLocationResponse() {
		super();
	}

	public MissionLocationResponse(final MissionLocationResponse source) {
		super(source);
		this.locationId = source.locationId;
		this.latitude = source.latitude;
		this.longitude = source.longitude;
	}

	@SuppressWarnings("unchecked")
	protected MissionLocationResponse(final Parcel in) {
		super(in);
		this.locationId = (Long) in.readValue(Long.class.getClassLoader());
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
		dest.writeValue(this.locationId);
		dest.writeValue(this.latitude);
		dest.writeValue(this.longitude);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final MissionLocationResponse that = (MissionLocationResponse) o;
		return Objects.equals(this.locationId, that.locationId)
				&& Objects.equals(this.latitude, that.latitude)
				&& Objects.equals(this.longitude, that.longitude);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.locationId != null ? this.locationId.hashCode() : 0);
		result = 31 * result + (this.latitude != null ? this.latitude.hashCode() : 0);
		result = 31 * result + (this.longitude != null ? this.longitude.hashCode() : 0);
		return result;
	}

	public Long getLocationId() {
		return internalGetLong(this.locationId);
	}

	public void setLocationId(final Long locationId) {
		this.locationId = locationId;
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

	public static final Creator<MissionLocationResponse> CREATOR = new Creator<MissionLocationResponse>() {
		@Override
		public MissionLocationResponse createFromParcel(final Parcel in) {
			return new MissionLocationResponse(in);
		}

		@Override
		public MissionLocationResponse[] newArray(final int size) {
			return new MissionLocationResponse[size];
		}
	};
}
