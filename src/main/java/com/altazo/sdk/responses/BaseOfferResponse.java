/*
 * Holds the data of one offer and moves it between Android components as a Parcelable, on top of
 * the common response state in AltazoSimpleResponse. The Gson @Since markers decide which fields a
 * versioned Gson instance reads or writes. The Parcel constructor must read values in exactly the
 * sequence writeToParcel writes them, each after the superclass has handled its own part first.
 * Getters pass every field through a superclass internalGet helper, while setters store values as
 * given. equals, hashCode and toString cover every field declared here.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.PFMessageOutputStream;
import com.altazo.sdk.enums.SpecialOfferType;
import com.altazo.support.unsigned.UNumber;

import java.util.List;

/**
 * Subclasses inherit all these fields; each superclass step (copy, parcel read and write, equals,
 * toString) runs before this class handles its own fields.
 */
public class BaseOfferResponse extends AltazoSimpleResponse
{
	/**
	 * Java serialization compares this value with the one in a stored stream, so changing it makes
	 * earlier serialized instances fail to load.
	 */
	private static final long serialVersionUID = 3401774878856152799L;

	protected String title;
	/**
	 * A Gson built with setVersion(3.02) leaves subTitle out, because 3.03 is greater than 3.02;
	 * from 3.03 up it is included.
	 */
	@Since(3.03)
	protected String subTitle;
	protected String image;
	protected String image1;
	protected String image2;
	protected String image3;
	protected String image4;
	protected String image5;
	protected String details;
	protected String offerType;

	/**
	 * Boxed so a missing value stays null instead of false; isActive passes false to the helper
	 * along with the raw field.
	 */
	@Since(2.2)
	protected Boolean active;
	/**
	 * Read back through internalGetTimestamp, like activated, deleted, redeemableStart and
	 * redeemableEnd.
	 */
	@Since(3.02)
	protected Long expiration;
	@Since(3.02)
	protected Long activated;

	protected Boolean favorite;
	/**
	 * Parcelled as a typed list of AssetResponse, so each element must itself be written and read
	 * through AssetResponse.CREATOR.
	 */
	@Since(3.02)
	protected List<AssetResponse> images;
	/**
	 * The counters use Integer here, while likeCount, dislikeCount, noteCount and favoriteCount
	 * below use Long; the casts in the Parcel constructor must match these types.
	 */
	@Since(3.04)
	protected Integer usedCount;
	@Since(3.04)
	protected Integer removedCount;
	@Since(3.04)
	protected Integer clickedCount;
	@Since(3.04)
	protected Integer viewedCount;
	@Since(3.04)
	protected String publisher;

	/**
	 * Private, unlike its neighbours, so subclasses reach it only through its getter and setter;
	 * it is parcelled, compared and hashed last.
	 */
	@Since(3.15)
	private String ticketsRewardType;

	@Since(3.04)
	protected Long redeemableStart;
	@Since(3.04)
	protected Long redeemableEnd;
	@Since(3.04)
	protected String externalUrl;

	@Since(3.05)
	protected String externalRedeemOptions;
	protected String barcode;
	@Since(3.04)
	protected Double fullPrice;
	@Since(3.04)
	protected Double discountPrice;
	@Since(3.04)
	protected String subDetails;
	/**
	 * Its getter uses internalGetCount, the same helper as the counters.
	 */
	@Since(3.13)
	protected Long ticketsReward;
	/**
	 * Parcelled as its ordinal, with -1 standing for null.
	 */
	@Since(3.13)
	protected SpecialOfferType specialOfferType;
	@Since(3.13)
	protected Long likeCount;
	@Since(3.13)
	protected Long dislikeCount;
	@Since(3.13)
	protected Long noteCount;
	@Since(3.13)
	protected Long favoriteCount;
	@Since(3.14)
	protected  Long billableEntityId;
	@Since(3.14)
	protected  Long responsibleAccountId;
	/**
	 * Typed as Long, and its getter uses internalGetTimestamp rather than a boolean helper.
	 */
	@Since(3.14)
	protected  Long deleted;
	@Since(3.04)
	protected Integer addedCount;
	@Since(3.04)
	protected Integer addedLimit;
	@Since(3.15)
	protected Long flagCount;
	/**
	 * Unlike flagCount, its getter uses internalGetLong with -1L as the second argument.
	 */
	@Since(3.15)
	protected Long flagThreshold;
	@Since(3.15)
	protected String availabilitySummary; // text string that summarizes the availability of the offer
	@Since(3.141)
	protected String offerVisibility;

