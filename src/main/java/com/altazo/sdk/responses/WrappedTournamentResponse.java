package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A single TournamentResponse returned by the server, with its type and messages.
 */
public class WrappedTournamentResponse extends WrappedResponse<TournamentResponse> implements Serializable, Parcelable {

	private static final long serialVersionUID = 4441349175503144055L;

	public WrappedTournamentResponse() {
		super();
	}

	public WrappedTournamentResponse(final WrappedTournamentResponse source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	protected WrappedTournamentResponse(final Parcel in) {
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

	public static final Creator<WrappedTournamentResponse> CREATOR = new Creator<WrappedTournamentResponse>() {
		@Override
		public WrappedTournamentResponse createFromParcel(final Parcel in) {
			return new WrappedTournamentResponse(in);
		}

		@Override
		public WrappedTournamentResponse[] newArray(final int size) {
			return new WrappedTournamentResponse[size];
		}
	};
}
