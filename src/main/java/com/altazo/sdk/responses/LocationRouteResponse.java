package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * A route between locations.
 */
public class LocationRouteResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = 738372760919664224L;

	protected Long routeId;

	public LocationRouteResponse() {
		super();
	}

	public LocationRouteResponse(final LocationRouteResponse source) {
		super(source);
		this.routeId = source.routeId;
	}

	@SuppressWarnings("unchecked")
	protected LocationRouteResponse(final Parcel in) {
		super(in);
		this.routeId = (Long) in.readValue(Long.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.routeId);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final LocationRouteResponse that = (LocationRouteResponse) o;
		return Objects.equals(this.routeId, that.routeId);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.routeId != null ? this.routeId.hashCode() : 0);
		return result;
	}

	public Long getRouteId() {
		return internalGetLong(this.routeId);
	}

	public void setRouteId(final Long routeId) {
		this.routeId = routeId;
	}

	public static final Creator<LocationRouteResponse> CREATOR = new Creator<LocationRouteResponse>() {
		@Override
		public LocationRouteResponse createFromParcel(final Parcel in) {
			return new LocationRouteResponse(in);
		}

		@Override
		public LocationRouteResponse[] newArray(final int size) {
			return new LocationRouteResponse[size];
		}
	};
}
