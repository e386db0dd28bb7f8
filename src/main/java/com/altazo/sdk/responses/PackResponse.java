package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import com.altazo.sdk.data.PackAndUpGameDataType;
import com.google.gson.JsonElement;
import java.io.Serializable;
import java.util.Objects;

/**
 * A pack of game levels.
 */
public class PackResponse extends PackAndUpGameDataType implements Serializable, Parcelable {

	private static final long serialVersionUID = 2769132812676222602L;

	protected Long packId;
	protected String name;
	protected Long endDate;
	protected GameLevelListResponse levels;

	public PackResponse() {
		super();
	}

	public PackResponse(final PackResponse source) {
		super(source);
		this.packId = source.packId;
		this.name = source.name;
		this.endDate = source.endDate;
		this.levels = source.levels;
	}

	@SuppressWarnings("unchecked")
	protected PackResponse(final Parcel in) {
		super(in);
		this.packId = (Long) in.readValue(Long.class.getClassLoader());
		this.name = in.readString();
		this.endDate = (Long) in.readValue(Long.class.getClassLoader());
		this.levels = in.readParcelable(GameLevelListResponse.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.packId);
		dest.writeString(this.name);
		dest.writeValue(this.endDate);
		dest.writeParcelable(this.levels, flags);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final PackResponse that = (PackResponse) o;
		return Objects.equals(this.packId, that.packId)
				&& Objects.equals(this.name, that.name)
				&& Objects.equals(this.endDate, that.endDate)
				&& Objects.equals(this.levels, that.levels);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.packId != null ? this.packId.hashCode() : 0);
		result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
		result = 31 * result + (this.endDate != null ? this.endDate.hashCode() : 0);
		result = 31 * result + (this.levels != null ? this.levels.hashCode() : 0);
		return result;
	}

	public Long getPackId() {
		return internalGetLong(this.packId);
	}

	public void setPackId(final Long packId) {
		this.packId = packId;
	}

	public String getName() {
		return internalGetString(this.name);
	}

	public void setName(final String name) {
		this.name = name;
	}

	public Long getEndDate() {
		return internalGetLong(this.endDate);
	}

	public void setEndDate(final Long endDate) {
		this.endDate = endDate;
	}

	public GameLevelListResponse getLevels() {
		return internalGetCustomObj(this.levels, GameLevelListResponse.class);
	}

	public void setLevels(final GameLevelListResponse levels) {
		this.levels = levels;
	}

	/** The element of the game data of the level at levelIndex of this pack. */
	public JsonElement getJsonElementFromGameData(final String key, final int levelIndex) {
		return getLevels().getJsonElementFromGameData(key, levelIndex);
	}

	public static final Creator<PackResponse> CREATOR = new Creator<PackResponse>() {
		@Override
		public PackResponse createFromParcel(final Parcel in) {
			return new PackResponse(in);
		}

		@Override
		public PackResponse[] newArray(final int size) {
			return new PackResponse[size];
		}
	};
}
