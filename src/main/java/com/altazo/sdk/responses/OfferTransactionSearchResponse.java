package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A page of OfferTransactionResponse items found by a search, with the paging details of the search.
 */
public class OfferTransactionSearchResponse extends SearchResponse<OfferTransactionResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 8961621239703120096L;

	public OfferTransactionSearchResponse() {
		super();
	}

	public OfferTransactionSearchResponse(final OfferTransactionSearchResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected OfferTransactionSearchResponse(final Parcel in) {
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

	public static final Creator<OfferTransactionSearchResponse> CREATOR = new Creator<OfferTransactionSearchResponse>() {
		@Override
		public OfferTransactionSearchResponse createFromParcel(final Parcel in) {
			return new OfferTransactionSearchResponse(in);
		}

		@Override
		public OfferTransactionSearchResponse[] newArray(final int size) {
			return new OfferTransactionSearchResponse[size];
		}
	};
}