	/**
	 * Leaves every field null, so anything absent from the input stays null until a setter runs.
	 */
	public BaseOfferResponse()
	{
	}

	/**
	 * Boxed numbers, Strings and the enum are immutable, so sharing them is harmless, but images
	 * is assigned by reference: both objects then hold the same list, and a change made through
	 * one shows in the other.
	 */
	public BaseOfferResponse(BaseOfferResponse other)
	{
		super(other);
		this.activated = other.activated;
		this.active = other.active;
		this.addedCount = other.addedCount;
		this.addedLimit = other.addedLimit;
		this.availabilitySummary = other.availabilitySummary;
		this.barcode = other.barcode;
		this.billableEntityId = other.billableEntityId;
		this.clickedCount = other.clickedCount;
		this.deleted = other.deleted;
		this.details = other.details;
		this.discountPrice = other.discountPrice;
		this.dislikeCount = other.dislikeCount;
		this.expiration = other.expiration;
		this.externalRedeemOptions = other.externalRedeemOptions;
		this.externalUrl = other.externalUrl;
		this.favorite = other.favorite;
		this.favoriteCount = other.favoriteCount;
		this.flagCount = other.flagCount;
		this.flagThreshold = other.flagThreshold;
		this.fullPrice = other.fullPrice;
		this.image = other.image;
		this.image1 = other.image1;
		this.image2 = other.image2;
		this.image3 = other.image3;
		this.image4 = other.image4;
		this.image5 = other.image5;
		this.images = other.images;
		this.likeCount = other.likeCount;
		this.noteCount = other.noteCount;
		this.offerType = other.offerType;
		this.offerVisibility = other.offerVisibility;
		this.publisher = other.publisher;
		this.redeemableEnd = other.redeemableEnd;
		this.redeemableStart = other.redeemableStart;
		this.removedCount = other.removedCount;
		this.responsibleAccountId = other.responsibleAccountId;
		this.specialOfferType = other.specialOfferType;
		this.subDetails = other.subDetails;
		this.subTitle = other.subTitle;
		this.ticketsReward = other.ticketsReward;
		this.title = other.title;
		this.usedCount = other.usedCount;
		this.viewedCount = other.viewedCount;
		this.ticketsRewardType = other.ticketsRewardType;
	}

	/**
	 * Reads each value in the same sequence writeToParcel wrote it, after super(in) has consumed
	 * the superclass part. A new field has to go into both methods at the same position, or every
	 * later read lands on the wrong value.
	 */
	protected BaseOfferResponse(Parcel in)
	{
		super(in);
		// readValue returns the boxed object, or null, written by writeValue; the cast must name
		// the same type the field had when written.
		this.activated = (Long) in.readValue(Long.class.getClassLoader());
		this.active = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.addedCount = (Integer) in.readValue(Integer.class.getClassLoader());
		this.addedLimit = (Integer) in.readValue(Integer.class.getClassLoader());
		this.availabilitySummary = in.readString();
		this.barcode = in.readString();
		this.billableEntityId = (Long) in.readValue(Long.class.getClassLoader());
		this.clickedCount = (Integer) in.readValue(Integer.class.getClassLoader());
		this.deleted = (Long) in.readValue(Long.class.getClassLoader());
		this.details = in.readString();
		this.discountPrice = (Double) in.readValue(Double.class.getClassLoader());
		this.dislikeCount = (Long) in.readValue(Long.class.getClassLoader());
		this.expiration = (Long) in.readValue(Long.class.getClassLoader());
		this.externalRedeemOptions = in.readString();
		this.externalUrl = in.readString();
		this.favorite = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.favoriteCount = (Long) in.readValue(Long.class.getClassLoader());
		this.flagCount = (Long) in.readValue(Long.class.getClassLoader());
		this.flagThreshold = (Long) in.readValue(Long.class.getClassLoader());
		this.fullPrice = (Double) in.readValue(Double.class.getClassLoader());
		this.image = in.readString();
		this.image1 = in.readString();
		this.image2 = in.readString();
		this.image3 = in.readString();
		this.image4 = in.readString();
		this.image5 = in.readString();
		// Rebuilds the list through AssetResponse.CREATOR; a null list written by writeTypedList
		// comes back as null, not as an empty list.
		this.images = in.createTypedArrayList(AssetResponse.CREATOR);
		this.likeCount = (Long) in.readValue(Long.class.getClassLoader());
		this.noteCount = (Long) in.readValue(Long.class.getClassLoader());
		this.offerType = in.readString();
		this.offerVisibility = in.readString();
		this.publisher = in.readString();
		this.redeemableEnd = (Long) in.readValue(Long.class.getClassLoader());
		this.redeemableStart = (Long) in.readValue(Long.class.getClassLoader());
		this.removedCount = (Integer) in.readValue(Integer.class.getClassLoader());
		this.responsibleAccountId = (Long) in.readValue(Long.class.getClassLoader());
		// -1 restores null; any other value indexes values(), so ordinal 2 yields the third
		// declared constant. Reordering the enum constants changes what a stored ordinal means,
		// and a number outside the array throws ArrayIndexOutOfBoundsException.
		int tmpSpecialOfferType = in.readInt();
		this.specialOfferType = tmpSpecialOfferType == -1 ? null : SpecialOfferType.values()[tmpSpecialOfferType];
		this.subDetails = in.readString();
		this.subTitle = in.readString();
		this.ticketsReward = (Long) in.readValue(Long.class.getClassLoader());
		this.title = in.readString();
		this.usedCount = (Integer) in.readValue(Integer.class.getClassLoader());
		this.viewedCount = (Integer) in.readValue(Integer.class.getClassLoader());
		this.ticketsRewardType = in.readString();
	}

