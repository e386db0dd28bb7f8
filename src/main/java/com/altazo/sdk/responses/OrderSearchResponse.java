package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A page of OrderResponse items found by a search, with the paging details of the search.
 */
public class OrderSearchResponse extends SearchResponse<OrderResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 726828317375608961L;

	public OrderSearchResponse() {
		super();
	}

	public OrderSearchResponse(final OrderSearchResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected OrderSearchResponse(final Parcel in) {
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

	public static final Creator<OrderSearchResponse> CREATOR = new Creator<OrderSearchResponse>() {
		@Override
		public OrderSearchResponse createFromParcel(final Parcel in) {
			return new OrderSearchResponse(in);
		}

		@Override
		public OrderSearchResponse[] newArray(final int size) {
			return new OrderSearchResponse[size];
		}
	};
}
