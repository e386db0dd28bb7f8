package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * A participant of a listing (a team or a player).
 */
public class ParticipantResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = 6747485521627385255L;

	protected Long participantId;
	protected String type;
	protected String color1;
	protected String color2;
	protected AccountShortResponse account;

	public ParticipantResponse() {
		super();
	}

	public ParticipantResponse(final ParticipantResponse source) {
		super(source);
		this.participantId = source.participantId;
		this.type = source.type;
		this.color1 = source.color1;
		this.color2 = source.color2;
		this.account = source.account;
	}

	@SuppressWarnings("unchecked")
	protected ParticipantResponse(final Parcel in) {
		super(in);
		this.participantId = (Long) in.readValue(Long.class.getClassLoader());
		this.type = in.readString();
		this.color1 = in.readString();
		this.color2 = in.readString();
		this.account = in.readParcelable(AccountShortResponse.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.participantId);
		dest.writeString(this.type);
		dest.writeString(this.color1);
		dest.writeString(this.color2);
		dest.writeParcelable(this.account, flags);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final ParticipantResponse that = (ParticipantResponse) o;
		return Objects.equals(this.participantId, that.participantId)
				&& Objects.equals(this.type, that.type)
				&& Objects.equals(this.color1, that.color1)
				&& Objects.equals(this.color2, that.color2)
				&& Objects.equals(this.account, that.account);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.participantId != null ? this.participantId.hashCode() : 0);
		result = 31 * result + (this.type != null ? this.type.hashCode() : 0);
		result = 31 * result + (this.color1 != null ? this.color1.hashCode() : 0);
		result = 31 * result + (this.color2 != null ? this.color2.hashCode() : 0);
		result = 31 * result + (this.account != null ? this.account.hashCode() : 0);
		return result;
	}

	public Long getParticipantId() {
		return internalGetLong(this.participantId);
	}

	public void setParticipantId(final Long participantId) {
		this.participantId = participantId;
	}

	public String getType() {
		return internalGetString(this.type);
	}

	public void setType(final String type) {
		this.type = type;
	}

	public String getColor1() {
		return internalGetString(this.color1);
	}

	public void setColor1(final String color1) {
		this.color1 = color1;
	}

	public String getColor2() {
		return internalGetString(this.color2);
	}

	public void setColor2(final String color2) {
		this.color2 = color2;
	}

	public AccountShortResponse getAccount() {
		return internalGetCustomObj(this.account, AccountShortResponse.class);
	}

	public void setAccount(final AccountShortResponse account) {
		this.account = account;
	}

	public static final Creator<ParticipantResponse> CREATOR = new Creator<ParticipantResponse>() {
		@Override
		public ParticipantResponse createFromParcel(final Parcel in) {
			return new ParticipantResponse(in);
		}

		@Override
		public ParticipantResponse[] newArray(final int size) {
			return new ParticipantResponse[size];
		}
	};
}
