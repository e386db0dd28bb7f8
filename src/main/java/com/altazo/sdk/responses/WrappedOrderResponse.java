package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A single OrderResponse returned by the server, with its type and messages.
 */
public class WrappedOrderResponse extends WrappedResponse<OrderResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 3463316550687392999L;

	public WrappedOrderResponse() {
		super();
	}

	public WrappedOrderResponse(final WrappedOrderResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected WrappedOrderResponse(final Parcel in) {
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

	public static final Creator<WrappedOrderResponse> CREATOR = new Creator<WrappedOrderResponse>() {
		@Override
		public WrappedOrderResponse createFromParcel(final Parcel in) {
			return new WrappedOrderResponse(in);
		}

		@Override
		public WrappedOrderResponse[] newArray(final int size) {
			return new WrappedOrderResponse[size];
		}
	};
}
