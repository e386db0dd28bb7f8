package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A single CompletableActionResponse returned by the server, with its type and messages.
 */
public class WrappedCompletableActionResponse extends WrappedResponse<CompletableActionResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 8476288749193273799L;

	public WrappedCompletableActionResponse() {
		super();
	}

	public WrappedCompletableActionResponse(final WrappedCompletableActionResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected WrappedCompletableActionResponse(final Parcel in) {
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

	public static final Creator<WrappedCompletableActionResponse> CREATOR = new Creator<WrappedCompletableActionResponse>() {
		@Override
		public WrappedCompletableActionResponse createFromParcel(final Parcel in) {
			return new WrappedCompletableActionResponse(in);
		}

		@Override
		public WrappedCompletableActionResponse[] newArray(final int size) {
			return new WrappedCompletableActionResponse[size];
		}
	};
}
