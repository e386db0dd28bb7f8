package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A single AltazoResponse returned by the server, with its type and messages.
 */
public class WrappedGlobalConfigResponse extends WrappedResponse<AltazoResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 189187244578412464L;

	public WrappedGlobalConfigResponse() {
		super();
	}

	public WrappedGlobalConfigResponse(final WrappedGlobalConfigResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected WrappedGlobalConfigResponse(final Parcel in) {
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

	public static final Creator<WrappedGlobalConfigResponse> CREATOR = new Creator<WrappedGlobalConfigResponse>() {
		@Override
		public WrappedGlobalConfigResponse createFromParcel(final Parcel in) {
			return new WrappedGlobalConfigResponse(in);
		}

		@Override
		public WrappedGlobalConfigResponse[] newArray(final int size) {
			return new WrappedGlobalConfigResponse[size];
		}
	};
}
