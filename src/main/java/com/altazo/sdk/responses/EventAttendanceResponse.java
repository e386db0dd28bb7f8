package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * One attendance found by an event attendance search: who attends and the event attended.
 */
public class EventAttendanceResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -2319948305576413207L;

	protected AccountShortResponse attendee;
	protected OfferResponse event;

	public EventAttendanceResponse() {
		super();
	}

	public EventAttendanceResponse(final EventAttendanceResponse source) {
		super(source);
		this.attendee = source.attendee;
		this.event = source.event;
	}

	protected EventAttendanceResponse(final Parcel in) {
		super(in);
		this.attendee = in.readParcelable(AccountShortResponse.class.getClassLoader());
		this.event = in.readParcelable(OfferResponse.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(this.attendee, flags);
		dest.writeParcelable(this.event, flags);
	}

	public AccountShortResponse getAttendee() {
		return internalGetCustomObj(this.attendee, AccountShortResponse.class);
	}

	public void setAttendee(final AccountShortResponse attendee) {
		this.attendee = attendee;
	}

	public OfferResponse getEvent() {
		return internalGetCustomObj(this.event, OfferResponse.class);
	}

	public void setEvent(final OfferResponse event) {
		this.event = event;
	}

	public static final Creator<EventAttendanceResponse> CREATOR = new Creator<EventAttendanceResponse>() {
		@Override
		public EventAttendanceResponse createFromParcel(final Parcel in) {
			return new EventAttendanceResponse(in);
		}

		@Override
		public EventAttendanceResponse[] newArray(final int size) {
			return new EventAttendanceResponse[size];
		}
	};
}
