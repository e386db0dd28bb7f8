package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A single ScheduledNotificationResponse returned by the server, with its type and messages.
 */
public class WrappedScheduledNotificationResponse extends WrappedResponse<ScheduledNotificationResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = -8685261207085808424L;

	public WrappedScheduledNotificationResponse() {
		super();
	}

	public WrappedScheduledNotificationResponse(final WrappedScheduledNotificationResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected WrappedScheduledNotificationResponse(final Parcel in) {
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

	public static final Creator<WrappedScheduledNotificationResponse> CREATOR = new Creator<WrappedScheduledNotificationResponse>() {
		@Override
		public WrappedScheduledNotificationResponse createFromParcel(final Parcel in) {
			return new WrappedScheduledNotificationResponse(in);
		}

		@Override
		public WrappedScheduledNotificationResponse[] newArray(final int size) {
			return new WrappedScheduledNotificationResponse[size];
		}
	};
}
