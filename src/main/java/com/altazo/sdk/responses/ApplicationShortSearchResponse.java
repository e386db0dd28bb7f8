package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A page of ApplicationShortResponse items found by a search, with the paging details of the search.
 */
public class ApplicationShortSearchResponse extends SearchResponse<ApplicationShortResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 8067487686993702323L;

	public ApplicationShortSearchResponse() {
		super();
	}

	public ApplicationShortSearchResponse(final ApplicationShortSearchResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected ApplicationShortSearchResponse(final Parcel in) {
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

	public static final Creator<ApplicationShortSearchResponse> CREATOR = new Creator<ApplicationShortSearchResponse>() {
		@Override
		public ApplicationShortSearchResponse createFromParcel(final Parcel in) {
			return new ApplicationShortSearchResponse(in);
		}

		@Override
		public ApplicationShortSearchResponse[] newArray(final int size) {
			return new ApplicationShortSearchResponse[size];
		}
	};
}
