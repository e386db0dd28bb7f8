package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A list of AltazoResponse items.
 */
public class ListingGroupListResponse extends ListResponse<AltazoResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = -2353126043233147587L;

	public ListingGroupListResponse() {
		super();
	}

	public ListingGroupListResponse(final ListingGroupListResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected ListingGroupListResponse(final Parcel in) {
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

	public static final Creator<ListingGroupListResponse> CREATOR = new Creator<ListingGroupListResponse>() {
		@Override
		public ListingGroupListResponse createFromParcel(final Parcel in) {
			return new ListingGroupListResponse(in);
		}

		@Override
		public ListingGroupListResponse[] newArray(final int size) {
			return new ListingGroupListResponse[size];
		}
	};
}
