package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * An invitation to a mission.
 */
public class MissionInviteResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -3089811936584298164L;

	protected Long missionInviteId;
	protected String status;

	public MissionInviteResponse() {
		super();
	}

	public MissionInviteResponse(final MissionInviteResponse source) {
		super(source);
		this.missionInviteId = source.missionInviteId;
		this.status = source.status;
	}

	@SuppressWarnings("unchecked")
	protected MissionInviteResponse(final Parcel in) {
		super(in);
		this.missionInviteId = (Long) in.readValue(Long.class.getClassLoader());
		this.status = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.missionInviteId);
		dest.writeString(this.status);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final MissionInviteResponse that = (MissionInviteResponse) o;
		return Objects.equals(this.missionInviteId, that.missionInviteId)
				&& Objects.equals(this.status, that.status);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.missionInviteId != null ? this.missionInviteId.hashCode() : 0);
		result = 31 * result + (this.status != null ? this.status.hashCode() : 0);
		return result;
	}

	public Long getMissionInviteId() {
		return internalGetLong(this.missionInviteId);
	}

	public void setMissionInviteId(final Long missionInviteId) {
		this.missionInviteId = missionInviteId;
	}

	public String getStatus() {
		return internalGetString(this.status);
	}

	public void setStatus(final String status) {
		this.status = status;
	}

	public static final Creator<MissionInviteResponse> CREATOR = new Creator<MissionInviteResponse>() {
		@Override
		public MissionInviteResponse createFromParcel(final Parcel in) {
			return new MissionInviteResponse(in);
		}

		@Override
		public MissionInviteResponse[] newArray(final int size) {
			return new MissionInviteResponse[size];
		}
	};
}
