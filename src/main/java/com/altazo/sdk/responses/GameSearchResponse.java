package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A page of GameResponse items found by a search, with the paging details of the search.
 */
public class GameSearchResponse extends SearchResponse<GameResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 640816135395114740L;

	public GameSearchResponse() {
		super();
	}

	public GameSearchResponse(final GameSearchResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected GameSearchResponse(final Parcel in) {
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

	public static final Creator<GameSearchResponse> CREATOR = new Creator<GameSearchResponse>() {
		@Override
		public GameSearchResponse createFromParcel(final Parcel in) {
			return new GameSearchResponse(in);
		}

		@Override
		public GameSearchResponse[] newArray(final int size) {
			return new GameSearchResponse[size];
		}
	};
}
