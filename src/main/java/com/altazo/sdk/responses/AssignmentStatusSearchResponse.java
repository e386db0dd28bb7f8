package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A page of AltazoResponse items found by a search, with the paging details of the search.
 */
public class AssignmentStatusSearchResponse extends SearchResponse<AltazoResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 8047526437076181361L;

	public AssignmentStatusSearchResponse() {
		super();
	}

	public AssignmentStatusSearchResponse(final AssignmentStatusSearchResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected AssignmentStatusSearchResponse(final Parcel in) {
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

	public static final Creator<AssignmentStatusSearchResponse> CREATOR = new Creator<AssignmentStatusSearchResponse>() {
		@Override
		public AssignmentStatusSearchResponse createFromParcel(final Parcel in) {
			return new AssignmentStatusSearchResponse(in);
		}

		@Override
		public AssignmentStatusSearchResponse[] newArray(final int size) {
			return new AssignmentStatusSearchResponse[size];
		}
	};
}
