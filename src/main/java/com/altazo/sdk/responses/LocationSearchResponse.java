package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A page of LocationResponse items found by a search, with the paging details of the search.
 */
public class LocationSearchResponse extends SearchResponse<LocationResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 5441995248303784662L;

	public LocationSearchResponse() {
		super();
	}

	public LocationSearchResponse(final LocationSearchResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected LocationSearchResponse(final Parcel in) {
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

	public java.util.List<LocationResponse> getLocations() {
		return getItems();
	}

	public static final Creator<LocationSearchResponse> CREATOR = new Creator<LocationSearchResponse>() {
		@Override
		public LocationSearchResponse createFromParcel(final Parcel in) {
			return new LocationSearchResponse(in);
		}

		@Override
		public LocationSearchResponse[] newArray(final int size) {
			return new LocationSearchResponse[size];
		}
	};
}
