package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * The current time of the server.
 */
public class ServerTimeResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -6376331413508044428L;

	protected Long currentTime;

	public ServerTimeResponse() {
		super();
	}

	public ServerTimeResponse(final ServerTimeResponse source) {
		super(source);
		this.currentTime = source.currentTime;
	}

	@SuppressWarnings("unchecked")
	protected ServerTimeResponse(final Parcel in) {
		super(in);
		this.currentTime = (Long) in.readValue(Long.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.currentTime);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final ServerTimeResponse that = (ServerTimeResponse) o;
		return Objects.equals(this.currentTime, that.currentTime);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.currentTime != null ? this.currentTime.hashCode() : 0);
		return result;
	}

	public Long getCurrentTime() {
		return internalGetLong(this.currentTime);
	}

	public void setCurrentTime(final Long currentTime) {
		this.currentTime = currentTime;
	}

	public static final Creator<ServerTimeResponse> CREATOR = new Creator<ServerTimeResponse>() {
		@Override
		public ServerTimeResponse createFromParcel(final Parcel in) {
			return new ServerTimeResponse(in);
		}

		@Override
		public ServerTimeResponse[] newArray(final int size) {
			return new ServerTimeResponse[size];
		}
	};
}
