package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * One rating found by a rating search: who rated and the value given.
 */
public class RatingResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = 4410238876021385619L;

	protected AccountShortResponse owner;
	protected Integer ratingValue;

	public RatingResponse() {
		super();
	}

	public RatingResponse(final RatingResponse source) {
		super(source);
		this.owner = source.owner;
		this.ratingValue = source.ratingValue;
	}

	protected RatingResponse(final Parcel in) {
		super(in);
		this.owner = in.readParcelable(AccountShortResponse.class.getClassLoader());
		this.ratingValue = (Integer) in.readValue(Integer.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(this.owner, flags);
		dest.writeValue(this.ratingValue);
	}

	public AccountShortResponse getOwner() {
		return internalGetCustomObj(this.owner, AccountShortResponse.class);
	}

	public void setOwner(final AccountShortResponse owner) {
		this.owner = owner;
	}

	public Integer getRatingValue() {
		return internalGetInteger(this.ratingValue);
	}

	public void setRatingValue(final Integer ratingValue) {
		this.ratingValue = ratingValue;
	}

	public static final Creator<RatingResponse> CREATOR = new Creator<RatingResponse>() {
		@Override
		public RatingResponse createFromParcel(final Parcel in) {
			return new RatingResponse(in);
		}

		@Override
		public RatingResponse[] newArray(final int size) {
			return new RatingResponse[size];
		}
	};
}
