package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * A program (a set of rules and rewards).
 */
public class ProgramResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -1131797641622351234L;

	protected Long programId;
	protected String name;

	public ProgramResponse() {
		super();
	}

	public ProgramResponse(final ProgramResponse source) {
		super(source);
		this.programId = source.programId;
		this.name = source.name;
	}

	@SuppressWarnings("unchecked")
	protected ProgramResponse(final Parcel in) {
		super(in);
		this.programId = (Long) in.readValue(Long.class.getClassLoader());
		this.name = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.programId);
		dest.writeString(this.name);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final ProgramResponse that = (ProgramResponse) o;
		return Objects.equals(this.programId, that.programId)
				&& Objects.equals(this.name, that.name);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.programId != null ? this.programId.hashCode() : 0);
		result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
		return result;
	}

	public Long getProgramId() {
		return internalGetLong(this.programId);
	}

	public void setProgramId(final Long programId) {
		this.programId = programId;
	}

	public String getName() {
		return internalGetString(this.name);
	}

	public void setName(final String name) {
		this.name = name;
	}

	public static final Creator<ProgramResponse> CREATOR = new Creator<ProgramResponse>() {
		@Override
		public ProgramResponse createFromParcel(final Parcel in) {
			return new ProgramResponse(in);
		}

		@Override
		public ProgramResponse[] newArray(final int size) {
			return new ProgramResponse[size];
		}
	};
}
