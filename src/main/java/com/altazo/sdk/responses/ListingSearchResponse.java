package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A page of ListingResponse items found by a search, with the paging details of the search.
 */
public class ListingSearchResponse extends SearchResponse<ListingResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = -1851498684859728855L;

	public ListingSearchResponse() {
		super();
	}

	public ListingSearchResponse(final ListingSearchResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected ListingSearchResponse(final Parcel in) {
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

	public static final Creator<ListingSearchResponse> CREATOR = new Creator<ListingSearchResponse>() {
		@Override
		public ListingSearchResponse createFromParcel(final Parcel in) {
			return new ListingSearchResponse(in);
		}

		@Override
		public ListingSearchResponse[] newArray(final int size) {
			return new ListingSearchResponse[size];
		}
	};
}
