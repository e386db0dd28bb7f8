package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * A flag an account raised on a flaggable object.
 */
public class FlagResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -5596100617597340962L;

	protected Long flagId;
	protected String flaggableType;
	protected Long flaggableId;
	protected String flagDescription;

	public FlagResponse() {
		super();
	}

	public FlagResponse(final FlagResponse source) {
		super(source);
		this.flagId = source.flagId;
		this.flaggableType = source.flaggableType;
		this.flaggableId = source.flaggableId;
		this.flagDescription = source.flagDescription;
	}

	@SuppressWarnings("unchecked")
	protected FlagResponse(final Parcel in) {
		super(in);
		this.flagId = (Long) in.readValue(Long.class.getClassLoader());
		this.flaggableType = in.readString();
		this.flaggableId = (Long) in.readValue(Long.class.getClassLoader());
		this.flagDescription = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.flagId);
		dest.writeString(this.flaggableType);
		dest.writeValue(this.flaggableId);
		dest.writeString(this.flagDescription);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final FlagResponse that = (FlagResponse) o;
		return Objects.equals(this.flagId, that.flagId)
				&& Objects.equals(this.flaggableType, that.flaggableType)
				&& Objects.equals(this.flaggableId, that.flaggableId)
				&& Objects.equals(this.flagDescription, that.flagDescription);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.flagId != null ? this.flagId.hashCode() : 0);
		result = 31 * result + (this.flaggableType != null ? this.flaggableType.hashCode() : 0);
		result = 31 * result + (this.flaggableId != null ? this.flaggableId.hashCode() : 0);
		result = 31 * result + (this.flagDescription != null ? this.flagDescription.hashCode() : 0);
		return result;
	}

	public Long getFlagId() {
		return internalGetLong(this.flagId);
	}

	public void setFlagId(final Long flagId) {
		this.flagId = flagId;
	}

	public String getFlaggableType() {
		return internalGetString(this.flaggableType);
	}

	public void setFlaggableType(final String flaggableType) {
		this.flaggableType = flaggableType;
	}

	public Long getFlaggableId() {
		return internalGetLong(this.flaggableId);
	}

	public void setFlaggableId(final Long flaggableId) {
		this.flaggableId = flaggableId;
	}

	public String getFlagDescription() {
		return internalGetString(this.flagDescription);
	}

	public void setFlagDescription(final String flagDescription) {
		this.flagDescription = flagDescription;
	}

	public static final Creator<FlagResponse> CREATOR = new Creator<FlagResponse>() {
		@Override
		public FlagResponse createFromParcel(final Parcel in) {
			return new FlagResponse(in);
		}

		@Override
		public FlagResponse[] newArray(final int size) {
			return new FlagResponse[size];
		}
	};
}
