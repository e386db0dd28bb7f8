package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A single ApplicationConfigResponse returned by the server, with its type and messages.
 */
public class WrappedApplicationConfigResponse extends WrappedResponse<ApplicationConfigResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 5202587499214996763L;

	public WrappedApplicationConfigResponse() {
		super();
	}

	public WrappedApplicationConfigResponse(final WrappedApplicationConfigResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected WrappedApplicationConfigResponse(final Parcel in) {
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

	public static final Creator<WrappedApplicationConfigResponse> CREATOR = new Creator<WrappedApplicationConfigResponse>() {
		@Override
		public WrappedApplicationConfigResponse createFromParcel(final Parcel in) {
			return new WrappedApplicationConfigResponse(in);
		}

		@Override
		public WrappedApplicationConfigResponse[] newArray(final int size) {
			return new WrappedApplicationConfigResponse[size];
		}
	};
}
