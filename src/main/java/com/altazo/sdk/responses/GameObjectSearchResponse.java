package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A page of GameObjectResponse items found by a search, with the paging details of the search.
 */
public class GameObjectSearchResponse extends SearchResponse<GameObjectResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = -2071470805036060222L;

	public GameObjectSearchResponse() {
		super();
	}

	public GameObjectSearchResponse(final GameObjectSearchResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected GameObjectSearchResponse(final Parcel in) {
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

	public static final Creator<GameObjectSearchResponse> CREATOR = new Creator<GameObjectSearchResponse>() {
		@Override
		public GameObjectSearchResponse createFromParcel(final Parcel in) {
			return new GameObjectSearchResponse(in);
		}

		@Override
		public GameObjectSearchResponse[] newArray(final int size) {
			return new GameObjectSearchResponse[size];
		}
	};
}
