package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A page of ScheduledNotificationResponse items found by a search, with the paging details of the search.
 */
public class ScheduledNotificationSearchResponse extends SearchResponse<ScheduledNotificationResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = -2549861475651192285L;

	public ScheduledNotificationSearchResponse() {
		super();
	}

	public ScheduledNotificationSearchResponse(final ScheduledNotificationSearchResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected ScheduledNotificationSearchResponse(final Parcel in) {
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

	public static final Creator<ScheduledNotificationSearchResponse> CREATOR = new Creator<ScheduledNotificationSearchResponse>() {
		@Override
		public ScheduledNotificationSearchResponse createFromParcel(final Parcel in) {
			return new ScheduledNotificationSearchResponse(in);
		}

		@Override
		public ScheduledNotificationSearchResponse[] newArray(final int size) {
			return new ScheduledNotificationSearchResponse[size];
		}
	};
}
