package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A list of MissionResponse items.
 */
public class MissionListResponse extends ListResponse<MissionResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = -1554957745117916946L;

	public MissionListResponse() {
		super();
	}

	public MissionListResponse(final MissionListResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected MissionListResponse(final Parcel in) {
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

	public static final Creator<MissionListResponse> CREATOR = new Creator<MissionListResponse>() {
		@Override
		public MissionListResponse createFromParcel(final Parcel in) {
			return new MissionListResponse(in);
		}

		@Override
		public MissionListResponse[] newArray(final int size) {
			return new MissionListResponse[size];
		}
	};
}
