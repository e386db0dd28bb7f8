package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A page of MissionShortResponse items found by a search, with the paging details of the search.
 */
public class MissionShortSearchResponse extends SearchResponse<MissionShortResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = -5488087312575242434L;

	public MissionShortSearchResponse() {
		super();
	}

	public MissionShortSearchResponse(final MissionShortSearchResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected MissionShortSearchResponse(final Parcel in) {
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

	public static final Creator<MissionShortSearchResponse> CREATOR = new Creator<MissionShortSearchResponse>() {
		@Override
		public MissionShortSearchResponse createFromParcel(final Parcel in) {
			return new MissionShortSearchResponse(in);
		}

		@Override
		public MissionShortSearchResponse[] newArray(final int size) {
			return new MissionShortSearchResponse[size];
		}
	};
}
