package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * A count returned by the server.
 */
public class CountResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = 534571846591639690L;

	protected Long count;

	public CountResponse() {
		super();
	}

	public CountResponse(final CountResponse source) {
		super(source);
		this.count = source.count;
	}

	@SuppressWarnings("unchecked")
	protected CountResponse(final Parcel in) {
		super(in);
		this.count = (Long) in.readValue(Long.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.count);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final CountResponse that = (CountResponse) o;
		return Objects.equals(this.count, that.count);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.count != null ? this.count.hashCode() : 0);
		return result;
	}

	public Long getCount() {
		return internalGetLong(this.count);
	}

	public void setCount(final Long count) {
		this.count = count;
	}

	public static final Creator<CountResponse> CREATOR = new Creator<CountResponse>() {
		@Override
		public CountResponse createFromParcel(final Parcel in) {
			return new CountResponse(in);
		}

		@Override
		public CountResponse[] newArray(final int size) {
			return new CountResponse[size];
		}
	};
}
