/*
 * Holds one reservation time slot (its date, start and end times, day of week, time zone,
 * reservation count and a list of short account entries) and moves it across Android parcels.
 * Fields are written by writeToParcel and read back by the Parcel constructor in one fixed order,
 * after the parent's own state, so the two methods must change together. Getters are synchronized
 * and replace a null field with a default that they also store, so a read can change later equals,
 * hashCode and parcel results.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.api.AltazoBaseObject;
import com.altazo.support.unsigned.UNumber;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents reservations by day and time.
 */
public class TimeSlotResponse extends AltazoSimpleResponse implements Parcelable {

	/**
	 * Every field is a boxed type that may be null, meaning absent; each getter maps null to its
	 * own default.
	 */
	protected String					timeZone;
	protected Long						scheduledDate;
	protected Long						startTime;
	protected Long						endTime;
	protected Integer					reservationCount;
	protected Integer					dayOfWeek;

	protected List<AccountShortResponse>	reservations;

	/**
	 * A TimeSlotResponse Constructor that does not take in any parameters and
	 * does not set any of the properties.
	 */
	public TimeSlotResponse() {
		// received in response
	}

	/**
	 * Constructor that uses information from a previous
	 * {@link TimeSlotResponse}.
	 * 
	 * @param response
	 *            the original {@link TimeSlotResponse}
	 */
	public TimeSlotResponse(final TimeSlotResponse response) {
		super(response);
		scheduledDate = response.scheduledDate;
		startTime = response.startTime;
		endTime = response.endTime;
		dayOfWeek = response.dayOfWeek;
		timeZone = response.timeZone;

		reservationCount = response.reservationCount;
		// The reservations list is assigned by reference, so the copy and the original share one
		// list and an add through either shows in both.
		reservations = response.reservations;
	}

	/**
	 * Constructor that is built on a {@link Parcelable} object.
	 * 
	 * @param in
	 *            the {@link Parcelable} being used to populate the
	 *            {@link TimeSlotResponse}
	 */
	protected TimeSlotResponse(final Parcel in) {
		// Reads must match writeToParcel field for field and type for type: parent state first,
		// then scheduledDate, startTime, endTime, dayOfWeek, timeZone, reservationCount,
		// reservations. Reordering either side shifts every later value.
		super(in);
		// readValue returns null for a value written as null, so an unset field stays unset after
		// the round trip instead of taking a getter default.
		scheduledDate = (Long) in.readValue(Long.class.getClassLoader());
		startTime = (Long) in.readValue(Long.class.getClassLoader());
		endTime = (Long) in.readValue(Long.class.getClassLoader());
		dayOfWeek = (Integer) in.readValue(Integer.class.getClassLoader());
		timeZone = in.readString();
		reservationCount = (Integer) in.readValue(Integer.class.getClassLoader());
		// Each element is built with the AccountShortResponse creator, to match writeTypedList in
		// writeToParcel.
		reservations = in.createTypedArrayList(AccountShortResponse.CREATOR);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(scheduledDate);
		dest.writeValue(startTime);
		dest.writeValue(endTime);
		dest.writeValue(dayOfWeek);
		dest.writeString(timeZone);
		dest.writeValue(reservationCount);
		dest.writeTypedList(reservations);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		// Comparing exact classes means an instance of a subclass never equals a plain
		// TimeSlotResponse, even with identical fields.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}

		final TimeSlotResponse that = (TimeSlotResponse) o;

		// A field counts as equal when both sides are null or both hold equal values. A field that
		// already holds a getter default differs from one still null, e.g. endTime Long.MIN_VALUE
		// versus null.
		if (scheduledDate != null ? !scheduledDate.equals(that.scheduledDate) : that.scheduledDate != null) {
			return false;
		}
		if (startTime != null ? !startTime.equals(that.startTime) : that.startTime != null) {
			return false;
		}
		if (endTime != null ? !endTime.equals(that.endTime) : that.endTime != null) {
			return false;
		}
		if (dayOfWeek != null ? !dayOfWeek.equals(that.dayOfWeek) : that.dayOfWeek != null) {
			return false;
		}
		if (timeZone != null ? !timeZone.equals(that.timeZone) : that.timeZone != null) {
			return false;
		}
		if (reservationCount != null ? !reservationCount.equals(that.reservationCount) : that.reservationCount != null) {
			return false;
		}
		return reservations != null ? reservations.equals(that.reservations) : that.reservations == null;
	}

