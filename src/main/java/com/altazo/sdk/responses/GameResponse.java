package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import com.altazo.sdk.data.PackAndUpGameDataType;
import com.google.gson.JsonElement;
import java.io.Serializable;
import java.util.Objects;

/**
 * A game with its packs.
 */
public class GameResponse extends PackAndUpGameDataType implements Serializable, Parcelable {

	private static final long serialVersionUID = 2247116947365829158L;

	protected Long gameId;
	protected String title;
	protected PackListResponse packs;

	public GameResponse() {
		super();
	}

	public GameResponse(final GameResponse source) {
		super(source);
		this.gameId = source.gameId;
		this.title = source.title;
		this.packs = source.packs;
	}

	@SuppressWarnings("unchecked")
	protected GameResponse(final Parcel in) {
		super(in);
		this.gameId = (Long) in.readValue(Long.class.getClassLoader());
		this.title = in.readString();
		this.packs = in.readParcelable(PackListResponse.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.gameId);
		dest.writeString(this.title);
		dest.writeParcelable(this.packs, flags);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final GameResponse that = (GameResponse) o;
		return Objects.equals(this.gameId, that.gameId)
				&& Objects.equals(this.title, that.title)
				&& Objects.equals(this.packs, that.packs);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.gameId != null ? this.gameId.hashCode() : 0);
		result = 31 * result + (this.title != null ? this.title.hashCode() : 0);
		result = 31 * result + (this.packs != null ? this.packs.hashCode() : 0);
		return result;
	}

	public Long getGameId() {
		return internalGetLong(this.gameId);
	}

	public void setGameId(final Long gameId) {
		this.gameId = gameId;
	}

	public String getTitle() {
		return internalGetString(this.title);
	}

	public void setTitle(final String title) {
		this.title = title;
	}

	public PackListResponse getPacks() {
		return internalGetCustomObj(this.packs, PackListResponse.class);
	}

	public void setPacks(final PackListResponse packs) {
		this.packs = packs;
	}

	/** The element of the game data of the level at levelIndex of the pack at packIndex. */
	public JsonElement getJsonElementFromGameData(final String key, final int packIndex, final int levelIndex) {
		return getPacks().getJsonElementFromGameData(key, packIndex, levelIndex);
	}

	public static final Creator<GameResponse> CREATOR = new Creator<GameResponse>() {
		@Override
		public GameResponse createFromParcel(final Parcel in) {
			return new GameResponse(in);
		}

		@Override
		public GameResponse[] newArray(final int size) {
			return new GameResponse[size];
		}
	};
}
