/*
 * Carries one player's ranking entries with the owning account, paging and sort details, and
 * parcels them for Android IPC. The Parcel constructor reads back in the order writeToParcel
 * writes, both after the superclass section, with the mode stored as its enum ordinal or -1 for
 * null. Getters route fields through inherited internalGet helpers and setters store values
 * unchanged. equals and hashCode fold in all nine declared fields on top of superclass state, so
 * any new field belongs in both and in both parcel methods.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFMessageOutputStream;
import com.altazo.playfield.networkcore.support.DataReader;
import com.altazo.sdk.enums.RankMode;

import java.util.List;

public class RankPersonalFullResponse extends AltazoResponse implements Parcelable {
	private static final long serialVersionUID = 1674096322694084830L;

	/**
	 * Has no initializer, so unlike the item list in RankListResponse it stays null until set or
	 * read from a parcel.
	 */
	protected List<RankResponse> rankings;
	protected Boolean hasMoreResults;
	protected AccountShortResponse owner;

	protected Integer count;
	protected String app;
	protected String sortField;
	protected RankMode leaderboardMode;
	/**
	 * start and limit are Integer here and are parcelled with writeValue, so null is kept.
	 */
	protected Integer start;
	protected Integer limit;

	public RankPersonalFullResponse() {}

	/**
	 * Shallow copy: the rankings list and the owner object are shared with previous rather than
	 * duplicated.
	 */
	public RankPersonalFullResponse (RankPersonalFullResponse previous) {
		super (previous);
		this.rankings = previous.rankings;
		this.hasMoreResults = previous.hasMoreResults;
		this.owner = previous.owner;
		this.count = previous.count;
		this.app = previous.app;
		this.sortField = previous.sortField;
		this.leaderboardMode = previous.leaderboardMode;
		this.start = previous.start;
		this.limit = previous.limit;
	}

	/**
	 * Field order must match writeToParcel exactly; a mismatch shifts every later read.
	 */
	protected RankPersonalFullResponse(Parcel in) {
		super(in);
		// The typed list is rebuilt entry by entry through RankResponse.CREATOR.
		this.rankings = in.createTypedArrayList (RankResponse.CREATOR);
		this.hasMoreResults = (Boolean) in.readValue (Boolean.class.getClassLoader());
		this.owner = in.readParcelable (AccountShortResponse.class.getClassLoader());
		this.count = (Integer) in.readValue (Integer.class.getClassLoader());
		this.app = in.readString();
		this.sortField = in.readString();
		int tmpLeaderboardMode = in.readInt();
		// -1 means no mode; any other value indexes RankMode.values(), so the enum's declaration
		// order must stay stable between writer and reader.
		this.leaderboardMode = tmpLeaderboardMode == -1 ? null : RankMode.values()[tmpLeaderboardMode];
		this.start = (Integer) in.readValue(Integer.class.getClassLoader());
		this.limit = (Integer) in.readValue(Integer.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The superclass writes first so that super(in) reads its part before the fields below.
		super.writeToParcel (dest, flags);
		{

			dest.writeTypedList (rankings);
			dest.writeValue (this.hasMoreResults);
			dest.writeParcelable (this.owner, flags);
			dest.writeValue (this.count);
			dest.writeString (this.app);
			dest.writeString (this.sortField);
			// Stores the ordinal, or -1 for a null mode, matching the decoding in the Parcel
			// constructor.
			dest.writeInt (this.leaderboardMode == null ? -1 : this.leaderboardMode.ordinal ());
			dest.writeValue (this.start);
			dest.writeValue (this.limit);
		}
	}

	@Override
	public boolean equals (Object o) {
		if (this == o) return true;
		// The exact class check keeps subclasses from comparing equal to this type.
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals (o)) return false;

		RankPersonalFullResponse that = (RankPersonalFullResponse) o;

		if (rankings != null ? !rankings.equals (that.rankings) : that.rankings != null) return false;
		if (hasMoreResults != null ? !hasMoreResults.equals(that.hasMoreResults) : that.hasMoreResults != null)
			return false;
		if (owner != null ? !owner.equals(that.owner) : that.owner != null) return false;
		if (count != null ? !count.equals(that.count) : that.count != null) return false;
		if (app != null ? !app.equals(that.app) : that.app != null) return false;
		if (sortField != null ? !sortField.equals(that.sortField) : that.sortField != null) return false;
		// Enum identity comparison also treats two null modes as equal.
		if (leaderboardMode != that.leaderboardMode) return false;
		if (start != null ? !start.equals(that.start) : that.start != null) return false;
		return limit != null ? limit.equals(that.limit) : that.limit == null;
	}

	@Override
	public String toString() {
		// Builds the text field by field, quotes app and sortField, and appends the superclass
		// text last.
		return DataReader.decode("")
			   + rankings + PFMessageOutputStream.decode("")
			   + hasMoreResults + DataReader.decode("")
			   + owner + PFMessageOutputStream.decode("")
			   + count + DataReader.decode("")
			   + app + '\'' + PFMessageOutputStream.decode("")
			   + sortField + '\'' + DataReader.decode("") + leaderboardMode + PFMessageOutputStream.decode("") + start + DataReader.decode("")
			   + limit + PFMessageOutputStream.decode("")
			   + super.toString();
	}

	@Override
	public int hashCode() {
		// Same 31-based folding as RankListResponse: with a superclass hash of 2 and null
		// rankings, the first step gives 62, and each later null field multiplies the running
		// value by 31.
		int hashCode = super.hashCode ();
		hashCode = 31 * hashCode + ( rankings == null ? 0 : rankings.hashCode() );
		hashCode = 31 * hashCode + ( hasMoreResults == null ? 0 : hasMoreResults.hashCode() );
		hashCode = 31 * hashCode + ( owner == null ? 0 : owner.hashCode() );
		hashCode = 31 * hashCode + ( count == null ? 0 : count.hashCode() );
		hashCode = 31 * hashCode + ( app == null ? 0 : app.hashCode() );
		hashCode = 31 * hashCode + ( sortField == null ? 0 : sortField.hashCode() );
		hashCode = 31 * hashCode + ( leaderboardMode == null ? 0 : leaderboardMode.hashCode() );
		hashCode = 31 * hashCode + ( start == null ? 0 : start.hashCode() );
		hashCode = 31 * hashCode + ( limit == null ? 0 : limit.hashCode() );
		return hashCode;
	}

	/**
	 * Required by Android to recreate instances; newArray returns an array of null slots.
	 */
	public static final Parcelable.Creator<RankPersonalFullResponse> CREATOR = new Parcelable.Creator<RankPersonalFullResponse>() {

		@Override
		public RankPersonalFullResponse createFromParcel(Parcel in) {
			return new RankPersonalFullResponse (in);
		}

		@Override
		public RankPersonalFullResponse[] newArray(int size) {
			return new RankPersonalFullResponse[size];
		}
	};


	public String getApp(){
		return internalGetString(app);
	}
	public void setApp(String app){
		this.app = app;
	}

	public Integer getCount(){
		return internalGetCount(count);
	}
	public void setCount(Integer count){
		this.count = count;
	}

	public RankMode getLeaderboardMode(){
		return internalGetEnum(leaderboardMode, RankMode.NULL);
	}
	public void setLeaderboardMode(RankMode leaderboardMode){
		this.leaderboardMode = leaderboardMode;
	}

	public Integer getLimit(){
		return internalGetCount(limit);
	}
	public void setLimit(Integer limit){
		this.limit = limit;
	}

	public AccountShortResponse getOwner(){
		return internalGetCustomObj(owner, AccountShortResponse.class);
	}
	public void setOwner(AccountShortResponse owner){
		this.owner = owner;
	}

	/**
	 * A null rankings field is passed to internalGetList as is.
	 */
	public List<RankResponse> getRankings(){
		return internalGetList(rankings);
	}
	public void setRankings(List<RankResponse> rankings){
		this.rankings = rankings;
	}

	public String getSortField(){
		return internalGetString(sortField);
	}
	public void setSortField(String sortField) {
		this.sortField = sortField;
	}

	public Integer getStart(){
		return internalGetCount(start);
	}
	public void setStart(Integer start){
		this.start = start;
	}

	/**
	 * Named without the get prefix, unlike the other getters.
	 */
	public Boolean hasMoreResults(){
		return internalGetBoolean(hasMoreResults);
	}
	public void setHasMoreResults (Boolean hasMoreResults) {
		this.hasMoreResults = hasMoreResults;
	}

}
