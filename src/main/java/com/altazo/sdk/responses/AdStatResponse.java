/*
 * Holds ad statistics: a click-through rate as a Double and two Long hit counters for actions and
 * images, added to the AltazoSimpleResponse base. It can be copied, or parcelled and restored
 * through CREATOR, with writeToParcel and the Parcel constructor both using the order ctRate,
 * actionHits, imageHits. equals and hashCode include the parent's result and all three fields.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.data.AltazoTypeToken;

import java.io.Serializable;

public class AdStatResponse extends AltazoSimpleResponse implements Serializable,Parcelable{
	
	private static final long serialVersionUID = 1475385257127426414L;
	
	protected Long actionHits;

	protected Double ctRate;

	protected Long imageHits;
	
	public AdStatResponse(){
		super();
	}
	
	public AdStatResponse(AdStatResponse other){
		super(other);
		this.ctRate = other.ctRate;
		this.actionHits = other.actionHits;
		this.imageHits = other.imageHits;
	}
	
	/**
	 * Static factory that Android's Parcel API requires to recreate this class.
	 */
	public static final Parcelable.Creator<AdStatResponse> CREATOR = new Parcelable.Creator<AdStatResponse>(){
		public AdStatResponse createFromParcel(Parcel pc){
			return new AdStatResponse(pc);
		}
		
		public AdStatResponse[] newArray(int size){
			return new AdStatResponse[size];
		}
	};
	
	@Override
	public int describeContents() {
		// Zero declares that the parcel carries no file descriptors.
		return 0;
	}
	
	protected AdStatResponse(Parcel in) {
		// Parent fields come first in the stream, and the rest follow in write order, not in
		// field-declaration order.
		super(in);
		this.ctRate = (Double) in.readValue(Double.class.getClassLoader());
		this.actionHits = (Long) in.readValue(Long.class.getClassLoader());
		this.imageHits = (Long) in.readValue(Long.class.getClassLoader());

	}
	
	@Override
	public void writeToParcel(Parcel out, int arg1) {
		super.writeToParcel(out, arg1);
		// writeValue keeps null boxed values intact, so a missing rate or counter stays null after
		// restoring.
		out.writeValue(this.ctRate);
		out.writeValue(this.actionHits);
		out.writeValue(this.imageHits);
	}

	@Override
	public boolean equals(Object obj) {
		// After the parent check, ctRate is compared with Double.equals, which treats NaN as equal
		// to NaN and 0.0 as different from -0.0.
		if (this == obj)
			return true;
		else if (!(obj instanceof AdStatResponse))
			return false;
		else if (!super.equals(obj))
			return false;

		AdStatResponse other = (AdStatResponse) obj;
		if (this.actionHits != null ? !this.actionHits.equals(other.actionHits) : other.actionHits != null)
			return false;
		if (this.ctRate != null ? !this.ctRate.equals(other.ctRate) : other.ctRate != null)
			return false;
		return this.imageHits != null ? this.imageHits.equals(other.imageHits) : other.imageHits == null;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		// Values are placed between labels from two alternating decode helpers, with the parent's
		// string appended last.
		sb.append(AltazoTypeToken.decode(""));
		sb.append(this.ctRate);
		sb.append(AltazoApiCall.decode(""));
		sb.append(this.actionHits);
		sb.append(AltazoTypeToken.decode(""));
		sb.append(this.imageHits);
		sb.append(AltazoApiCall.decode(""));
		sb.append(super.toString());
		return sb.toString();
	}

	public Long getActionHits() {
		// Both counters read through internalGetLong and the rate through internalGetDouble.
		return internalGetLong(actionHits);
	}

	public void setActionHits(Long actionHits) {
		this.actionHits = actionHits;
	}


	public Double getCtRate() {
		return internalGetDouble(ctRate);
	}

	public void setCtRate(Double ctRate) {
		this.ctRate = ctRate;
	}


	public Long getImageHits() {
		return internalGetLong(imageHits);
	}

	public void setImageHits(Long imageHits) {
		this.imageHits = imageHits;
	}

	@Override
	public int hashCode() {
		// Seeds with the parent's hash, then folds in actionHits, ctRate and imageHits with the 31
		// multiplier and nulls as 0; with a parent hash of 1 and all three null the result is 31^3
		// = 29791.
		int result = super.hashCode();
		result = 31 * result + ((this.actionHits != null) ? this.actionHits.hashCode() : 0);
		result = 31 * result + ((this.ctRate != null) ? this.ctRate.hashCode() : 0);
		result = 31 * result + ((this.imageHits != null) ? this.imageHits.hashCode() : 0);
		return result;
	}

}
