package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * An application as the app endpoints return it.
 */
public class AppResponse extends ApplicationShortResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -8259761827656901072L;

	public AppResponse() {
		super();
	}

	public AppResponse(final AppResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected AppResponse(final Parcel in) {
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

	public static final Creator<AppResponse> CREATOR = new Creator<AppResponse>() {
		@Override
		public AppResponse createFromParcel(final Parcel in) {
			return new AppResponse(in);
		}

		@Override
		public AppResponse[] newArray(final int size) {
			return new AppResponse[size];
		}
	};
}
