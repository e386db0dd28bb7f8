package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * A named location (a saved place or a geocoded address).
 */
public class LocationResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = 6825007747957220359L;

	protected Long locationId;
	protected String name;
	protected String type;
	protected Double latitude;
	protected Double longitude;
	protected Long assetId;
	protected String distanceMiles;
	protected String zip;

	public LocationResponse() {
		super();
	}

	public LocationResponse(final LocationResponse source) {
		super(source);
		this.locationId = source.locationId;
		this.name = source.name;
		this.type = source.type;
		this.latitude = source.latitude;
		this.longitude = source.longitude;
		this.assetId = source.assetId;
		this.distanceMiles = source.distanceMiles;
		this.zip = source.zip;
	}

	@SuppressWarnings("unchecked")
	protected LocationResponse(final Parcel in) {
		super(in);
		this.locationId = (Long) in.readValue(Long.class.getClassLoader());
		this.name = in.readString();
		this.type = in.readString();
		this.latitude = (Double) in.readValue(Double.class.getClassLoader());
		this.longitude = (Double) in.readValue(Double.class.getClassLoader());
		this.assetId = (Long) in.readValue(Long.class.getClassLoader());
		this.distanceMiles = in.readString();
		this.zip = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.locationId);
		dest.writeString(this.name);
		dest.writeString(this.type);
		dest.writeValue(this.latitude);
		dest.writeValue(this.longitude);
		dest.writeValue(this.assetId);
		dest.writeString(this.distanceMiles);
		dest.writeString(this.zip);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final LocationResponse that = (LocationResponse) o;
		return Objects.equals(this.locationId, that.locationId)
				&& Objects.equals(this.name, that.name)
				&& Objects.equals(this.type, that.type)
				&& Objects.equals(this.latitude, that.latitude)
				&& Objects.equals(this.longitude, that.longitude)
				&& Objects.equals(this.assetId, that.assetId);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.locationId != null ? this.locationId.hashCode() : 0);
		result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
		result = 31 * result + (this.type != null ? this.type.hashCode() : 0);
		result = 31 * result + (this.latitude != null ? this.latitude.hashCode() : 0);
		result = 31 * result + (this.longitude != null ? this.longitude.hashCode() : 0);
		result = 31 * result + (this.assetId != null ? this.assetId.hashCode() : 0);
		return result;
	}

	public Long getLocationId() {
		return internalGetLong(this.locationId);
	}

	public void setLocationId(final Long locationId) {
		this.locationId = locationId;
	}

	public String getName() {
		return internalGetString(this.name);
	}

	public void setName(final String name) {
		this.name = name;
	}

	public String getType() {
		return internalGetString(this.type);
	}

	public void setType(final String type) {
		this.type = type;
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

	public Long getAssetId() {
		return internalGetLong(this.assetId);
	}

	public void setAssetId(final Long assetId) {
		this.assetId = assetId;
	}

	/** The distance from the searched point, in miles, as the search returns it. */
	public String getDistanceMiles() {
		return distanceMiles;
	}

	public void setDistanceMiles(final String distanceMiles) {
		this.distanceMiles = distanceMiles;
	}

	public String getZip() {
		return zip;
	}

	public void setZip(final String zip) {
		this.zip = zip;
	}

	public static final Creator<LocationResponse> CREATOR = new Creator<LocationResponse>() {
		@Override
		public LocationResponse createFromParcel(final Parcel in) {
			return new LocationResponse(in);
		}

		@Override
		public LocationResponse[] newArray(final int size) {
			return new LocationResponse[size];
		}
	};
}
