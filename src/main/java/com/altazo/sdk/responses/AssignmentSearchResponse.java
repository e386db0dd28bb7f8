package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A page of AltazoResponse items found by a search, with the paging details of the search.
 */
public class AssignmentSearchResponse extends SearchResponse<AltazoResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = -3813525880837132271L;

	public AssignmentSearchResponse() {
		super();
	}

	public AssignmentSearchResponse(final AssignmentSearchResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected AssignmentSearchResponse(final Parcel in) {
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

	public static final Creator<AssignmentSearchResponse> CREATOR = new Creator<AssignmentSearchResponse>() {
		@Override
		public AssignmentSearchResponse createFromParcel(final Parcel in) {
			return new AssignmentSearchResponse(in);
		}

		@Override
		public AssignmentSearchResponse[] newArray(final int size) {
			return new AssignmentSearchResponse[size];
		}
	};
}
