package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A page of PromoCodeResponse items found by a search, with the paging details of the search.
 */
public class PromoCodeSearchResponse extends SearchResponse<PromoCodeResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = -856163466528541029L;

	public PromoCodeSearchResponse() {
		super();
	}

	public PromoCodeSearchResponse(final PromoCodeSearchResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected PromoCodeSearchResponse(final Parcel in) {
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

	public static final Creator<PromoCodeSearchResponse> CREATOR = new Creator<PromoCodeSearchResponse>() {
		@Override
		public PromoCodeSearchResponse createFromParcel(final Parcel in) {
			return new PromoCodeSearchResponse(in);
		}

		@Override
		public PromoCodeSearchResponse[] newArray(final int size) {
			return new PromoCodeSearchResponse[size];
		}
	};
}
