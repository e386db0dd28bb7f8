package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * A time slot when a reservable object is available.
 */
public class AvailabilityResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = 6002955862496276386L;

	protected Long availabilityId;
	protected Long startDate;
	protected Long endDate;
	protected Long startTime;
	protected Long endTime;
	protected String timeZone;
	protected Integer dayOfWeek;
	protected Boolean deleted;

	public AvailabilityResponse() {
		super();
	}

	public AvailabilityResponse(final AvailabilityResponse source) {
		super(source);
		this.availabilityId = source.availabilityId;
		this.startDate = source.startDate;
		this.endDate = source.endDate;
		this.startTime = source.startTime;
		this.endTime = source.endTime;
		this.timeZone = source.timeZone;
		this.dayOfWeek = source.dayOfWeek;
		this.deleted = source.deleted;
	}

	@SuppressWarnings("unchecked")
	protected AvailabilityResponse(final Parcel in) {
		super(in);
		this.availabilityId = (Long) in.readValue(Long.class.getClassLoader());
		this.startDate = (Long) in.readValue(Long.class.getClassLoader());
		this.endDate = (Long) in.readValue(Long.class.getClassLoader());
		this.startTime = (Long) in.readValue(Long.class.getClassLoader());
		this.endTime = (Long) in.readValue(Long.class.getClassLoader());
		this.timeZone = in.readString();
		this.dayOfWeek = (Integer) in.readValue(Integer.class.getClassLoader());
		this.deleted = (Boolean) in.readValue(Boolean.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.availabilityId);
		dest.writeValue(this.startDate);
		dest.writeValue(this.endDate);
		dest.writeValue(this.startTime);
		dest.writeValue(this.endTime);
		dest.writeString(this.timeZone);
		dest.writeValue(this.dayOfWeek);
		dest.writeValue(this.deleted);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final AvailabilityResponse that = (AvailabilityResponse) o;
		return Objects.equals(this.availabilityId, that.availabilityId)
				&& Objects.equals(this.startDate, that.startDate)
				&& Objects.equals(this.endDate, that.endDate)
				&& Objects.equals(this.startTime, that.startTime)
				&& Objects.equals(this.endTime, that.endTime)
				&& Objects.equals(this.timeZone, that.timeZone)
				&& Objects.equals(this.dayOfWeek, that.dayOfWeek)
				&& Objects.equals(this.deleted, that.deleted);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.availabilityId != null ? this.availabilityId.hashCode() : 0);
		result = 31 * result + (this.startDate != null ? this.startDate.hashCode() : 0);
		result = 31 * result + (this.endDate != null ? this.endDate.hashCode() : 0);
		result = 31 * result + (this.startTime != null ? this.startTime.hashCode() : 0);
		result = 31 * result + (this.endTime != null ? this.endTime.hashCode() : 0);
		result = 31 * result + (this.timeZone != null ? this.timeZone.hashCode() : 0);
		result = 31 * result + (this.dayOfWeek != null ? this.dayOfWeek.hashCode() : 0);
		result = 31 * result + (this.deleted != null ? this.deleted.hashCode() : 0);
		return result;
	}

	public Long getAvailabilityId() {
		return internalGetLong(this.availabilityId);
	}

	public void setAvailabilityId(final Long availabilityId) {
		this.availabilityId = availabilityId;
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

	public Long getStartTime() {
		return internalGetLong(this.startTime);
	}

	public void setStartTime(final Long startTime) {
		this.startTime = startTime;
	}

	public Long getEndTime() {
		return internalGetLong(this.endTime);
	}

	public void setEndTime(final Long endTime) {
		this.endTime = endTime;
	}

	public String getTimeZone() {
		return internalGetString(this.timeZone);
	}

	public void setTimeZone(final String timeZone) {
		this.timeZone = timeZone;
	}

	public Integer getDayOfWeek() {
		return internalGetInteger(this.dayOfWeek);
	}

	public void setDayOfWeek(final Integer dayOfWeek) {
		this.dayOfWeek = dayOfWeek;
	}

	public Boolean isDeleted() {
		return internalGetBoolean(this.deleted);
	}

	public void setDeleted(final Boolean deleted) {
		this.deleted = deleted;
	}

	public static final Creator<AvailabilityResponse> CREATOR = new Creator<AvailabilityResponse>() {
		@Override
		public AvailabilityResponse createFromParcel(final Parcel in) {
			return new AvailabilityResponse(in);
		}

		@Override
		public AvailabilityResponse[] newArray(final int size) {
			return new AvailabilityResponse[size];
		}
	};
}
