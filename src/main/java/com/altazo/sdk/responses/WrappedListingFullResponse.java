package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A single ListingResponse returned by the server, with its type and messages.
 */
public class WrappedListingFullResponse extends WrappedResponse<ListingResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 8816556348537646689L;

	public WrappedListingFullResponse() {
		super();
	}

	public WrappedListingFullResponse(final WrappedListingFullResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected WrappedListingFullResponse(final Parcel in) {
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

	public static final Creator<WrappedListingFullResponse> CREATOR = new Creator<WrappedListingFullResponse>() {
		@Override
		public WrappedListingFullResponse createFromParcel(final Parcel in) {
			return new WrappedListingFullResponse(in);
		}

		@Override
		public WrappedListingFullResponse[] newArray(final int size) {
			return new WrappedListingFullResponse[size];
		}
	};
}
