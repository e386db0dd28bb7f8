package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A single AltazoResponse returned by the server, with its type and messages.
 */
public class WrappedOfferTransactionStatusResponse extends WrappedResponse<AltazoResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 1275477442035744919L;

	public WrappedOfferTransactionStatusResponse() {
		super();
	}

	public WrappedOfferTransactionStatusResponse(final WrappedOfferTransactionStatusResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected WrappedOfferTransactionStatusResponse(final Parcel in) {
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

	public static final Creator<WrappedOfferTransactionStatusResponse> CREATOR = new Creator<WrappedOfferTransactionStatusResponse>() {
		@Override
		public WrappedOfferTransactionStatusResponse createFromParcel(final Parcel in) {
			return new WrappedOfferTransactionStatusResponse(in);
		}

		@Override
		public WrappedOfferTransactionStatusResponse[] newArray(final int size) {
			return new WrappedOfferTransactionStatusResponse[size];
		}
	};
}
