package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A page of AltazoResponse items found by a search, with the paging details of the search.
 */
public class GlobalConfigSearchResponse extends SearchResponse<AltazoResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = -119879803218059747L;

	public GlobalConfigSearchResponse() {
		super();
	}

	public GlobalConfigSearchResponse(final GlobalConfigSearchResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected GlobalConfigSearchResponse(final Parcel in) {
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

	public static final Creator<GlobalConfigSearchResponse> CREATOR = new Creator<GlobalConfigSearchResponse>() {
		@Override
		public GlobalConfigSearchResponse createFromParcel(final Parcel in) {
			return new GlobalConfigSearchResponse(in);
		}

		@Override
		public GlobalConfigSearchResponse[] newArray(final int size) {
			return new GlobalConfigSearchResponse[size];
		}
	};
}
