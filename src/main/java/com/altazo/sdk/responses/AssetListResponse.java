package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A list of AssetResponse items.
 */
public class AssetListResponse extends ListResponse<AssetResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 3319038324042372670L;

	public AssetListResponse() {
		super();
	}

	public AssetListResponse(final AssetListResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected AssetListResponse(final Parcel in) {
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

	public static final Creator<AssetListResponse> CREATOR = new Creator<AssetListResponse>() {
		@Override
		public AssetListResponse createFromParcel(final Parcel in) {
			return new AssetListResponse(in);
		}

		@Override
		public AssetListResponse[] newArray(final int size) {
			return new AssetListResponse[size];
		}
	};
}
