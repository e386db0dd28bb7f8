package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A page of AltazoResponse items found by a search, with the paging details of the search.
 */
public class CellCarrierSearchResponse extends SearchResponse<AltazoResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = -1792378448292507489L;

	public CellCarrierSearchResponse() {
		super();
	}

	public CellCarrierSearchResponse(final CellCarrierSearchResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected CellCarrierSearchResponse(final Parcel in) {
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

	public static final Creator<CellCarrierSearchResponse> CREATOR = new Creator<CellCarrierSearchResponse>() {
		@Override
		public CellCarrierSearchResponse createFromParcel(final Parcel in) {
			return new CellCarrierSearchResponse(in);
		}

		@Override
		public CellCarrierSearchResponse[] newArray(final int size) {
			return new CellCarrierSearchResponse[size];
		}
	};
}
