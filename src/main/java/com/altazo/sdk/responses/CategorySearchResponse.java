package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A page of CategoryResponse items found by a search, with the paging details of the search.
 */
public class CategorySearchResponse extends SearchResponse<CategoryResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 4237729705237939684L;

	public CategorySearchResponse() {
		super();
	}

	public CategorySearchResponse(final CategorySearchResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected CategorySearchResponse(final Parcel in) {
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

	public static final Creator<CategorySearchResponse> CREATOR = new Creator<CategorySearchResponse>() {
		@Override
		public CategorySearchResponse createFromParcel(final Parcel in) {
			return new CategorySearchResponse(in);
		}

		@Override
		public CategorySearchResponse[] newArray(final int size) {
			return new CategorySearchResponse[size];
		}
	};
}
