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
	protected BillableEntityShortResponse billable;

	public ApplicationResponse() {
		super();
	}

	public ApplicationResponse(final ApplicationResponse source) {
		super(source);
		this.landingPageUrl = source.landingPageUrl;
		this.billable = source.billable;
	}

	@SuppressWarnings("unchecked")
	protected ApplicationResponse(final Parcel in) {
		super(in);
		this.landingPageUrl = in.readString();
		this.billable = in.readParcelable(BillableEntityShortResponse.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.landingPageUrl);
		dest.writeParcelable(this.billable, flags);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final ApplicationResponse that = (ApplicationResponse) o;
		return Objects.equals(this.landingPageUrl, that.landingPageUrl)
				&& Objects.equals(this.billable, that.billable);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.landingPageUrl != null ? this.landingPageUrl.hashCode() : 0);
		result = 31 * result + (this.billable != null ? this.billable.hashCode() : 0);
		return result;
	}

	public String getLandingPageUrl() {
		return internalGetString(this.landingPageUrl);
	}

	public void setLandingPageUrl(final String landingPageUrl) {
		this.landingPageUrl = landingPageUrl;
	}

	public BillableEntityShortResponse getBillable() {
		return internalGetCustomObj(this.billable, BillableEntityShortResponse.class);
	}

	public void setBillable(final BillableEntityShortResponse billable) {
		this.billable = billable;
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
