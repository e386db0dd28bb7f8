package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * A device.
 */
public class DeviceResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -2975075356094878438L;

	protected Long deviceId;
	protected String name;

	public DeviceResponse() {
		super();
	}

	public DeviceResponse(final DeviceResponse source) {
		super(source);
		this.deviceId = source.deviceId;
		this.name = source.name;
	}

	@SuppressWarnings("unchecked")
	protected DeviceResponse(final Parcel in) {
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
		final DeviceResponse that = (DeviceResponse) o;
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

	public static final Creator<DeviceResponse> CREATOR = new Creator<DeviceResponse>() {
		@Override
		public DeviceResponse createFromParcel(final Parcel in) {
			return new DeviceResponse(in);
		}

		@Override
		public DeviceResponse[] newArray(final int size) {
			return new DeviceResponse[size];
		}
	};
}
