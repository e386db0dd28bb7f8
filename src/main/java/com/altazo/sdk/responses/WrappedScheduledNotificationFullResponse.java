package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A single ScheduledNotificationResponse returned by the server, with its type and messages.
 */
public class WrappedScheduledNotificationFullResponse extends WrappedResponse<ScheduledNotificationResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = -6893608106546467987L;

	public WrappedScheduledNotificationFullResponse() {
		super();
	}

	public WrappedScheduledNotificationFullResponse(final WrappedScheduledNotificationFullResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected WrappedScheduledNotificationFullResponse(final Parcel in) {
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

	public static final Creator<WrappedScheduledNotificationFullResponse> CREATOR = new Creator<WrappedScheduledNotificationFullResponse>() {
		@Override
		public WrappedScheduledNotificationFullResponse createFromParcel(final Parcel in) {
			return new WrappedScheduledNotificationFullResponse(in);
		}

		@Override
		public WrappedScheduledNotificationFullResponse[] newArray(final int size) {
			return new WrappedScheduledNotificationFullResponse[size];
		}
	};
}
