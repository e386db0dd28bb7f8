package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A page of AltazoResponse items found by a search, with the paging details of the search.
 */
public class ApplicationConfigSearchResponse extends SearchResponse<AltazoResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = -994028938062707796L;

	public ApplicationConfigSearchResponse() {
		super();
	}

	public ApplicationConfigSearchResponse(final ApplicationConfigSearchResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected ApplicationConfigSearchResponse(final Parcel in) {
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

	public static final Creator<ApplicationConfigSearchResponse> CREATOR = new Creator<ApplicationConfigSearchResponse>() {
		@Override
		public ApplicationConfigSearchResponse createFromParcel(final Parcel in) {
			return new ApplicationConfigSearchResponse(in);
		}

		@Override
		public ApplicationConfigSearchResponse[] newArray(final int size) {
			return new ApplicationConfigSearchResponse[size];
		}
	};
}
