package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * The directions of a route.
 */
public class DirectionRouteResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -8397475380045370273L;

	protected List<DirectionResponse> directions;

	public DirectionRouteResponse() {
		super();
	}

	public DirectionRouteResponse(final DirectionRouteResponse source) {
		super(source);
		this.directions = source.directions;
	}

	@SuppressWarnings("unchecked")
	protected DirectionRouteResponse(final Parcel in) {
		super(in);
		this.directions = in.createTypedArrayList(DirectionResponse.CREATOR);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeTypedList(this.directions);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final DirectionRouteResponse that = (DirectionRouteResponse) o;
		return Objects.equals(this.directions, that.directions);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.directions != null ? this.directions.hashCode() : 0);
		return result;
	}

	public List<DirectionResponse> getDirections() {
		return internalGetList(this.directions);
	}

	public void setDirections(final List<DirectionResponse> directions) {
		this.directions = directions;
	}

	public static final Creator<DirectionRouteResponse> CREATOR = new Creator<DirectionRouteResponse>() {
		@Override
		public DirectionRouteResponse createFromParcel(final Parcel in) {
			return new DirectionRouteResponse(in);
		}

		@Override
		public DirectionRouteResponse[] newArray(final int size) {
			return new DirectionRouteResponse[size];
		}
	};
}
