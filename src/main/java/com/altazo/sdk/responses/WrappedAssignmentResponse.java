package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A single AltazoResponse returned by the server, with its type and messages.
 */
public class WrappedAssignmentResponse extends WrappedResponse<AltazoResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 2698742930813918425L;

	public WrappedAssignmentResponse() {
		super();
	}

	public WrappedAssignmentResponse(final WrappedAssignmentResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected WrappedAssignmentResponse(final Parcel in) {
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

	public static final Creator<WrappedAssignmentResponse> CREATOR = new Creator<WrappedAssignmentResponse>() {
		@Override
		public WrappedAssignmentResponse createFromParcel(final Parcel in) {
			return new WrappedAssignmentResponse(in);
		}

		@Override
		public WrappedAssignmentResponse[] newArray(final int size) {
			return new WrappedAssignmentResponse[size];
		}
	};
}
