package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * A device targeted by an audience.
 */
public class AudienceDeviceResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = 5171043117082520780L;

	protected Long deviceId;
	protected String name;

	public AudienceDeviceResponse() {
		super();
	}

	public AudienceDeviceResponse(final AudienceDeviceResponse source) {
		super(source);
		this.deviceId = source.deviceId;
		this.name = source.name;
	}

	@SuppressWarnings("unchecked")
	protected AudienceDeviceResponse(final Parcel in) {
		super(in);
		this.deviceId = (Long) in.readValue(Long.class.getClassLoader());
		this.name = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.deviceId);
		dest.writeString(this.name);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final AudienceDeviceResponse that = (AudienceDeviceResponse) o;
		return Objects.equals(this.deviceId, that.deviceId)
				&& Objects.equals(this.name, that.name);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.deviceId != null ? this.deviceId.hashCode() : 0);
		result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
		return result;
	}

	public Long getDeviceId() {
		return internalGetLong(this.deviceId);
	}

	public void setDeviceId(final Long deviceId) {
		this.deviceId = deviceId;
	}

	public String getName() {
		return internalGetString(this.name);
	}

	public void setName(final String name) {
		this.name = name;
	}

	public static final Creator<AudienceDeviceResponse> CREATOR = new Creator<AudienceDeviceResponse>() {
		@Override
		public AudienceDeviceResponse createFromParcel(final Parcel in) {
			return new AudienceDeviceResponse(in);
		}

		@Override
		public AudienceDeviceResponse[] newArray(final int size) {
			return new AudienceDeviceResponse[size];
		}
	};
}
