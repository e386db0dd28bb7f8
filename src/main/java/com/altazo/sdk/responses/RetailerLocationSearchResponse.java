package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A page of RetailerLocationResponse items found by a search, with the paging details of the search.
 */
public class RetailerLocationSearchResponse extends SearchResponse<RetailerLocationResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = -6705703435481459035L;

	public RetailerLocationSearchResponse() {
		super();
	}

	public RetailerLocationSearchResponse(final RetailerLocationSearchResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected RetailerLocationSearchResponse(final Parcel in) {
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

	public static final Creator<RetailerLocationSearchResponse> CREATOR = new Creator<RetailerLocationSearchResponse>() {
		@Override
		public RetailerLocationSearchResponse createFromParcel(final Parcel in) {
			return new RetailerLocationSearchResponse(in);
		}

		@Override
		public RetailerLocationSearchResponse[] newArray(final int size) {
			return new RetailerLocationSearchResponse[size];
		}
	};
}
