package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A single AltazoResponse returned by the server, with its type and messages.
 */
public class WrappedGeoPointResponse extends WrappedResponse<AltazoResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = -6608633428873375129L;

	public WrappedGeoPointResponse() {
		super();
	}

	public WrappedGeoPointResponse(final WrappedGeoPointResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected WrappedGeoPointResponse(final Parcel in) {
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

	public static final Creator<WrappedGeoPointResponse> CREATOR = new Creator<WrappedGeoPointResponse>() {
		@Override
		public WrappedGeoPointResponse createFromParcel(final Parcel in) {
			return new WrappedGeoPointResponse(in);
		}

		@Override
		public WrappedGeoPointResponse[] newArray(final int size) {
			return new WrappedGeoPointResponse[size];
		}
	};
}
