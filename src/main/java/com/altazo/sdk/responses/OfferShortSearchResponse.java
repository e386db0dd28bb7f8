package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A page of OfferShortResponse items found by a search, with the paging details of the search.
 */
public class OfferShortSearchResponse extends SearchResponse<OfferShortResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 8579849510006869348L;

	public OfferShortSearchResponse() {
		super();
	}

	public OfferShortSearchResponse(final OfferShortSearchResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected OfferShortSearchResponse(final Parcel in) {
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

	public static final Creator<OfferShortSearchResponse> CREATOR = new Creator<OfferShortSearchResponse>() {
		@Override
		public OfferShortSearchResponse createFromParcel(final Parcel in) {
			return new OfferShortSearchResponse(in);
		}

		@Override
		public OfferShortSearchResponse[] newArray(final int size) {
			return new OfferShortSearchResponse[size];
		}
	};
}
