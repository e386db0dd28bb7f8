/*
 * Holds the details of one crypto token (supply figures, identifiers, names and the caller's
 * balance) and carries them between Android components as a Parcelable. An instance is built
 * empty, as a field copy of another instance, or from a Parcel. The Parcel constructor reads
 * fields back in the same order that writeToParcel writes them, after the superclass has handled
 * its own part. The accessors are synchronized on the instance, and each getter stores a sentinel
 * into a null field on first read.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFLog;
import com.altazo.sdk.api.AltazoApiCall;

import java.util.Objects;

public class CryptoTokenResponse extends AltazoSimpleResponse implements Parcelable {
	private static final long serialVersionUID = 1674095259590925244L;

	/**
	 * Every field is boxed, so an absent value stays null through copying and parcelling until a
	 * getter replaces it.
	 */
	protected Integer decimals;
	protected Long    expirationTime;
	protected String  ledgerId;
	protected Long    maxSupply;
	protected String  name;
	protected String  supplyType;
	protected String  symbol;
	protected String  tokenId;
	protected String  tokenMemo;
	protected String  tokenType;
	protected Long    totalSupply;
	protected Long    userBalance;

	public CryptoTokenResponse() {
		super();
	}

	/**
	 * Copies each field by reference after the superclass copy. Strings and boxed numbers are
	 * immutable, and setters replace references, so a later change to either object leaves the
	 * other unchanged.
	 */
	public CryptoTokenResponse(CryptoTokenResponse copy) {
		super(copy);
		this.decimals		= copy.decimals;
		this.expirationTime	= copy.expirationTime;
		this.ledgerId		= copy.ledgerId;
		this.maxSupply		= copy.maxSupply;
		this.name			= copy.name;
		this.supplyType		= copy.supplyType;
		this.symbol			= copy.symbol;
		this.tokenId		= copy.tokenId;
		this.tokenMemo		= copy.tokenMemo;
		this.tokenType		= copy.tokenType;
		this.totalSupply	= copy.totalSupply;
		this.userBalance	= copy.userBalance;
	}

	/**
	 * Reads must follow writeToParcel exactly. If either side is reordered, every later field is
	 * shifted. readValue gives back null where null was written, so unset numbers survive the
	 * round trip.
	 */
	protected CryptoTokenResponse(Parcel in) {
		super(in);
		decimals 		= (Integer) in.readValue(Integer.class.getClassLoader());
		expirationTime	= (Long) in.readValue(Long.class.getClassLoader());
		ledgerId 		= in.readString();
		maxSupply       = (Long) in.readValue(Long.class.getClassLoader());
		name     		= in.readString();
		supplyType      = in.readString();
		symbol     		= in.readString();
		tokenId	     	= in.readString();
		tokenMemo 		= in.readString();
		tokenType 		= in.readString();
		totalSupply 	= (Long) in.readValue(Long.class.getClassLoader());
		userBalance 	= (Long) in.readValue(Long.class.getClassLoader());
	}

	/**
	 * Appends each field in declaration order between B results, with a quote after every String
	 * field. The superclass text comes last. Fields are read directly, so unset values print as
	 * null rather than as sentinels.
	 */
	@Override
	public String toString() {
		return AltazoApiCall.B("") + decimals +
				PFLog.B("") + expirationTime +
				AltazoApiCall.B("") + ledgerId + '\'' +
				PFLog.B("") + maxSupply +
				AltazoApiCall.B("") + name + '\'' +
				PFLog.B("") + supplyType + '\'' +
				AltazoApiCall.B("") + symbol + '\'' +
				PFLog.B("") + tokenId + '\'' +
				AltazoApiCall.B("") + tokenMemo + '\'' +
				PFLog.B("") + tokenType + '\'' +
				AltazoApiCall.B("") + totalSupply +
				PFLog.B("") + userBalance +
				AltazoApiCall.B("") + super.toString();
	}

	/**
	 * getClass keeps subclass instances from matching. After the superclass check, all twelve
	 * fields go through Objects.equals, where two nulls match. An unset field and one already
	 * filled by its getter differ, for example decimals null versus Integer.MIN_VALUE.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		CryptoTokenResponse that = (CryptoTokenResponse) o;
		return Objects.equals(decimals, that.decimals) && Objects.equals(expirationTime, that.expirationTime) && Objects.equals(ledgerId, that.ledgerId) && Objects.equals(maxSupply, that.maxSupply) && Objects.equals(name, that.name) && Objects.equals(supplyType, that.supplyType) && Objects.equals(symbol, that.symbol) && Objects.equals(tokenId, that.tokenId) && Objects.equals(tokenMemo, that.tokenMemo) && Objects.equals(tokenType, that.tokenType) && Objects.equals(totalSupply, that.totalSupply) && Objects.equals(userBalance, that.userBalance);
	}

	/**
	 * Folds the same twelve fields as equals into the superclass hash, using multiplier 31 and 0
	 * for null, so equal objects share a hash.
	 */
	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (decimals != null ? decimals.hashCode() : 0);
		result = 31 * result + (expirationTime != null ? expirationTime.hashCode() : 0);
		result = 31 * result + (ledgerId != null ? ledgerId.hashCode() : 0);
		result = 31 * result + (maxSupply != null ? maxSupply.hashCode() : 0);
		result = 31 * result + (name != null ? name.hashCode() : 0);
		result = 31 * result + (supplyType != null ? supplyType.hashCode() : 0);
		result = 31 * result + (symbol != null ? symbol.hashCode() : 0);
		result = 31 * result + (tokenId != null ? tokenId.hashCode() : 0);
		result = 31 * result + (tokenMemo != null ? tokenMemo.hashCode() : 0);
		result = 31 * result + (tokenType != null ? tokenType.hashCode() : 0);
		result = 31 * result + (totalSupply != null ? totalSupply.hashCode() : 0);
		result = 31 * result + (userBalance != null ? userBalance.hashCode() : 0);
		return result;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android reads this public static field to rebuild instances; createFromParcel delegates to
	 * the protected constructor.
	 */
	public static final Parcelable.Creator<CryptoTokenResponse> CREATOR = new Parcelable.Creator<CryptoTokenResponse>() {
		@Override
		public CryptoTokenResponse createFromParcel(Parcel in) {
			return new CryptoTokenResponse(in);
		}
		@Override
		public CryptoTokenResponse[] newArray(int size) {
			return new CryptoTokenResponse[size];
		}
	};

	/**
	 * writeValue tags each boxed number with its type and keeps null, which lets the constructor's
	 * readValue casts succeed.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.decimals);
		dest.writeValue(this.expirationTime);
		dest.writeString(this.ledgerId);
		dest.writeValue(this.maxSupply);
		dest.writeString(this.name);
		dest.writeString(this.supplyType);
		dest.writeString(this.symbol);
		dest.writeString(this.tokenId);
		dest.writeString(this.tokenMemo);
		dest.writeString(this.tokenType);
		dest.writeValue(this.totalSupply);
		dest.writeValue(this.userBalance);
	}

	/**
	 * Writes Integer.MIN_VALUE into a null field and returns it. From then on, equals, hashCode
	 * and writeToParcel see the sentinel, and none of them takes this lock.
	 */
	public synchronized Integer getDecimals() {
		if (decimals == null) decimals = Integer.MIN_VALUE;
		return decimals;
	}
	/**
	 * Accepts null, which restores the unset state until the next getter call.
	 */
	public synchronized void setDecimals(Integer decimals) {
		this.decimals = decimals;
	}

	public synchronized Long getExpirationTime() {
		if (expirationTime == null) expirationTime = Long.MIN_VALUE;
		return expirationTime;
	}
	public synchronized void setExpirationTime(Long expirationTime) {
		this.expirationTime = expirationTime;
	}

	public synchronized String getLedgerId() {
		if (ledgerId == null) ledgerId = "";
		return ledgerId;
	}
	public synchronized void setLedgerId(String ledgerId) {
		this.ledgerId = ledgerId;
	}

	/**
	 * Long.MIN_VALUE is also the sentinel used by getExpirationTime, getTotalSupply and
	 * getUserBalance, so callers test for it rather than for null.
	 */
	public synchronized Long getMaxSupply() {
		if (maxSupply == null) maxSupply = Long.MIN_VALUE;
		return maxSupply;
	}
	public synchronized void setMaxSupply(Long maxSupply) {
		this.maxSupply = maxSupply;
	}

	public synchronized String getName() {
		if (name == null) name = "";
		return name;
	}
	public synchronized void setName(String name) {
		this.name = name;
	}

	public synchronized String getSupplyType() {
		if (supplyType == null) supplyType = "";
		return supplyType;
	}
	public synchronized void setSupplyType(String supplyType) {
		this.supplyType = supplyType;
	}

	public synchronized String getSymbol() {
		if (symbol == null) symbol = "";
		return symbol;
	}
	public synchronized void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public synchronized String getTokenId() {
		if (tokenId == null) tokenId = "";
		return tokenId;
	}
	public synchronized void setTokenId(String tokenId) {
		this.tokenId = tokenId;
	}

	public synchronized String getTokenMemo() {
		if (tokenMemo == null) tokenMemo = "";
		return tokenMemo;
	}
	public synchronized void setTokenMemo(String tokenMemo) {
		this.tokenMemo = tokenMemo;
	}

	public synchronized String getTokenType() {
		if (tokenType == null) tokenType = "";
		return tokenType;
	}
	public synchronized void setTokenType(String tokenType) {
		this.tokenType = tokenType;
	}

	public synchronized Long getTotalSupply() {
		if (totalSupply == null) totalSupply = Long.MIN_VALUE;
		return totalSupply;
	}
	public synchronized void setTotalSupply(Long totalSupply) {
		this.totalSupply = totalSupply;
	}

	public synchronized Long getUserBalance() {
		if (userBalance == null) userBalance = Long.MIN_VALUE;
		return userBalance;
	}
	public synchronized void setUserBalance(Long userBalance) {
		this.userBalance = userBalance;
	}
}
