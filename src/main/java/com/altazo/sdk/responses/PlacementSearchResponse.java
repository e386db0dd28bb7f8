package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A page of AltazoResponse items found by a search, with the paging details of the search.
 */
public class PlacementSearchResponse extends SearchResponse<AltazoResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 1205758801176155567L;

	public PlacementSearchResponse() {
		super();
	}

	public PlacementSearchResponse(final PlacementSearchResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected PlacementSearchResponse(final Parcel in) {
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

	public static final Creator<PlacementSearchResponse> CREATOR = new Creator<PlacementSearchResponse>() {
		@Override
		public PlacementSearchResponse createFromParcel(final Parcel in) {
			return new PlacementSearchResponse(in);
		}

		@Override
		public PlacementSearchResponse[] newArray(final int size) {
			return new PlacementSearchResponse[size];
		}
	};
}
