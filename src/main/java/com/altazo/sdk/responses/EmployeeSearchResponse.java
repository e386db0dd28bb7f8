package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A page of EmployeeResponse items found by a search, with the paging details of the search.
 */
public class EmployeeSearchResponse extends SearchResponse<EmployeeResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 6114974962370304856L;

	public EmployeeSearchResponse() {
		super();
	}

	public EmployeeSearchResponse(final EmployeeSearchResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected EmployeeSearchResponse(final Parcel in) {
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

	public static final Creator<EmployeeSearchResponse> CREATOR = new Creator<EmployeeSearchResponse>() {
		@Override
		public EmployeeSearchResponse createFromParcel(final Parcel in) {
			return new EmployeeSearchResponse(in);
		}

		@Override
		public EmployeeSearchResponse[] newArray(final int size) {
			return new EmployeeSearchResponse[size];
		}
	};
}
