package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * A creative (an ad content) of a mission.
 */
public class CreativeResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = 2053493585837980864L;

	protected Long creativeId;
	protected String name;

	public CreativeResponse() {
		super();
	}

	public CreativeResponse(final CreativeResponse source) {
		super(source);
		this.creativeId = source.creativeId;
		this.name = source.name;
	}

	@SuppressWarnings("unchecked")
	protected CreativeResponse(final Parcel in) {
		super(in);
		this.creativeId = (Long) in.readValue(Long.class.getClassLoader());
		this.name = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.creativeId);
		dest.writeString(this.name);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final CreativeResponse that = (CreativeResponse) o;
		return Objects.equals(this.creativeId, that.creativeId)
				&& Objects.equals(this.name, that.name);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.creativeId != null ? this.creativeId.hashCode() : 0);
		result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
		return result;
	}

	public Long getCreativeId() {
		return internalGetLong(this.creativeId);
	}

	public void setCreativeId(final Long creativeId) {
		this.creativeId = creativeId;
	}

	public String getName() {
		return internalGetString(this.name);
	}

	public void setName(final String name) {
		this.name = name;
	}

	public static final Creator<CreativeResponse> CREATOR = new Creator<CreativeResponse>() {
		@Override
		public CreativeResponse createFromParcel(final Parcel in) {
			return new CreativeResponse(in);
		}

		@Override
		public CreativeResponse[] newArray(final int size) {
			return new CreativeResponse[size];
		}
	};
}
