package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A page of ApplicationResponse items found by a search, with the paging details of the search.
 */
public class ApplicationSearchResponse extends SearchResponse<ApplicationResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = -4006823234602090207L;

	public ApplicationSearchResponse() {
		super();
	}

	public ApplicationSearchResponse(final ApplicationSearchResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected ApplicationSearchResponse(final Parcel in) {
		super(in);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
	}

	public static final Creator<ApplicationSearchResponse> CREATOR = new Creator<ApplicationSearchResponse>() {
		@Override
		public ApplicationSearchResponse createFromParcel(final Parcel in) {
			return new ApplicationSearchResponse(in);
		}

		@Override
		public ApplicationSearchResponse[] newArray(final int size) {
			return new ApplicationSearchResponse[size];
		}
	};
}
