package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * The configuration of an application: its config JSON as the server stores it.
 */
public class ApplicationConfigResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = 3318447219706015241L;

	protected String configJson;

	public ApplicationConfigResponse() {
		super();
	}

	public ApplicationConfigResponse(final ApplicationConfigResponse source) {
		super(source);
		this.configJson = source.configJson;
	}

	@SuppressWarnings("unchecked")
	protected ApplicationConfigResponse(final Parcel in) {
		super(in);
		this.configJson = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.configJson);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final ApplicationConfigResponse that = (ApplicationConfigResponse) o;
		return Objects.equals(this.configJson, that.configJson);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.configJson != null ? this.configJson.hashCode() : 0);
		return result;
	}

	public String getConfigJson() {
		return internalGetString(this.configJson);
	}

	public void setConfigJson(final String configJson) {
		this.configJson = configJson;
	}

	public static final Creator<ApplicationConfigResponse> CREATOR = new Creator<ApplicationConfigResponse>() {
		@Override
		public ApplicationConfigResponse createFromParcel(final Parcel in) {
			return new ApplicationConfigResponse(in);
		}

		@Override
		public ApplicationConfigResponse[] newArray(final int size) {
			return new ApplicationConfigResponse[size];
		}
	};
}
