package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A single CategoryResponse returned by the server, with its type and messages.
 */
public class WrappedCategoryTreeResponse extends WrappedResponse<CategoryResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = -4605911009141226737L;

	public WrappedCategoryTreeResponse() {
		super();
	}

	public WrappedCategoryTreeResponse(final WrappedCategoryTreeResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected WrappedCategoryTreeResponse(final Parcel in) {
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

	public static final Creator<WrappedCategoryTreeResponse> CREATOR = new Creator<WrappedCategoryTreeResponse>() {
		@Override
		public WrappedCategoryTreeResponse createFromParcel(final Parcel in) {
			return new WrappedCategoryTreeResponse(in);
		}

		@Override
		public WrappedCategoryTreeResponse[] newArray(final int size) {
			return new WrappedCategoryTreeResponse[size];
		}
	};
}
