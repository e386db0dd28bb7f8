package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A page of CompletableActionResponse items found by a search, with the paging details of the search.
 */
public class CompletableActionSearchResponse extends SearchResponse<CompletableActionResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 2404057812339051285L;

	public CompletableActionSearchResponse() {
		super();
	}

	public CompletableActionSearchResponse(final CompletableActionSearchResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected CompletableActionSearchResponse(final Parcel in) {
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

	public static final Creator<CompletableActionSearchResponse> CREATOR = new Creator<CompletableActionSearchResponse>() {
		@Override
		public CompletableActionSearchResponse createFromParcel(final Parcel in) {
			return new CompletableActionSearchResponse(in);
		}

		@Override
		public CompletableActionSearchResponse[] newArray(final int size) {
			return new CompletableActionSearchResponse[size];
		}
	};
}
