package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A single FilterResponse returned by the server, with its type and messages.
 */
public class WrappedFilterTreeResponse extends WrappedResponse<FilterResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 3176516045149200078L;

	public WrappedFilterTreeResponse() {
		super();
	}

	public WrappedFilterTreeResponse(final WrappedFilterTreeResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected WrappedFilterTreeResponse(final Parcel in) {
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

	public static final Creator<WrappedFilterTreeResponse> CREATOR = new Creator<WrappedFilterTreeResponse>() {
		@Override
		public WrappedFilterTreeResponse createFromParcel(final Parcel in) {
			return new WrappedFilterTreeResponse(in);
		}

		@Override
		public WrappedFilterTreeResponse[] newArray(final int size) {
			return new WrappedFilterTreeResponse[size];
		}
	};
}