	@Override
	public int hashCode() {
		// Starts from the parent hash and folds in the same fields equals compares, with 31 as
		// multiplier and 0 for null, so equal objects hash alike.
		int result = super.hashCode();
		result = 31 * result + (scheduledDate != null ? scheduledDate.hashCode() : 0);
		result = 31 * result + (startTime != null ? startTime.hashCode() : 0);
		result = 31 * result + (endTime != null ? endTime.hashCode() : 0);
		result = 31 * result + (dayOfWeek != null ? dayOfWeek.hashCode() : 0);
		result = 31 * result + (timeZone != null ? timeZone.hashCode() : 0);
		result = 31 * result + (reservationCount != null ? reservationCount.hashCode() : 0);
		result = 31 * result + (reservations != null ? reservations.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		// Appends the fields in parcel order, closes timeZone with a quote and ends with the
		// parent's text.
		return new StringBuilder().insert(0, UNumber.B("")).append(scheduledDate)
		       .append(AltazoBaseObject.B("")).append(startTime)
		       .append(UNumber.B("")).append(endTime).append(AltazoBaseObject.B(""))
		       .append(dayOfWeek).append(UNumber.B("")).append(timeZone).append('\'')
		       .append(AltazoBaseObject.B("")).append(reservationCount)
		       .append(UNumber.B("")).append(reservations).append(AltazoBaseObject.B(""))
		       .append(super.toString()).toString();
	}

	/**
	 * @return the dayOfWeek
	 */
	public synchronized Integer getDayOfWeek() {
		// A missing day of week is reported as Integer.MIN_VALUE and stored, so after this call
		// the field is no longer null.
		if (dayOfWeek == null) {
			dayOfWeek = Integer.MIN_VALUE;
		}
		return dayOfWeek;
	}

	/**
	 * @param dayOfWeek
	 *            the dayOfWeek to set
	 */
	public synchronized void setDayOfWeek(final Integer dayOfWeek) {
		this.dayOfWeek = dayOfWeek;
	}

	/**
	 * @return the endTime
	 */
	public synchronized Long getEndTime() {
		if (endTime == null) {
			endTime = Long.MIN_VALUE;
		}
		return endTime;
	}

	/**
	 * @param endTime
	 *            the endTime to set
	 */
	public synchronized void setEndTime(final Long endTime) {
		this.endTime = endTime;
	}

	/**
	 * @return the reservationCount
	 */
	public synchronized Integer getReservationCount() {
		// -1 marks an unknown count, distinct from a real count of 0.
		if (reservationCount == null) {
			reservationCount = -1;
		}
		return reservationCount;
	}

	/**
	 * @param reservationCount
	 *            the reservationCount to set
	 */
	public synchronized void setReservationCount(final Integer reservationCount) {
		this.reservationCount = reservationCount;
	}

	/**
	 * @return the reservations
	 */
	public synchronized List<AccountShortResponse> getReservations() {
		// Creates and stores an empty list, so additions made to the returned list remain in this
		// object.
		if (reservations == null) {
			reservations = new ArrayList<AccountShortResponse>();
		}
		return reservations;
	}

	/**
	 * @param reservations
	 *            the reservations to set
	 */
	public synchronized void setReservations(final List<AccountShortResponse> reservations) {
		this.reservations = reservations;
	}

	/**
	 * @return the scheduledDate
	 */
	public synchronized Long getScheduledDate() {
		// Unlike the time fields, which default to Long.MIN_VALUE, a missing scheduled date
		// defaults to 0.
		if (scheduledDate == null) {
			scheduledDate = 0L;
		}
		return scheduledDate;
	}

	/**
	 * @param scheduledDate
	 *            the scheduledDate to set
	 */
	public synchronized void setScheduledDate(final Long scheduledDate) {
		this.scheduledDate = scheduledDate;
	}

	/**
	 * @return the startTime
	 */
	public synchronized Long getStartTime() {
		if (startTime == null) {
			startTime = Long.MIN_VALUE;
		}
		return startTime;
	}

	/**
	 * @param startTime
	 *            the startTime to set
	 */
	public synchronized void setStartTime(final Long startTime) {
		this.startTime = startTime;
	}

	/**
	 * @return the timeZone
	 */
	public synchronized String getTimeZone() {
		// A missing time zone becomes an empty string and is stored; from then on it parcels as
		// that string, not null.
		if (timeZone == null) {
			timeZone = "";
		}
		return timeZone;
	}

	/**
	 * @param timeZone
	 *            the timeZone to set
	 */
	public synchronized void setTimeZone(final String timeZone) {
		this.timeZone = timeZone;
	}

	/**
	 * Android rebuilds instances and arrays from a parcel through this, using the protected Parcel
	 * constructor.
	 */
	public static final Parcelable.Creator<TimeSlotResponse> CREATOR = new Parcelable.Creator<TimeSlotResponse>() {
		@Override
		public TimeSlotResponse createFromParcel(final Parcel in) {
			return new TimeSlotResponse(in);
		}

		@Override
		public TimeSlotResponse[] newArray(final int size) {
			return new TimeSlotResponse[size];
		}
	};
}
