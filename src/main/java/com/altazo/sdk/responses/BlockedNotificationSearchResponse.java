package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A page of BlockedNotificationResponse items found by a search, with the paging details of the search.
 */
public class BlockedNotificationSearchResponse extends SearchResponse<BlockedNotificationResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 1867106501927235844L;

	public BlockedNotificationSearchResponse() {
		super();
	}

	public BlockedNotificationSearchResponse(final BlockedNotificationSearchResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected BlockedNotificationSearchResponse(final Parcel in) {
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

	public static final Creator<BlockedNotificationSearchResponse> CREATOR = new Creator<BlockedNotificationSearchResponse>() {
		@Override
		public BlockedNotificationSearchResponse createFromParcel(final Parcel in) {
			return new BlockedNotificationSearchResponse(in);
		}

		@Override
		public BlockedNotificationSearchResponse[] newArray(final int size) {
			return new BlockedNotificationSearchResponse[size];
		}
	};
}
