package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A single QuestionResponse returned by the server, with its type and messages.
 */
public class WrappedQuestionResponse extends WrappedResponse<QuestionResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 5824591991229866500L;

	public WrappedQuestionResponse() {
		super();
	}

	public WrappedQuestionResponse(final WrappedQuestionResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected WrappedQuestionResponse(final Parcel in) {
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

	public static final Creator<WrappedQuestionResponse> CREATOR = new Creator<WrappedQuestionResponse>() {
		@Override
		public WrappedQuestionResponse createFromParcel(final Parcel in) {
			return new WrappedQuestionResponse(in);
		}

		@Override
		public WrappedQuestionResponse[] newArray(final int size) {
			return new WrappedQuestionResponse[size];
		}
	};
}
