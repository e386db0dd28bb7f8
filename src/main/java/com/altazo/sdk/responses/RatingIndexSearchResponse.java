package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A page of RatingIndexResponse items found by a search, with the paging details of the search.
 */
public class RatingIndexSearchResponse extends SearchResponse<RatingIndexResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = -5483426661486795666L;

	public RatingIndexSearchResponse() {
		super();
	}

	public RatingIndexSearchResponse(final RatingIndexSearchResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected RatingIndexSearchResponse(final Parcel in) {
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

	public static final Creator<RatingIndexSearchResponse> CREATOR = new Creator<RatingIndexSearchResponse>() {
		@Override
		public RatingIndexSearchResponse createFromParcel(final Parcel in) {
			return new RatingIndexSearchResponse(in);
		}

		@Override
		public RatingIndexSearchResponse[] newArray(final int size) {
			return new RatingIndexSearchResponse[size];
		}
	};
}
