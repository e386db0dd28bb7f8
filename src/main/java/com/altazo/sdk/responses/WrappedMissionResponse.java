package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A single MissionResponse returned by the server, with its type and messages.
 */
public class WrappedMissionResponse extends WrappedResponse<MissionResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 5196144523598190800L;

	public WrappedMissionResponse() {
		super();
	}

	public WrappedMissionResponse(final WrappedMissionResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected WrappedMissionResponse(final Parcel in) {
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

	public static final Creator<WrappedMissionResponse> CREATOR = new Creator<WrappedMissionResponse>() {
		@Override
		public WrappedMissionResponse createFromParcel(final Parcel in) {
			return new WrappedMissionResponse(in);
		}

		@Override
		public WrappedMissionResponse[] newArray(final int size) {
			return new WrappedMissionResponse[size];
		}
	};
}
