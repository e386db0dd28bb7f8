package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * A score an account made on a game object.
 */
public class ScoreResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -6971310559210568440L;

	protected Long scoreId;
	protected Long accountId;
	protected Long gameObjectId;
	protected Long points;
	protected Long timeTaken;
	protected Long ticketsEarned;

	public ScoreResponse() {
		super();
	}

	public ScoreResponse(final ScoreResponse source) {
		super(source);
		this.scoreId = source.scoreId;
		this.accountId = source.accountId;
		this.gameObjectId = source.gameObjectId;
		this.points = source.points;
		this.timeTaken = source.timeTaken;
		this.ticketsEarned = source.ticketsEarned;
	}

	@SuppressWarnings("unchecked")
	protected ScoreResponse(final Parcel in) {
		super(in);
		this.scoreId = (Long) in.readValue(Long.class.getClassLoader());
		this.accountId = (Long) in.readValue(Long.class.getClassLoader());
		this.gameObjectId = (Long) in.readValue(Long.class.getClassLoader());
		this.points = (Long) in.readValue(Long.class.getClassLoader());
		this.timeTaken = (Long) in.readValue(Long.class.getClassLoader());
		this.ticketsEarned = (Long) in.readValue(Long.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.scoreId);
		dest.writeValue(this.accountId);
		dest.writeValue(this.gameObjectId);
		dest.writeValue(this.points);
		dest.writeValue(this.timeTaken);
		dest.writeValue(this.ticketsEarned);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final ScoreResponse that = (ScoreResponse) o;
		return Objects.equals(this.scoreId, that.scoreId)
				&& Objects.equals(this.accountId, that.accountId)
				&& Objects.equals(this.gameObjectId, that.gameObjectId)
				&& Objects.equals(this.points, that.points)
				&& Objects.equals(this.timeTaken, that.timeTaken)
				&& Objects.equals(this.ticketsEarned, that.ticketsEarned);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.scoreId != null ? this.scoreId.hashCode() : 0);
		result = 31 * result + (this.accountId != null ? this.accountId.hashCode() : 0);
		result = 31 * result + (this.gameObjectId != null ? this.gameObjectId.hashCode() : 0);
		result = 31 * result + (this.points != null ? this.points.hashCode() : 0);
		result = 31 * result + (this.timeTaken != null ? this.timeTaken.hashCode() : 0);
		result = 31 * result + (this.ticketsEarned != null ? this.ticketsEarned.hashCode() : 0);
		return result;
	}

	public Long getScoreId() {
		return internalGetLong(this.scoreId);
	}

	public void setScoreId(final Long scoreId) {
		this.scoreId = scoreId;
	}

	public Long getAccountId() {
		return internalGetLong(this.accountId);
	}

	public void setAccountId(final Long accountId) {
		this.accountId = accountId;
	}

	public Long getGameObjectId() {
		return internalGetLong(this.gameObjectId);
	}

	public void setGameObjectId(final Long gameObjectId) {
		this.gameObjectId = gameObjectId;
	}

	public Long getPoints() {
		return internalGetLong(this.points);
	}

	public void setPoints(final Long points) {
		this.points = points;
	}

	public Long getTimeTaken() {
		return internalGetLong(this.timeTaken);
	}

	public void setTimeTaken(final Long timeTaken) {
		this.timeTaken = timeTaken;
	}

	public Long getTicketsEarned() {
		return internalGetLong(this.ticketsEarned);
	}

	public void setTicketsEarned(final Long ticketsEarned) {
		this.ticketsEarned = ticketsEarned;
	}

	public static final Creator<ScoreResponse> CREATOR = new Creator<ScoreResponse>() {
		@Override
		public ScoreResponse createFromParcel(final Parcel in) {
			return new ScoreResponse(in);
		}

		@Override
		public ScoreResponse[] newArray(final int size) {
			return new ScoreResponse[size];
		}
	};
}
