package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * A region.
 */
public class RegionResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = 721658253215657428L;

	protected Long regionId;
	protected String name;

	public RegionResponse() {
		super();
	}

	public RegionResponse(final RegionResponse source) {
		super(source);
		this.regionId = source.regionId;
		this.name = source.name;
	}

	@SuppressWarnings("unchecked")
	protected RegionResponse(final Parcel in) {
		super(in);
		this.regionId = (Long) in.readValue(Long.class.getClassLoader());
		this.name = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.regionId);
		dest.writeString(this.name);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final RegionResponse that = (RegionResponse) o;
		return Objects.equals(this.regionId, that.regionId)
				&& Objects.equals(this.name, that.name);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.regionId != null ? this.regionId.hashCode() : 0);
		result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
		return result;
	}

	public Long getRegionId() {
		return internalGetLong(this.regionId);
	}

	public void setRegionId(final Long regionId) {
		this.regionId = regionId;
	}

	public String getName() {
		return internalGetString(this.name);
	}

	public void setName(final String name) {
		this.name = name;
	}

	public static final Creator<RegionResponse> CREATOR = new Creator<RegionResponse>() {
		@Override
		public RegionResponse createFromParcel(final Parcel in) {
			return new RegionResponse(in);
		}

		@Override
		public RegionResponse[] newArray(final int size) {
			return new RegionResponse[size];
		}
	};
}
