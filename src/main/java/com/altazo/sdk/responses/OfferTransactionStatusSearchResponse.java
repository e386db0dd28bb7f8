package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A page of AltazoResponse items found by a search, with the paging details of the search.
 */
public class OfferTransactionStatusSearchResponse extends SearchResponse<AltazoResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 1813932795051611600L;

	public OfferTransactionStatusSearchResponse() {
		super();
	}

	public OfferTransactionStatusSearchResponse(final OfferTransactionStatusSearchResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected OfferTransactionStatusSearchResponse(final Parcel in) {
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

	public static final Creator<OfferTransactionStatusSearchResponse> CREATOR = new Creator<OfferTransactionStatusSearchResponse>() {
		@Override
		public OfferTransactionStatusSearchResponse createFromParcel(final Parcel in) {
			return new OfferTransactionStatusSearchResponse(in);
		}

		@Override
		public OfferTransactionStatusSearchResponse[] newArray(final int size) {
			return new OfferTransactionStatusSearchResponse[size];
		}
	};
}
