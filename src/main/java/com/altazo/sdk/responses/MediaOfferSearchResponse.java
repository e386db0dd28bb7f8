package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A page of AltazoResponse items found by a search, with the paging details of the search.
 */
public class MediaOfferSearchResponse extends SearchResponse<AltazoResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 2992493888172020635L;

	public MediaOfferSearchResponse() {
		super();
	}

	public MediaOfferSearchResponse(final MediaOfferSearchResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected MediaOfferSearchResponse(final Parcel in) {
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

	public static final Creator<MediaOfferSearchResponse> CREATOR = new Creator<MediaOfferSearchResponse>() {
		@Override
		public MediaOfferSearchResponse createFromParcel(final Parcel in) {
			return new MediaOfferSearchResponse(in);
		}

		@Override
		public MediaOfferSearchResponse[] newArray(final int size) {
			return new MediaOfferSearchResponse[size];
		}
	};
}
