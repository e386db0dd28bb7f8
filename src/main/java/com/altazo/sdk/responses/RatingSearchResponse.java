package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A page of AltazoResponse items found by a search, with the paging details of the search.
 */
public class RatingSearchResponse extends SearchResponse<RatingResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 2505139019274447061L;

	public RatingSearchResponse() {
		super();
	}

	public RatingSearchResponse(final RatingSearchResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected RatingSearchResponse(final Parcel in) {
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

	public static final Creator<RatingSearchResponse> CREATOR = new Creator<RatingSearchResponse>() {
		@Override
		public RatingSearchResponse createFromParcel(final Parcel in) {
			return new RatingSearchResponse(in);
		}

		@Override
		public RatingSearchResponse[] newArray(final int size) {
			return new RatingSearchResponse[size];
		}
	};
}
