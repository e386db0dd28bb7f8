package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A page of EventAttendanceResponse items found by a search, with the paging details of the search.
 */
public class EventAttendanceSearchResponse extends SearchResponse<EventAttendanceResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 960197269680432003L;

	public EventAttendanceSearchResponse() {
		super();
	}

	public EventAttendanceSearchResponse(final EventAttendanceSearchResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected EventAttendanceSearchResponse(final Parcel in) {
		super(in);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
	}

	public static final Creator<EventAttendanceSearchResponse> CREATOR = new Creator<EventAttendanceSearchResponse>() {
		@Override
		public EventAttendanceSearchResponse createFromParcel(final Parcel in) {
			return new EventAttendanceSearchResponse(in);
		}

		@Override
		public EventAttendanceSearchResponse[] newArray(final int size) {
			return new EventAttendanceSearchResponse[size];
		}
	};
}
