package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A page of AssetResponse items found by a search, with the paging details of the search.
 */
public class AssetSearchResponse extends SearchResponse<AssetResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 6127063043125517923L;

	public AssetSearchResponse() {
		super();
	}

	public AssetSearchResponse(final AssetSearchResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected AssetSearchResponse(final Parcel in) {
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

	public static final Creator<AssetSearchResponse> CREATOR = new Creator<AssetSearchResponse>() {
		@Override
		public AssetSearchResponse createFromParcel(final Parcel in) {
			return new AssetSearchResponse(in);
		}

		@Override
		public AssetSearchResponse[] newArray(final int size) {
			return new AssetSearchResponse[size];
		}
	};
}
