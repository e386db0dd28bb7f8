package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import com.altazo.sdk.data.ListingRetailerLocation;
import java.io.Serializable;

/**
 * A page of ListingRetailerLocation items found by a search, with the paging details of the search.
 */
public class ListingRetailerLocationSearchResponse extends SearchResponse<ListingRetailerLocation> implements Serializable, Parcelable {

	private static final long serialVersionUID = -4001555392492476402L;

	public ListingRetailerLocationSearchResponse() {
		super();
	}

	public ListingRetailerLocationSearchResponse(final ListingRetailerLocationSearchResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected ListingRetailerLocationSearchResponse(final Parcel in) {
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

	public static final Creator<ListingRetailerLocationSearchResponse> CREATOR = new Creator<ListingRetailerLocationSearchResponse>() {
		@Override
		public ListingRetailerLocationSearchResponse createFromParcel(final Parcel in) {
			return new ListingRetailerLocationSearchResponse(in);
		}

		@Override
		public ListingRetailerLocationSearchResponse[] newArray(final int size) {
			return new ListingRetailerLocationSearchResponse[size];
		}
	};
}
