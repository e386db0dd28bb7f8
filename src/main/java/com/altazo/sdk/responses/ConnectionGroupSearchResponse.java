package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A page of ConnectionGroupResponse items found by a search, with the paging details of the search.
 */
public class ConnectionGroupSearchResponse extends SearchResponse<ConnectionGroupResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 7552689775761359924L;

	public ConnectionGroupSearchResponse() {
		super();
	}

	public ConnectionGroupSearchResponse(final ConnectionGroupSearchResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected ConnectionGroupSearchResponse(final Parcel in) {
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

	public static final Creator<ConnectionGroupSearchResponse> CREATOR = new Creator<ConnectionGroupSearchResponse>() {
		@Override
		public ConnectionGroupSearchResponse createFromParcel(final Parcel in) {
			return new ConnectionGroupSearchResponse(in);
		}

		@Override
		public ConnectionGroupSearchResponse[] newArray(final int size) {
			return new ConnectionGroupSearchResponse[size];
		}
	};
}
