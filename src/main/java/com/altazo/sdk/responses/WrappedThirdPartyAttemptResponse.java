package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A single AltazoResponse returned by the server, with its type and messages.
 */
public class WrappedThirdPartyAttemptResponse extends WrappedResponse<AltazoResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 8144318750271226138L;

	public WrappedThirdPartyAttemptResponse() {
		super();
	}

	public WrappedThirdPartyAttemptResponse(final WrappedThirdPartyAttemptResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected WrappedThirdPartyAttemptResponse(final Parcel in) {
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

	public static final Creator<WrappedThirdPartyAttemptResponse> CREATOR = new Creator<WrappedThirdPartyAttemptResponse>() {
		@Override
		public WrappedThirdPartyAttemptResponse createFromParcel(final Parcel in) {
			return new WrappedThirdPartyAttemptResponse(in);
		}

		@Override
		public WrappedThirdPartyAttemptResponse[] newArray(final int size) {
			return new WrappedThirdPartyAttemptResponse[size];
		}
	};
}
