package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A list of PurchaseItemShortResponse items.
 */
public class PurchaseItemListResponse extends ListResponse<PurchaseItemShortResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = -5110301344044568370L;

	public PurchaseItemListResponse() {
		super();
	}

	public PurchaseItemListResponse(final PurchaseItemListResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected PurchaseItemListResponse(final Parcel in) {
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

	public static final Creator<PurchaseItemListResponse> CREATOR = new Creator<PurchaseItemListResponse>() {
		@Override
		public PurchaseItemListResponse createFromParcel(final Parcel in) {
			return new PurchaseItemListResponse(in);
		}

		@Override
		public PurchaseItemListResponse[] newArray(final int size) {
			return new PurchaseItemListResponse[size];
		}
	};
}
