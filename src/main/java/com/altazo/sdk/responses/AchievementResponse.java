package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * An achievement with its tiers.
 */
public class AchievementResponse extends AchievementShortResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = 2539774329912543747L;

	protected List<AchievementTierResponse> tiers;

	public AchievementResponse() {
		super();
	}

	public AchievementResponse(final AchievementResponse source) {
		super(source);
		this.tiers = source.tiers;
	}

	@SuppressWarnings("unchecked")
	protected AchievementResponse(final Parcel in) {
		super(in);
		this.tiers = in.createTypedArrayList(AchievementTierResponse.CREATOR);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeTypedList(this.tiers);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final AchievementResponse that = (AchievementResponse) o;
		return Objects.equals(this.tiers, that.tiers);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.tiers != null ? this.tiers.hashCode() : 0);
		return result;
	}

	public List<AchievementTierResponse> getTiers() {
		return internalGetList(this.tiers);
	}

	public void setTiers(final List<AchievementTierResponse> tiers) {
		this.tiers = tiers;
	}

	public static final Creator<AchievementResponse> CREATOR = new Creator<AchievementResponse>() {
		@Override
		public AchievementResponse createFromParcel(final Parcel in) {
			return new AchievementResponse(in);
		}

		@Override
		public AchievementResponse[] newArray(final int size) {
			return new AchievementResponse[size];
		}
	};
}
