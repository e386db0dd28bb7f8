package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A single AltazoResponse returned by the server, with its type and messages.
 */
public class WrappedAssignmentStatusResponse extends WrappedResponse<AltazoResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 3262512468986916519L;

	public WrappedAssignmentStatusResponse() {
		super();
	}

	public WrappedAssignmentStatusResponse(final WrappedAssignmentStatusResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected WrappedAssignmentStatusResponse(final Parcel in) {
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

	public static final Creator<WrappedAssignmentStatusResponse> CREATOR = new Creator<WrappedAssignmentStatusResponse>() {
		@Override
		public WrappedAssignmentStatusResponse createFromParcel(final Parcel in) {
			return new WrappedAssignmentStatusResponse(in);
		}

		@Override
		public WrappedAssignmentStatusResponse[] newArray(final int size) {
			return new WrappedAssignmentStatusResponse[size];
		}
	};
}
