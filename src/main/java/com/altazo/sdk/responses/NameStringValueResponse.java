package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * A name with a string value.
 */
public class NameStringValueResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = 3548746546208733565L;

	protected String name;
	protected String value;

	public NameStringValueResponse() {
		super();
	}

	public NameStringValueResponse(final NameStringValueResponse source) {
		super(source);
		this.name = source.name;
		this.value = source.value;
	}

	@SuppressWarnings("unchecked")
	protected NameStringValueResponse(final Parcel in) {
		super(in);
		this.name = in.readString();
		this.value = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.name);
		dest.writeString(this.value);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final NameStringValueResponse that = (NameStringValueResponse) o;
		return Objects.equals(this.name, that.name)
				&& Objects.equals(this.value, that.value);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
		result = 31 * result + (this.value != null ? this.value.hashCode() : 0);
		return result;
	}

	public String getName() {
		return internalGetString(this.name);
	}

	public void setName(final String name) {
		this.name = name;
	}

	public String getValue() {
		return internalGetString(this.value);
	}

	public void setValue(final String value) {
		this.value = value;
	}

	public static final Creator<NameStringValueResponse> CREATOR = new Creator<NameStringValueResponse>() {
		@Override
		public NameStringValueResponse createFromParcel(final Parcel in) {
			return new NameStringValueResponse(in);
		}

		@Override
		public NameStringValueResponse[] newArray(final int size) {
			return new NameStringValueResponse[size];
		}
	};
}
