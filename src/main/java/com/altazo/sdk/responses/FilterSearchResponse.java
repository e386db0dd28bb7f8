package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A page of FilterResponse items found by a search, with the paging details of the search.
 */
public class FilterSearchResponse extends SearchResponse<FilterResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = -3848508080679378274L;

	public FilterSearchResponse() {
		super();
	}

	public FilterSearchResponse(final FilterSearchResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected FilterSearchResponse(final Parcel in) {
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

	public static final Creator<FilterSearchResponse> CREATOR = new Creator<FilterSearchResponse>() {
		@Override
		public FilterSearchResponse createFromParcel(final Parcel in) {
			return new FilterSearchResponse(in);
		}

		@Override
		public FilterSearchResponse[] newArray(final int size) {
			return new FilterSearchResponse[size];
		}
	};
}
