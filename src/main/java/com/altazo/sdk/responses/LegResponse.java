package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * One leg of a route.
 */
public class LegResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -5867376333275024918L;

	protected Long legId;
	protected Long startDate;
	protected Long endDate;
	protected Double distance;
	protected Double duration;

	public LegResponse() {
		super();
	}

	public LegResponse(final LegResponse source) {
		super(source);
		this.legId = source.legId;
		this.startDate = source.startDate;
		this.endDate = source.endDate;
		this.distance = source.distance;
		this.duration = source.duration;
	}

	@SuppressWarnings("unchecked")
	protected LegResponse(final Parcel in) {
		super(in);
		this.legId = (Long) in.readValue(Long.class.getClassLoader());
		this.startDate = (Long) in.readValue(Long.class.getClassLoader());
		this.endDate = (Long) in.readValue(Long.class.getClassLoader());
		this.distance = (Double) in.readValue(Double.class.getClassLoader());
		this.duration = (Double) in.readValue(Double.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.legId);
		dest.writeValue(this.startDate);
		dest.writeValue(this.endDate);
		dest.writeValue(this.distance);
		dest.writeValue(this.duration);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final LegResponse that = (LegResponse) o;
		return Objects.equals(this.legId, that.legId)
				&& Objects.equals(this.startDate, that.startDate)
				&& Objects.equals(this.endDate, that.endDate)
				&& Objects.equals(this.distance, that.distance)
				&& Objects.equals(this.duration, that.duration);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.legId != null ? this.legId.hashCode() : 0);
		result = 31 * result + (this.startDate != null ? this.startDate.hashCode() : 0);
		result = 31 * result + (this.endDate != null ? this.endDate.hashCode() : 0);
		result = 31 * result + (this.distance != null ? this.distance.hashCode() : 0);
		result = 31 * result + (this.duration != null ? this.duration.hashCode() : 0);
		return result;
	}

	public Long getLegId() {
		return internalGetLong(this.legId);
	}

	public void setLegId(final Long legId) {
		this.legId = legId;
	}

	public Long getStartDate() {
		return internalGetLong(this.startDate);
	}

	public void setStartDate(final Long startDate) {
		this.startDate = startDate;
	}

	public Long getEndDate() {
		return internalGetLong(this.endDate);
	}

	public void setEndDate(final Long endDate) {
		this.endDate = endDate;
	}

	public Double getDistance() {
		return internalGetDouble(this.distance);
	}

	public void setDistance(final Double distance) {
		this.distance = distance;
	}

	public Double getDuration() {
		return internalGetDouble(this.duration);
	}

	public void setDuration(final Double duration) {
		this.duration = duration;
	}

	public static final Creator<LegResponse> CREATOR = new Creator<LegResponse>() {
		@Override
		public LegResponse createFromParcel(final Parcel in) {
			return new LegResponse(in);
		}

		@Override
		public LegResponse[] newArray(final int size) {
			return new LegResponse[size];
		}
	};
}
