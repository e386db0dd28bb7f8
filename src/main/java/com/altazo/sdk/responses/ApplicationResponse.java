package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * An application with all its details.
 */
public class ApplicationResponse extends ApplicationShortResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -8796807066012174816L;

	protected String landingPageUrl;

	public ApplicationResponse() {
		super();
	}

	public ApplicationResponse(final ApplicationResponse source) {
		super(source);
		this.landingPageUrl = source.landingPageUrl;
	}

	@SuppressWarnings("unchecked")
	protected ApplicationResponse(final Parcel in) {
		super(in);
		this.landingPageUrl = in.readString();
	}

	@Override
	public int describeContents() {
		return hashCode();
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.landingPageUrl);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final ApplicationResponse that = (ApplicationResponse) o;
		return Objects.equals(this.landingPageUrl, that.landingPageUrl);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.landingPageUrl != null ? this.landingPageUrl.hashCode() : 0);
		return result;
	}

	public String getLandingPageUrl() {
		return internalGetString(this.landingPageUrl);
	}

	public void setLandingPageUrl(final String landingPageUrl) {
		this.landingPageUrl = landingPageUrl;
	}

	public static final Creator<ApplicationResponse> CREATOR = new Creator<ApplicationResponse>() {
		@Override
		public ApplicationResponse createFromParcel(final Parcel in) {
			return new ApplicationResponse(in);
		}

		@Override
		public ApplicationResponse[] newArray(final int size) {
			return new ApplicationResponse[size];
		}
	};
}
