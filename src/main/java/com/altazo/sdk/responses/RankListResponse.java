/*
 * Holds one page of ranking results together with paging, sort and application details and the
 * caller's own summary rank, and carries it across Android process boundaries as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, each
 * after the superclass section, and CREATOR sends parcel reads into that constructor. Getters pass
 * raw fields through inherited internalGet helpers, while setters store values unchanged. equals
 * and hashCode both cover every declared field on top of superclass state, so a field added to one
 * must be added to the other and to both parcel methods.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.enums.RankMode;
import com.altazo.support.unsigned.Unsigned;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RankListResponse extends AltazoSimpleResponse implements Serializable, Parcelable {
	/**
	 * Fixes the Java serialization identity of the class; changing it makes instances serialized
	 * under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = -42725470511287179L;

	@Since(3.05)
	protected Long start;
	@Since(3.05)
	protected Long limit;
	protected RankMode leaderboardMode;
	protected String sortField;
	protected String rankType;

	protected Boolean hasMoreResults;
	

	protected Integer count;
	/**
	 * Starts as an empty list, so a newly constructed response has a non-null item list until
	 * setItems or the Parcel constructor replaces it.
	 */
	protected List<RankResponse> items = new ArrayList<>();
	
	protected SummaryRankResponse userRank;
	
	@Deprecated
	protected String app;
	
	/**
	 * Together with appKey and appName this is tagged 3.16, so Gson configured for an older
	 * version skips all three.
	 */
	@Since(3.16)
	protected Long applicationId;

	@Since(3.16)
	protected String appKey;

	@Since(3.16)
	protected String appName;

	public RankListResponse(){}

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value and can throw on the casts below.
     */
    protected RankListResponse(Parcel in) {
        super(in);
        app = in.readString();
        // readValue pairs with writeValue, so a null count written by writeToParcel comes back as
        // null rather than zero.
        count = (Integer) in.readValue(Integer.class.getClassLoader());
        hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
        items = in.createTypedArrayList(RankResponse.CREATOR);
        int tmpLeaderboardMode = in.readInt();
        // An ordinal of -1 marks a null mode; otherwise the int indexes RankMode.values(), so 2
        // yields the third declared constant, and the RankMode declaration order must match
        // between writer and reader.
        leaderboardMode = tmpLeaderboardMode == -1 ? null : RankMode.values()[tmpLeaderboardMode];
        limit = (Long) in.readValue(Long.class.getClassLoader());
        rankType = in.readString();
        sortField = in.readString();
        start = (Long) in.readValue(Long.class.getClassLoader());
        // userRank is rebuilt through its own Parcelable support using SummaryRankResponse's class
        // loader.
        userRank = in.readParcelable(SummaryRankResponse.class.getClassLoader());
        applicationId = (Long) in.readValue(Long.class.getClassLoader());
        appKey = in.readString();
        appName = in.readString();
    }

    /**
     * Shallow copy: the items list and the userRank object are shared with previous, so changing
     * the list through one instance is seen by the other.
     */
    public RankListResponse (RankListResponse previous) {
		super (previous);
		this.app = previous.app;
		this.count = previous.count;
		this.hasMoreResults = previous.hasMoreResults;
		this.items = previous.items;
		this.leaderboardMode = previous.leaderboardMode;
		this.limit = previous.limit;
		this.rankType = previous.rankType;
		this.sortField = previous.sortField;
		this.start = previous.start;
		this.userRank = previous.userRank;
		
		this.applicationId = previous.applicationId;
		this.appKey = previous.appKey;		
		this.appName = previous.appName;
	}

	@Override
    public int describeContents() {
	    return 0;
    }

	@Override
    public void writeToParcel (Parcel dest, int flags) {

		// Superclass fields go first so that super(in) in the Parcel constructor consumes them
		// before this class's fields are read.
		super.writeToParcel (dest, flags);
		{
			dest.writeString (this.app);
			// Boxed numbers and Boolean use writeValue so that null survives the round trip.
			dest.writeValue (this.count);
			dest.writeValue (this.hasMoreResults);
            dest.writeTypedList(this.items);
			// Writes -1 for a null mode and the ordinal otherwise, mirroring the decoding in the
			// Parcel constructor.
			dest.writeInt (this.leaderboardMode == null ? -1 : this.leaderboardMode.ordinal ());
			dest.writeValue (this.limit);
			dest.writeString (this.rankType);
			dest.writeString (this.sortField);
			dest.writeValue (this.start);
			dest.writeParcelable (this.userRank, flags);
			dest.writeValue (this.applicationId);
			dest.writeString (this.appKey);
			dest.writeString (this.appName);
		}
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// The exact class check means a subclass instance never equals a RankListResponse, even
		// with identical fields.
		if (o == null || getClass () != o.getClass ()) return false;
		if (!super.equals (o)) return false;

		RankListResponse that = (RankListResponse) o;

		if (app != null ? !app.equals (that.app) : that.app != null) return false;
		if (count != null ? !count.equals (that.count) : that.count != null) return false;
		if (hasMoreResults != null ? !hasMoreResults.equals (that.hasMoreResults) : that.hasMoreResults != null)
			return false;
		if (items != null ? !items.equals (that.items) : that.items != null) return false;
		// Enum constants are singletons, so reference comparison is enough and also treats two
		// null modes as equal.
		if (leaderboardMode != that.leaderboardMode) return false;
		if (limit != null ? !limit.equals (that.limit) : that.limit != null) return false;
		if (rankType != null ? !rankType.equals (that.rankType) : that.rankType != null) return false;
		if (sortField != null ? !sortField.equals (that.sortField) : that.sortField != null) return false;
		if (start != null ? !start.equals (that.start) : that.start != null) return false;
		if (userRank != null ? !userRank.equals (that.userRank) : that.userRank != null) return false;
		if (applicationId != null ? !applicationId.equals (that.applicationId) : that.applicationId != null)
			return false;
		if (appKey != null ? !appKey.equals (that.appKey) : that.appKey != null) return false;
		return appName != null ? appName.equals (that.appName) : that.appName == null;
	}

	@Override
	public String toString() {
		// Concatenates each field in turn, quoting the string fields, and ends with the superclass
		// text.
		return Unsigned.decode("") + app + '\'' + Unsigned.decode("") + count + Unsigned.decode("") + hasMoreResults + Unsigned.decode("") + items + Unsigned.decode("") + leaderboardMode + Unsigned.decode("") + limit + Unsigned.decode("") + rankType + '\'' + Unsigned.decode("") + sortField + '\'' + Unsigned.decode("") + start + Unsigned.decode("") + userRank + Unsigned.decode("") + applicationId + Unsigned.decode("") + appKey + '\'' + Unsigned.decode("") + appName + '\'' + Unsigned.decode("") + (super.toString ());
	}

	/**
	 * Android uses this to rebuild instances from a parcel; newArray returns an array whose slots
	 * are all null.
	 */
	public static final Parcelable.Creator<RankListResponse> CREATOR = new Parcelable.Creator<RankListResponse>(){

		@Override
		public RankListResponse createFromParcel (Parcel in) {
			return new RankListResponse (in);
		}

		@Override
		public RankListResponse[] newArray (int size) {
			return new RankListResponse[size];
		}
	};

	@Deprecated
	public String getApp(){
		return internalGetString(app);
	}
	@Deprecated
	public void setApp(String app){
		this.app = app;
	}
	public String getAppKey(){
		return internalGetString(appKey);
	}
	public void setAppKey(String appKey){
		this.appKey = appKey;
	}
	public String getAppName(){
		return internalGetString(appName);
	}
	public void setAppName(String appName){
		this.appName = appName;
	}
	public Long getApplicationId(){
		return internalGetId(applicationId);
	}
	public void setApplicationId(Long applicationId){
		this.applicationId = applicationId;
	}
	public Integer getCount(){
		return internalGetCount(count);
	}
	public void setCount(Integer count){
		this.count = count;
	}
	public List<RankResponse> getItems(){
		return internalGetList(items);
	}
	public void setItems(List<RankResponse> items){
		this.items = items;
	}
	public RankMode getLeaderboardMode(){
		return internalGetEnum(leaderboardMode, RankMode.NULL);
	}
	public void setLeaderboardMode(RankMode leaderboardMode){
		this.leaderboardMode = leaderboardMode;
	}
	public Long getLimit(){
		// limit and start are Long, yet like the Integer count they go through an internalGetCount
		// helper.
		return internalGetCount(limit);
	}
	public void setLimit(Long limit){
		this.limit = limit;
	}
	public String getRankType(){
		return internalGetString(rankType);
	}
	public void setRankType(String rankType){
		this.rankType = rankType;
	}
	public String getSortField(){
		return internalGetString(sortField);
	}
	public void setSortField(String sortField){
		this.sortField = sortField;
	}
	public Long getStart(){
		return internalGetCount(start);
	}
	public void setStart(Long start){
		this.start = start;
	}
	
	public SummaryRankResponse getUserRank(){
		return internalGetCustomObj(userRank, SummaryRankResponse.class);
	}
	public void setUserRank(SummaryRankResponse userRank){
		this.userRank = userRank;
	}
	/**
	 * Named without the get prefix; the matching setter sits after hashCode.
	 */
	public Boolean hasMoreResults(){
		return internalGetBoolean(hasMoreResults);
	}
	
	

	@Override
	public int hashCode() {
		// Starts from the superclass hash and folds in each field with the 31 multiplier, a null
		// field adding 0; with a superclass hash of 5, null app and count 3, this gives
		// 31*5+0=155, then 31*155+3=4808 before hasMoreResults.
		int hashCode = super.hashCode();
		hashCode = 31 * hashCode + (app == null ? 0 :app.hashCode());
		hashCode = 31 * hashCode + (count == null ? 0 :count.hashCode());
		hashCode = 31 * hashCode + (hasMoreResults == null ? 0 :hasMoreResults.hashCode());

		hashCode = 31 * hashCode + (items == null ? 0 :items.hashCode());
		hashCode = 31 * hashCode + (leaderboardMode == null ? 0 :leaderboardMode.hashCode());
		hashCode = 31 * hashCode + (limit == null ? 0 :limit.hashCode());
		hashCode = 31 * hashCode + (rankType == null ? 0 :rankType.hashCode());
		hashCode = 31 * hashCode + (sortField == null ? 0 :sortField.hashCode());
		hashCode = 31 * hashCode + (start == null ? 0 :start.hashCode());
		hashCode = 31 * hashCode + (userRank == null ? 0 :userRank.hashCode());
		hashCode = 31 * hashCode + (applicationId == null ? 0 : applicationId.hashCode());
		hashCode = 31 * hashCode + (appKey == null ? 0 : appKey.hashCode());
		hashCode = 31 * hashCode + (appName == null ? 0 : appName.hashCode());

		return hashCode;
	}

	public void setHasMoreResults (Boolean hasMoreResults) {
		this.hasMoreResults = hasMoreResults;
	}

}
