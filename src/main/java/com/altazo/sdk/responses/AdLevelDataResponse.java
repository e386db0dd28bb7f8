/*
 * Holds the data for one ad level: a points value and three strings named action, info and type,
 * on top of AltazoSimpleResponse. Instances are created empty, copied field by field, or restored
 * from a Parcel through CREATOR. The Parcel read and write sequences must stay in the same order:
 * points, action, info, type. equals and hashCode fold in the parent first and then these four
 * fields, and getters route reads through inherited internalGet helpers.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.api.ApiManager;
import com.altazo.sdk.data.AltazoEndpoints;

import java.io.Serializable;

public class AdLevelDataResponse extends AltazoSimpleResponse implements Serializable,Parcelable{

	private static final long serialVersionUID = 5973071315389128250L;
	

	protected Long points;
	
	protected String action;
	
	protected String info;
	
	protected String type;
	
	public AdLevelDataResponse(){
		super();
	}
	
	public AdLevelDataResponse(AdLevelDataResponse other){
		super(other);
		this.points = other.points;
		this.action = other.action;
		this.info = other.info;
		this.type = other.type;
	}
	
	/**
	 * Android looks up this static CREATOR to rebuild the object from a Parcel.
	 */
	public static final Parcelable.Creator<AdLevelDataResponse> CREATOR = new Parcelable.Creator<AdLevelDataResponse>(){
		public AdLevelDataResponse createFromParcel(Parcel pc){
			return new AdLevelDataResponse(pc);
		}
		
		public AdLevelDataResponse[] newArray(int size){
			return new AdLevelDataResponse[size];
		}
	};
	
	@Override
	public int describeContents() {
		// Zero declares that no file descriptors are included.
		return 0;
	}
	
	protected AdLevelDataResponse(Parcel in) {
		// The parent's data precedes these fields in the parcel, so this call must stay first.
		super(in);
		// points uses readValue so a null Long is restored as null, and readString likewise
		// returns null when null was written.
		this.points = (Long) in.readValue(Long.class.getClassLoader());
		this.action = in.readString();
		this.info = in.readString();
		this.type = in.readString();
	}
	
	@Override
	public void writeToParcel(Parcel out, int arg1) {
		// Writes in the order the Parcel constructor reads: parent, points, action, info, type.
		super.writeToParcel(out, arg1);
		
		out.writeValue(this.points);
		out.writeString(this.action);
		out.writeString(this.info);
		out.writeString(this.type);
	}

	@Override
	public boolean equals(Object obj) {
		// Compares against the parent first, then action, info, points and type, with two nulls
		// counting as equal.
		if (this == obj)
			return true;
		else if (!(obj instanceof AdLevelDataResponse))
			return false;
		else if (!super.equals(obj))
			return false;

		AdLevelDataResponse other = (AdLevelDataResponse) obj;
		if (this.action != null ? !this.action.equals(other.action) : other.action != null)
			return false;
		if (this.info != null ? !this.info.equals(other.info) : other.info != null)
			return false;
		if (this.points != null ? !this.points.equals(other.points) : other.points != null)
			return false;
		return this.type != null ? this.type.equals(other.type) : other.type == null;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		// Labels come from decode calls on two helpers used in turn; each string value is followed
		// by a single quote, and the parent's text closes the result.
		sb.append(ApiManager.decode(""));
		sb.append(this.points);
		sb.append(AltazoEndpoints.decode(""));
		sb.append(this.action).append('\'');
		sb.append(ApiManager.decode(""));
		sb.append(this.info).append('\'');
		sb.append(AltazoEndpoints.decode(""));
		sb.append(this.type).append('\'');
		sb.append(ApiManager.decode(""));
		sb.append(super.toString());
		return sb.toString();
	}

	@Override
	public int hashCode() {
		// Uses the same four fields as equals, so equal objects hash alike; with a parent hash of
		// 1 and every field null the result is 31^4 = 923521.
		int result = super.hashCode();
		result = 31 * result + ((this.action != null) ? this.action.hashCode() : 0);
		result = 31 * result + ((this.info != null) ? this.info.hashCode() : 0);
		result = 31 * result + ((this.points != null) ? this.points.hashCode() : 0);
		result = 31 * result + ((this.type != null) ? this.type.hashCode() : 0);
		return result;
	}
	
	public String getAction() {
		return internalGetString(action);
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getInfo() {
		return internalGetString(info);
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public Long getPoints() {
		// points is read through internalGetCount while the strings go through internalGetString.
		return internalGetCount(points);
	}

	public void setPoints(Long points) {
		this.points = points;
	}

	public String getType() {
		return internalGetString(type);
	}

	public void setType(String type) {
		this.type = type;
	}

}
