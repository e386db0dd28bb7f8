package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * One step of a list of steps.
 */
public class StepResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = 3147664945317613761L;

	protected Long stepId;
	protected String name;

	public StepResponse() {
		super();
	}

	public StepResponse(final StepResponse source) {
		super(source);
		this.stepId = source.stepId;
		this.name = source.name;
	}

	@SuppressWarnings("unchecked")
	protected StepResponse(final Parcel in) {
		super(in);
		this.stepId = (Long) in.readValue(Long.class.getClassLoader());
		this.name = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.stepId);
		dest.writeString(this.name);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final StepResponse that = (StepResponse) o;
		return Objects.equals(this.stepId, that.stepId)
				&& Objects.equals(this.name, that.name);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.stepId != null ? this.stepId.hashCode() : 0);
		result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
		return result;
	}

	public Long getStepId() {
		return internalGetLong(this.stepId);
	}

	public void setStepId(final Long stepId) {
		this.stepId = stepId;
	}

	public String getName() {
		return internalGetString(this.name);
	}

	public void setName(final String name) {
		this.name = name;
	}

	public static final Creator<StepResponse> CREATOR = new Creator<StepResponse>() {
		@Override
		public StepResponse createFromParcel(final Parcel in) {
			return new StepResponse(in);
		}

		@Override
		public StepResponse[] newArray(final int size) {
			return new StepResponse[size];
		}
	};
}
