package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A single AltazoResponse returned by the server, with its type and messages.
 */
public class WrappedPlacementResponse extends WrappedResponse<AltazoResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = -7295302353946980042L;

	public WrappedPlacementResponse() {
		super();
	}

	public WrappedPlacementResponse(final WrappedPlacementResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected WrappedPlacementResponse(final Parcel in) {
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

	public static final Creator<WrappedPlacementResponse> CREATOR = new Creator<WrappedPlacementResponse>() {
		@Override
		public WrappedPlacementResponse createFromParcel(final Parcel in) {
			return new WrappedPlacementResponse(in);
		}

		@Override
		public WrappedPlacementResponse[] newArray(final int size) {
			return new WrappedPlacementResponse[size];
		}
	};
}