	/**
	 * 0 tells Android that no file descriptors are among the parcelled values.
	 */
	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Writes the superclass part first, then each field in the sequence the Parcel constructor
	 * expects.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		super.writeToParcel(dest, flags);
		// writeValue records a type tag in front of each value, which lets null boxed numbers and
		// Booleans survive the round trip.
		dest.writeValue(this.activated);
		dest.writeValue(this.active);
		dest.writeValue(this.addedCount);
		dest.writeValue(this.addedLimit);
		dest.writeString(this.availabilitySummary);
		dest.writeString(this.barcode);
		dest.writeValue(this.billableEntityId);
		dest.writeValue(this.clickedCount);
		dest.writeValue(this.deleted);
		dest.writeString(this.details);
		dest.writeValue(this.discountPrice);
		dest.writeValue(this.dislikeCount);
		dest.writeValue(this.expiration);
		dest.writeString(this.externalRedeemOptions);
		dest.writeString(this.externalUrl);
		dest.writeValue(this.favorite);
		dest.writeValue(this.favoriteCount);
		dest.writeValue(this.flagCount);
		dest.writeValue(this.flagThreshold);
		dest.writeValue(this.fullPrice);
		dest.writeString(this.image);
		dest.writeString(this.image1);
		dest.writeString(this.image2);
		dest.writeString(this.image3);
		dest.writeString(this.image4);
		dest.writeString(this.image5);
		// Writes the list size followed by each AssetResponse's own parcel data, or -1 for a null
		// list.
		dest.writeTypedList(this.images);
		dest.writeValue(this.likeCount);
		dest.writeValue(this.noteCount);
		dest.writeString(this.offerType);
		dest.writeString(this.offerVisibility);
		dest.writeString(this.publisher);
		dest.writeValue(this.redeemableEnd);
		dest.writeValue(this.redeemableStart);
		dest.writeValue(this.removedCount);
		dest.writeValue(this.responsibleAccountId);
		// null is written as -1, anything else as its ordinal; for example, the first declared
		// constant is written as 0.
		dest.writeInt(this.specialOfferType == null ? -1 : this.specialOfferType.ordinal());
		dest.writeString(this.subDetails);
		dest.writeString(this.subTitle);
		dest.writeValue(this.ticketsReward);
		dest.writeString(this.title);
		dest.writeValue(this.usedCount);
		dest.writeValue(this.viewedCount);
		// Written last, matching the final read in the Parcel constructor.
		dest.writeString(this.ticketsRewardType);
	}

	/**
	 * Compares the superclass state, then each field in turn, and returns false at the first
	 * difference.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		// getClass rather than instanceof, so a subclass instance never equals a plain
		// BaseOfferResponse even when all shared fields match.
		if (o == null || getClass() != o.getClass()) return false;
		// Runs only once the classes match, so superclass state must also be equal.
		if (!super.equals(o)) return false;

		BaseOfferResponse that = (BaseOfferResponse) o;

		// Each line counts two nulls as equal and a null against a value as different.
		if (activated != null ? !activated.equals(that.activated) : that.activated != null) return false;
		if (active != null ? !active.equals(that.active) : that.active != null) return false;
		if (addedCount != null ? !addedCount.equals(that.addedCount) : that.addedCount != null) return false;
		if (addedLimit != null ? !addedLimit.equals(that.addedLimit) : that.addedLimit != null) return false;
		if (availabilitySummary != null ? !availabilitySummary.equals(that.availabilitySummary) : that.availabilitySummary != null) return false;
		if (barcode != null ? !barcode.equals(that.barcode) : that.barcode != null) return false;
		if (billableEntityId != null ? !billableEntityId.equals(that.billableEntityId) : that.billableEntityId != null) return false;
		if (clickedCount != null ? !clickedCount.equals(that.clickedCount) : that.clickedCount != null) return false;
		if (deleted != null ? !deleted.equals(that.deleted) : that.deleted != null) return false;
		if (details != null ? !details.equals(that.details) : that.details != null) return false;
		if (discountPrice != null ? !discountPrice.equals(that.discountPrice) : that.discountPrice != null) return false;
		if (dislikeCount != null ? !dislikeCount.equals(that.dislikeCount) : that.dislikeCount != null) return false;
		if (expiration != null ? !expiration.equals(that.expiration) : that.expiration != null) return false;
		if (externalRedeemOptions != null ? !externalRedeemOptions.equals(that.externalRedeemOptions) : that.externalRedeemOptions != null) return false;
		if (externalUrl != null ? !externalUrl.equals(that.externalUrl) : that.externalUrl != null) return false;
		if (favorite != null ? !favorite.equals(that.favorite) : that.favorite != null) return false;
		if (favoriteCount != null ? !favoriteCount.equals(that.favoriteCount) : that.favoriteCount != null) return false;
		if (flagCount != null ? !flagCount.equals(that.flagCount) : that.flagCount != null) return false;
		if (flagThreshold != null ? !flagThreshold.equals(that.flagThreshold) : that.flagThreshold != null) return false;
		if (fullPrice != null ? !fullPrice.equals(that.fullPrice) : that.fullPrice != null) return false;
		if (image != null ? !image.equals(that.image) : that.image != null) return false;
		if (image1 != null ? !image1.equals(that.image1) : that.image1 != null) return false;
		if (image2 != null ? !image2.equals(that.image2) : that.image2 != null) return false;
		if (image3 != null ? !image3.equals(that.image3) : that.image3 != null) return false;
		if (image4 != null ? !image4.equals(that.image4) : that.image4 != null) return false;
		if (image5 != null ? !image5.equals(that.image5) : that.image5 != null) return false;
		// List.equals compares element by element, so equal AssetResponse items in the same
		// sequence count as equal.
		if (images != null ? !images.equals(that.images) : that.images != null) return false;
		if (likeCount != null ? !likeCount.equals(that.likeCount) : that.likeCount != null) return false;
		if (noteCount != null ? !noteCount.equals(that.noteCount) : that.noteCount != null) return false;
		if (offerType != null ? !offerType.equals(that.offerType) : that.offerType != null) return false;
		if (offerVisibility != null ? !offerVisibility.equals(that.offerVisibility) : that.offerVisibility != null) return false;
		if (publisher != null ? !publisher.equals(that.publisher) : that.publisher != null) return false;
		if (redeemableEnd != null ? !redeemableEnd.equals(that.redeemableEnd) : that.redeemableEnd != null) return false;
		if (redeemableStart != null ? !redeemableStart.equals(that.redeemableStart) : that.redeemableStart != null) return false;
		if (removedCount != null ? !removedCount.equals(that.removedCount) : that.removedCount != null) return false;
		if (responsibleAccountId != null ? !responsibleAccountId.equals(that.responsibleAccountId) : that.responsibleAccountId != null) return false;
		// Enum constants are singletons, so identity comparison is enough and also handles null on
		// either side.
		if (specialOfferType != that.specialOfferType) return false;
		if (subDetails != null ? !subDetails.equals(that.subDetails) : that.subDetails != null) return false;
		if (subTitle != null ? !subTitle.equals(that.subTitle) : that.subTitle != null) return false;
		if (ticketsReward != null ? !ticketsReward.equals(that.ticketsReward) : that.ticketsReward != null) return false;
		if (title != null ? !title.equals(that.title) : that.title != null) return false;
		if (usedCount != null ? !usedCount.equals(that.usedCount) : that.usedCount != null) return false;
		if (viewedCount != null ? !viewedCount.equals(that.viewedCount) : that.viewedCount != null) return false;

		// The last field's result becomes the return value directly.
		return ticketsRewardType != null ? ticketsRewardType.equals(that.ticketsRewardType) : that.ticketsRewardType == null;

	}

	/**
	 * Builds the text by adding each field after a label returned by a g call, alternating between
	 * the PFMessageOutputStream and UNumber helpers. String fields are followed by a quote
	 * character, and null fields print as "null". The superclass text is appended at the end.
	 */
	@Override
	public String toString()
	{
		return PFMessageOutputStream.g("") + activated +
				UNumber.g("") + active +
				PFMessageOutputStream.g("") + addedCount +
				UNumber.g("") + addedLimit +
				PFMessageOutputStream.g("") + availabilitySummary + '\'' +
				UNumber.g("") + barcode + '\'' +
				PFMessageOutputStream.g("") + billableEntityId +
				UNumber.g("") + clickedCount +
				PFMessageOutputStream.g("") + deleted +
				UNumber.g("") + details + '\'' +
				PFMessageOutputStream.g("") + discountPrice +
				UNumber.g("") + dislikeCount +
				PFMessageOutputStream.g("") + expiration +
				UNumber.g("") + externalRedeemOptions + '\'' +
				PFMessageOutputStream.g("") + externalUrl + '\'' +
				UNumber.g("") + favorite +
				PFMessageOutputStream.g("") + favoriteCount +
				UNumber.g("") + flagCount +
				PFMessageOutputStream.g("") + flagThreshold +
				UNumber.g("") + fullPrice +
				PFMessageOutputStream.g("") + image + '\'' +
				UNumber.g("") + image1 + '\'' +
				PFMessageOutputStream.g("") + image2 + '\'' +
				UNumber.g("") + image3 + '\'' +
				PFMessageOutputStream.g("") + image4 + '\'' +
				UNumber.g("") + image5 + '\'' +
				PFMessageOutputStream.g("") + images +
				UNumber.g("") + likeCount +
				PFMessageOutputStream.g("") + noteCount +
				UNumber.g("") + offerType + '\'' +
				PFMessageOutputStream.g("") + offerVisibility + '\'' +
				UNumber.g("") + publisher + '\'' +
				PFMessageOutputStream.g("") + redeemableEnd +
				UNumber.g("") + redeemableStart +
				PFMessageOutputStream.g("") + removedCount +
				UNumber.g("") + responsibleAccountId +
				PFMessageOutputStream.g("") + specialOfferType +
				UNumber.g("") + subDetails + '\'' +
				PFMessageOutputStream.g("") + subTitle + '\'' +
				UNumber.g("") + ticketsReward +
				PFMessageOutputStream.g("") + title + '\'' +
				UNumber.g("") + usedCount +
				PFMessageOutputStream.g("") + viewedCount +
				UNumber.g("") + ticketsRewardType + '\'' +
				PFMessageOutputStream.g("") + super.toString();
	}

	/**
	 * Returns the stored value after passing it through internalGetTimestamp; setActivated stores
	 * its argument unchanged, so any mapping happens only when the value is read.
	 */
	public Long getActivated()
	{
		return internalGetTimestamp(activated);
	}

	/**
	 * Stores the value as given, including null, with no range check.
	 */
	public void setActivated(Long val)
	{
		this.activated = val;
	}

	/**
	 * Routed through internalGetCount, as are the other counters.
	 */
	public Integer getAddedCount()
	{
		return internalGetCount(addedCount);
	}

	public void setAddedCount(Integer addedCount)
	{
		this.addedCount = addedCount;
	}

	public Integer getAddedLimit()
	{
		return internalGetCount(addedLimit);
	}

	public void setAddedLimit(Integer addedLimit)
	{
		this.addedLimit = addedLimit;
	}

	/**
	 * Goes through internalGetString, like the other String getters.
	 */
	public String getAvailabilitySummary() {
		return internalGetString(availabilitySummary);
	}

	public void setAvailabilitySummary(String availabilitySummary) {
		this.availabilitySummary = availabilitySummary;
	}

	public String getBarcode()
	{
		return internalGetString(barcode);
	}

	public void setBarcode(String barcode)
	{
		this.barcode = barcode;
	}

	/**
	 * Routed through internalGetId, as is getResponsibleAccountId.
	 */
	public Long getBillableEntityId()
	{
		return internalGetId(billableEntityId);
	}

	public void setBillableEntityId(Long billableEntityId)
	{
		this.billableEntityId = billableEntityId;
	}

	public Integer getClickedCount()
	{
		return internalGetCount(clickedCount);
	}

	public void setClickedCount(Integer clickedCount)
	{
		this.clickedCount = clickedCount;
	}

	public Long getDeleted()
	{
		return internalGetTimestamp(deleted);
	}

	public void setDeleted(Long deleted)
	{
		this.deleted = deleted;
	}

	public String getDetails()
	{
		return internalGetString(details);
	}

	public void setDetails(String details)
	{
		this.details = details;
	}

	/**
	 * Passes -1.0 as the second argument to internalGetDouble; getFullPrice does the same.
	 */
	public Double getDiscountPrice()
	{
		return internalGetDouble(discountPrice, -1.0);
	}

	public void setDiscountPrice(Double discountPrice)
	{
		this.discountPrice = discountPrice;
	}

	public Long getDislikeCount()
	{
		return internalGetCount(dislikeCount);
	}

	public void setDislikeCount(Long dislikeCount)
	{
		this.dislikeCount = dislikeCount;
	}

	public Long getExpiration()
	{
		return internalGetTimestamp(expiration);
	}

	public void setExpiration(Long val)
	{
		this.expiration = val;
	}

	public String getExternalRedeemOptions()
	{
		return internalGetString(externalRedeemOptions);
	}

	public void setExternalRedeemOptions(String externalRedeemOptions)
	{
		this.externalRedeemOptions = externalRedeemOptions;
	}

	public String getExternalUrl()
	{
		return internalGetString(externalUrl);
	}

	public void setExternalUrl(String val)
	{
		this.externalUrl = val;
	}

	public Long getFavoriteCount()
	{
		return internalGetCount(favoriteCount);
	}

	public void setFavoriteCount(Long favoriteCount)
	{
		this.favoriteCount = favoriteCount;
	}

	public Long getFlagCount() {
		return internalGetCount(flagCount);
	}

	public void setFlagCount(Long flagCount) {
		this.flagCount = flagCount;
	}

	/**
	 * Uses internalGetLong with -1L, while getFlagCount uses internalGetCount.
	 */
	public Long getFlagThreshold() {
		return internalGetLong(flagThreshold, -1L);
	}

	public void setFlagThreshold(Long flagThreshold) {
		this.flagThreshold = flagThreshold;
	}

	public Double getFullPrice()
	{
		return internalGetDouble(fullPrice, -1.0);
	}

	public void setFullPrice(Double fullPrice)
	{
		this.fullPrice = fullPrice;
	}

	public String getImage()
	{
		return internalGetString(image);
	}

	public void setImage(String image)
	{
		this.image = image;
	}

	public String getImage1()
	{
		return internalGetString(image1);
	}

	public void setImage1(String image1)
	{
		this.image1 = image1;
	}

	public String getImage2()
	{
		return internalGetString(image2);
	}

	public void setImage2(String image2)
	{
		this.image2 = image2;
	}

	public String getImage3()
	{
		return internalGetString(image3);
	}

	public void setImage3(String image3)
	{
		this.image3 = image3;
	}

	public String getImage4()
	{
		return internalGetString(image4);
	}

	public void setImage4(String image4)
	{
		this.image4 = image4;
	}

	public String getImage5()
	{
		return internalGetString(image5);
	}

	public void setImage5(String image5)
	{
		this.image5 = image5;
	}

	/**
	 * Returns the result of internalGetList for the stored list, which may be the same list the
	 * copy constructor shared.
	 */
	public List<AssetResponse> getImages()
	{
		return internalGetList(images);
	}

	/**
	 * Keeps the caller's list reference, so later changes the caller makes to that list show up
	 * here.
	 */
	public void setImages(List<AssetResponse> images)
	{
		this.images = images;
	}

	public Long getLikeCount()
	{
		return internalGetCount(likeCount);
	}

	public void setLikeCount(Long likeCount)
	{
		this.likeCount = likeCount;
	}

	public Long getNoteCount()
	{
		return internalGetCount(noteCount);
	}

	public void setNoteCount(Long noteCount)
	{
		this.noteCount = noteCount;
	}

	public String getOfferType()
	{
		return internalGetString(offerType);
	}

	public void setOfferType(String val)
	{
		this.offerType = val;
	}

	public String getOfferVisibility() {
		return internalGetString(offerVisibility);
	}

	public void setOfferVisibility(String offerVisibility) {
		this.offerVisibility = offerVisibility;
	}

	public String getPublisher()
	{
		return internalGetString(publisher);
	}

	public void setPublisher(String publisher)
	{
		this.publisher = publisher;
	}

	public Long getRedeemableEnd()
	{
		return internalGetTimestamp(redeemableEnd);
	}

	public void setRedeemableEnd(Long val)
	{
		this.redeemableEnd = val;
	}

	public Long getRedeemableStart()
	{
		return internalGetTimestamp(redeemableStart);
	}

	public void setRedeemableStart(Long val)
	{
		this.redeemableStart = val;
	}

	public Integer getRemovedCount()
	{
		return internalGetCount(removedCount);
	}

	public void setRemovedCount(Integer removedCount)
	{
		this.removedCount = removedCount;
	}

	public Long getResponsibleAccountId()
	{
		return internalGetId(responsibleAccountId);
	}

	public void setResponsibleAccountId(Long responsibleAccountId)
	{
		this.responsibleAccountId = responsibleAccountId;
	}

	/**
	 * Passes SpecialOfferType.NULL as the second argument to internalGetEnum, alongside the stored
	 * value, which may be null.
	 */
	public SpecialOfferType getSpecialOfferType()
	{
		return internalGetEnum(specialOfferType, SpecialOfferType.NULL);
	}

	/**
	 * A null argument is parcelled as -1 and read back as null.
	 */
	public void setSpecialOfferType(SpecialOfferType specialOfferType)
	{
		this.specialOfferType = specialOfferType;
	}

	public String getSubDetails()
	{
		return internalGetString(subDetails);
	}

	public void setSubDetails(String subDetails)
	{
		this.subDetails = subDetails;
	}

	public String getSubTitle()
	{
		return internalGetString(subTitle);
	}

	public void setSubTitle(String subTitle)
	{
		this.subTitle = subTitle;
	}

	public Long getTicketsReward()
	{
		return internalGetCount(ticketsReward);
	}

	public void setTicketsReward(Long ticketsReward)
	{
		this.ticketsReward = ticketsReward;
	}

	public String getTicketsRewardType()
	{
		return internalGetString(ticketsRewardType);
	}

	public void setTicketsRewardType(String val)
	{
		this.ticketsRewardType = val;
	}

	public String getTitle()
	{
		return internalGetString(title);
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public Integer getUsedCount()
	{
		return internalGetCount(usedCount);
	}

	public void setUsedCount(Integer usedCount)
	{
		this.usedCount = usedCount;
	}

	public Integer getViewedCount()
	{
		return internalGetCount(viewedCount);
	}

	public void setViewedCount(Integer viewedCount)
	{
		this.viewedCount = viewedCount;
	}

	/**
	 * Combines field hashes in the same sequence equals compares them, multiplying the running
	 * value by 31 before adding each one, with 0 for a null field.
	 */
	@Override
	public int hashCode()
	{
		// Starts from the activated hash; for example, if activated is null and active is
		// Boolean.TRUE, whose hash is 1231, the value after two steps is 31 * 0 + 1231 = 1231.
		int result = activated != null ? activated.hashCode() : 0;
		result = 31 * result + (active != null ? active.hashCode() : 0);
		result = 31 * result + (addedCount != null ? addedCount.hashCode() : 0);
		result = 31 * result + (addedLimit != null ? addedLimit.hashCode() : 0);
		result = 31 * result + (availabilitySummary != null ? availabilitySummary.hashCode() : 0);
		result = 31 * result + (barcode != null ? barcode.hashCode() : 0);
		result = 31 * result + (billableEntityId != null ? billableEntityId.hashCode() : 0);
		result = 31 * result + (clickedCount != null ? clickedCount.hashCode() : 0);
		result = 31 * result + (deleted != null ? deleted.hashCode() : 0);
		result = 31 * result + (details != null ? details.hashCode() : 0);
		result = 31 * result + (discountPrice != null ? discountPrice.hashCode() : 0);
		result = 31 * result + (dislikeCount != null ? dislikeCount.hashCode() : 0);
		result = 31 * result + (expiration != null ? expiration.hashCode() : 0);
		result = 31 * result + (externalRedeemOptions != null ? externalRedeemOptions.hashCode() : 0);
		result = 31 * result + (externalUrl != null ? externalUrl.hashCode() : 0);
		result = 31 * result + (favorite != null ? favorite.hashCode() : 0);
		result = 31 * result + (favoriteCount != null ? favoriteCount.hashCode() : 0);
		result = 31 * result + (flagCount != null ? flagCount.hashCode() : 0);
		result = 31 * result + (flagThreshold != null ? flagThreshold.hashCode() : 0);
		result = 31 * result + (fullPrice != null ? fullPrice.hashCode() : 0);
		result = 31 * result + (image != null ? image.hashCode() : 0);
		result = 31 * result + (image1 != null ? image1.hashCode() : 0);
		result = 31 * result + (image2 != null ? image2.hashCode() : 0);
		result = 31 * result + (image3 != null ? image3.hashCode() : 0);
		result = 31 * result + (image4 != null ? image4.hashCode() : 0);
		result = 31 * result + (image5 != null ? image5.hashCode() : 0);
		result = 31 * result + (images != null ? images.hashCode() : 0);
		result = 31 * result + (likeCount != null ? likeCount.hashCode() : 0);
		result = 31 * result + (noteCount != null ? noteCount.hashCode() : 0);
		result = 31 * result + (offerType != null ? offerType.hashCode() : 0);
		result = 31 * result + (offerVisibility != null ? offerVisibility.hashCode() : 0);
		result = 31 * result + (publisher != null ? publisher.hashCode() : 0);
		result = 31 * result + (redeemableEnd != null ? redeemableEnd.hashCode() : 0);
		result = 31 * result + (redeemableStart != null ? redeemableStart.hashCode() : 0);
		result = 31 * result + (removedCount != null ? removedCount.hashCode() : 0);
		result = 31 * result + (responsibleAccountId != null ? responsibleAccountId.hashCode() : 0);
		// Enum.hashCode is identity based, so this value can differ from one process to the next
		// and should not be stored.
		result = 31 * result + (specialOfferType != null ? specialOfferType.hashCode() : 0);
		result = 31 * result + (subDetails != null ? subDetails.hashCode() : 0);
		result = 31 * result + (subTitle != null ? subTitle.hashCode() : 0);
		result = 31 * result + (ticketsReward != null ? ticketsReward.hashCode() : 0);
		result = 31 * result + (title != null ? title.hashCode() : 0);
		result = 31 * result + (usedCount != null ? usedCount.hashCode() : 0);
		result = 31 * result + (viewedCount != null ? viewedCount.hashCode() : 0);
		// int arithmetic wraps on overflow, which is expected when this many fields are combined.
		result = 31 * result + (ticketsRewardType != null ? ticketsRewardType.hashCode() : 0);
		return result;
	}

	/**
	 * Returns Boolean, not boolean, with false passed to internalGetBoolean as the second
	 * argument.
	 */
	public Boolean isActive()
	{
		return internalGetBoolean(active, false);
	}

	/**
	 * Uses internalGetBoolean with false, like isActive.
	 */
	public Boolean isFavorite()
	{
		return internalGetBoolean(favorite, false);
	}

	/**
	 * Stores null as given; only the getter passes false to the helper.
	 */
	public void setActive(Boolean active)
	{
		this.active = active;
	}

	public void setFavorite(Boolean favorite)
	{
		this.favorite = favorite;
	}
}
