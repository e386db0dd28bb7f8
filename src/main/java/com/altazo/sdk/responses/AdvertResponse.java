/*
 * Describes an advert: a nested GameListResponse of games, a mission id and a title, added to
 * AltazoSimpleResponse. The nested games object travels inside the same Parcel as this one, so its
 * own Parcelable code runs during both write and read. Field order in the parcel is games,
 * missionId, title on both sides. Equality and hashing include the parent and, through games, the
 * nested list's own equals and hashCode.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFEvent;
import com.altazo.sdk.data.AltazoKeys;

import java.io.Serializable;

public class AdvertResponse extends AltazoSimpleResponse implements Serializable,Parcelable{
	
	private static final long serialVersionUID = 3155369855373987837L;
	
	protected GameListResponse games;
	
	protected Long missionId;
	
	protected String title;
	
	public AdvertResponse(){
		super();
	}
	
	/**
	 * Shallow copy: games refers to the same GameListResponse object as in other.
	 */
	public AdvertResponse(AdvertResponse other){
		super(other);
		this.games = other.games;
		this.missionId = other.missionId;
		this.title = other.title;
	}
	
	/**
	 * Static CREATOR that Android uses to rebuild an AdvertResponse from a Parcel.
	 */
	public static final Parcelable.Creator<AdvertResponse> CREATOR = new Parcelable.Creator<AdvertResponse>(){
		public AdvertResponse createFromParcel(Parcel pc){
			return new AdvertResponse(pc);
		}
		
		public AdvertResponse[] newArray(int size){
			return new AdvertResponse[size];
		}
	};
	
	@Override
	public int describeContents() {
		// Zero declares that the parcel holds no file descriptors.
		return 0;
	}
	
	protected AdvertResponse(Parcel in) {
		// super(in) has to consume the parent's data before games can be read.
		super(in);
		// readParcelable resolves the stored class through GameListResponse's class loader and
		// returns null if null was written.
		this.games = in.readParcelable(GameListResponse.class.getClassLoader());
		this.missionId = (Long) in.readValue(Long.class.getClassLoader());
		this.title = in.readString();
	}
	
	@Override
	public void writeToParcel(Parcel out, int arg1) {
		// Must stay first so the parent's fields sit at the front, where the Parcel constructor
		// expects them.
		super.writeToParcel(out, arg1);
		
		// Passes 0 as the nested write flags instead of forwarding arg1.
		out.writeParcelable(this.games, 0);
		out.writeValue(this.missionId);
		out.writeString(this.title);
	}

	@Override
	public boolean equals(Object obj) {
		// After the parent check, games is compared through GameListResponse.equals, then
		// missionId and title, with two nulls counting as equal.
		if (this == obj)
			return true;
		else if (!(obj instanceof AdvertResponse))
			return false;
		else if (!super.equals(obj))
			return false;

		AdvertResponse other = (AdvertResponse) obj;
		if (this.games != null ? !this.games.equals(other.games) : other.games != null)
			return false;
		if (this.missionId != null ? !this.missionId.equals(other.missionId) : other.missionId != null)
			return false;
		return this.title != null ? this.title.equals(other.title) : other.title == null;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		// Labels come from two decode helpers used in turn; a quote follows the title, and the
		// parent's text ends the string.
		sb.append(AltazoKeys.decode(""));
		sb.append(this.games);
		sb.append(PFEvent.decode(""));
		sb.append(this.missionId);
		sb.append(AltazoKeys.decode(""));
		sb.append(this.title).append('\'');
		sb.append(PFEvent.decode(""));
		sb.append(super.toString());
		return sb.toString();
	}

	public GameListResponse getGames() {
		// games is read through internalGetCustomObj with its class, and missionId through
		// internalGetId rather than a count helper.
		return internalGetCustomObj(games,GameListResponse.class);
	}

	public void setGames(GameListResponse games) {
		this.games = games;
	}

	public Long getMissionId() {
		return internalGetId(missionId);
	}

	public void setMissionId(Long missionId) {
		this.missionId = missionId;
	}

	public String getTitle() {
		return internalGetString(title);
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public int hashCode() {
		// With a parent hash of 1 and all three fields null, the result is 31^3 = 29791; a
		// non-null games adds its own hashCode into the first step.
		int result = super.hashCode();
		result = 31 * result + ((this.games != null) ? this.games.hashCode() : 0);
		result = 31 * result + ((this.missionId != null) ? this.missionId.hashCode() : 0);
		result = 31 * result + ((this.title != null) ? this.title.hashCode() : 0);
		return result;
	}

}
