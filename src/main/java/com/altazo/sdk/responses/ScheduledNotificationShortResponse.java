package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * The short form of a scheduled notification.
 */
public class ScheduledNotificationShortResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = 5332944112327802040L;

	protected Long scheduledNotificationId;
	protected String title;
	protected String message;

	public ScheduledNotificationShortResponse() {
		super();
	}

	public ScheduledNotificationShortResponse(final ScheduledNotificationShortResponse source) {
		super(source);
		this.scheduledNotificationId = source.scheduledNotificationId;
		this.title = source.title;
		this.message = source.message;
	}

	@SuppressWarnings("unchecked")
	protected ScheduledNotificationShortResponse(final Parcel in) {
		super(in);
		this.scheduledNotificationId = (Long) in.readValue(Long.class.getClassLoader());
		this.title = in.readString();
		this.message = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.scheduledNotificationId);
		dest.writeString(this.title);
		dest.writeString(this.message);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final ScheduledNotificationShortResponse that = (ScheduledNotificationShortResponse) o;
		return Objects.equals(this.scheduledNotificationId, that.scheduledNotificationId)
				&& Objects.equals(this.title, that.title)
				&& Objects.equals(this.message, that.message);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.scheduledNotificationId != null ? this.scheduledNotificationId.hashCode() : 0);
		result = 31 * result + (this.title != null ? this.title.hashCode() : 0);
		result = 31 * result + (this.message != null ? this.message.hashCode() : 0);
		return result;
	}

	public Long getScheduledNotificationId() {
		return internalGetLong(this.scheduledNotificationId);
	}

	public void setScheduledNotificationId(final Long scheduledNotificationId) {
		this.scheduledNotificationId = scheduledNotificationId;
	}

	public String getTitle() {
		return internalGetString(this.title);
	}

	public void setTitle(final String title) {
		this.title = title;
	}

	public String getMessage() {
		return internalGetString(this.message);
	}

	public void setMessage(final String message) {
		this.message = message;
	}

	public static final Creator<ScheduledNotificationShortResponse> CREATOR = new Creator<ScheduledNotificationShortResponse>() {
		@Override
		public ScheduledNotificationShortResponse createFromParcel(final Parcel in) {
			return new ScheduledNotificationShortResponse(in);
		}

		@Override
		public ScheduledNotificationShortResponse[] newArray(final int size) {
			return new ScheduledNotificationShortResponse[size];
		}
	};
}
