package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * One direction step of a path.
 */
public class DirectionResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -6295218732202204094L;

	protected String instruction;
	protected Double distance;

	public DirectionResponse() {
		super();
	}

	public DirectionResponse(final DirectionResponse source) {
		super(source);
		this.instruction = source.instruction;
		this.distance = source.distance;
	}

	@SuppressWarnings("unchecked")
	protected DirectionResponse(final Parcel in) {
		super(in);
		this.instruction = in.readString();
		this.distance = (Double) in.readValue(Double.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.instruction);
		dest.writeValue(this.distance);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final DirectionResponse that = (DirectionResponse) o;
		return Objects.equals(this.instruction, that.instruction)
				&& Objects.equals(this.distance, that.distance);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.instruction != null ? this.instruction.hashCode() : 0);
		result = 31 * result + (this.distance != null ? this.distance.hashCode() : 0);
		return result;
	}

	public String getInstruction() {
		return internalGetString(this.instruction);
	}

	public void setInstruction(final String instruction) {
		this.instruction = instruction;
	}

	public Double getDistance() {
		return internalGetDouble(this.distance);
	}

	public void setDistance(final Double distance) {
		this.distance = distance;
	}

	public static final Creator<DirectionResponse> CREATOR = new Creator<DirectionResponse>() {
		@Override
		public DirectionResponse createFromParcel(final Parcel in) {
			return new DirectionResponse(in);
		}

		@Override
		public DirectionResponse[] newArray(final int size) {
			return new DirectionResponse[size];
		}
	};
}
