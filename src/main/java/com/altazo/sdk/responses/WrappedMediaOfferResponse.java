package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A single AltazoResponse returned by the server, with its type and messages.
 */
public class WrappedMediaOfferResponse extends WrappedResponse<AltazoResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = -432300930545077819L;

	public WrappedMediaOfferResponse() {
		super();
	}

	public WrappedMediaOfferResponse(final WrappedMediaOfferResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected WrappedMediaOfferResponse(final Parcel in) {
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

	public static final Creator<WrappedMediaOfferResponse> CREATOR = new Creator<WrappedMediaOfferResponse>() {
		@Override
		public WrappedMediaOfferResponse createFromParcel(final Parcel in) {
			return new WrappedMediaOfferResponse(in);
		}

		@Override
		public WrappedMediaOfferResponse[] newArray(final int size) {
			return new WrappedMediaOfferResponse[size];
		}
	};
}
