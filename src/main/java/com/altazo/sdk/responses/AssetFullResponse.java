package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * An asset with all its details.
 */
public class AssetFullResponse extends AssetResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -4243222138124291040L;

	// The comments left on the asset, as the server lists them with the full asset.
	protected java.util.List<NoteFullResponse> comments;

	public AssetFullResponse() {
		super();
	}

	public AssetFullResponse(final AssetFullResponse source) {
		super(source);
		this.comments = source.comments;
	}

	@SuppressWarnings("unchecked")
	protected AssetFullResponse(final Parcel in) {
		super(in);
		this.comments = in.readArrayList(NoteFullResponse.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeList(comments);
	}

	public static final Creator<AssetFullResponse> CREATOR = new Creator<AssetFullResponse>() {
		@Override
		public AssetFullResponse createFromParcel(final Parcel in) {
			return new AssetFullResponse(in);
		}

		@Override
		public AssetFullResponse[] newArray(final int size) {
			return new AssetFullResponse[size];
		}
	};

	public java.util.List<NoteFullResponse> getComments() {
		return comments;
	}

	public void setComments(final java.util.List<NoteFullResponse> comments) {
		this.comments = comments;
	}
}
