package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * The rankings of an account for one or more rank types.
 */
public class RankFullResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -4363597925018681071L;

	protected List<RankListResponse> rankings;
	protected AccountShortResponse owner;

	public RankFullResponse() {
		super();
	}

	public RankFullResponse(final RankFullResponse source) {
		super(source);
		this.rankings = source.rankings;
		this.owner = source.owner;
	}

	@SuppressWarnings("unchecked")
	protected RankFullResponse(final Parcel in) {
		super(in);
		this.rankings = in.createTypedArrayList(RankListResponse.CREATOR);
		this.owner = in.readParcelable(AccountShortResponse.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeTypedList(this.rankings);
		dest.writeParcelable(this.owner, flags);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final RankFullResponse that = (RankFullResponse) o;
		return Objects.equals(this.rankings, that.rankings)
				&& Objects.equals(this.owner, that.owner);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.rankings != null ? this.rankings.hashCode() : 0);
		result = 31 * result + (this.owner != null ? this.owner.hashCode() : 0);
		return result;
	}

	public List<RankListResponse> getRankings() {
		return internalGetList(this.rankings);
	}

	public void setRankings(final List<RankListResponse> rankings) {
		this.rankings = rankings;
	}

	public AccountShortResponse getOwner() {
		return internalGetCustomObj(this.owner, AccountShortResponse.class);
	}

	public void setOwner(final AccountShortResponse owner) {
		this.owner = owner;
	}

	public static final Creator<RankFullResponse> CREATOR = new Creator<RankFullResponse>() {
		@Override
		public RankFullResponse createFromParcel(final Parcel in) {
			return new RankFullResponse(in);
		}

		@Override
		public RankFullResponse[] newArray(final int size) {
			return new RankFullResponse[size];
		}
	};
}
