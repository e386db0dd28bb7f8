/*
 * Holds the short form of an offer record as nullable boxed fields and converts it between several
 * forms: Gson maps the JSON fields within the @Since and @Until version bounds, Java serialization
 * uses the fixed serialVersionUID, and Android parceling runs through writeToParcel and the Parcel
 * constructor reached from CREATOR. The two parcel methods must visit the same fields in the same
 * order, superclass part first, because a Parcel stores no field names. The copy constructor, the
 * parcel pair, equals and hashCode each walk the whole field set, so a new field has to be added
 * to every one of them. Getters wrap their field in a fresh AtomicReference and hand it to an
 * inherited helper picked by the kind of value, while setters store the argument as given.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.google.gson.annotations.Until;
import com.altazo.playfield.networkcore.support.DataReader;
import com.altazo.sdk.api.AltazoBaseObject;
import com.altazo.sdk.enums.BarCodeType;
import com.altazo.sdk.enums.OfferType;
import com.altazo.sdk.enums.OfferVisibility;
import com.altazo.sdk.enums.SpecialOfferType;
import com.altazo.sdk.responsesJackson.EventResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Every method below that has a superclass counterpart calls it. writeToParcel, the Parcel
 * constructor, the copy constructor, equals and hashCode run the inherited part first, and
 * toString appends it last. Java serialization needs every object reachable from these fields to
 * be Serializable at runtime, otherwise writing fails with NotSerializableException.
 */
public class OfferShortResponse extends AltazoResponse implements Serializable, Parcelable {

	/**
	 * Fixes the stream identifier for Java serialization. If it changes, streams written with the
	 * old value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 921322354841724302L;

	@Since(3.02)
	protected Long activated;
	@Since(2.2)
	protected Boolean active;
	@Since(3.04)
	protected Integer addedCount;
	@Since(3.04)
	protected Integer addedLimit;
	@Since(3.14)
	protected Double altitude;
	@Since(3.15)
	protected String availabilitySummary;
	/**
	 * No version bound, so Gson maps barcode for any configured version. Its format is kept in
	 * barcodeType.
	 */
	protected String barcode;
	@Since(3.04)
	protected String barcodeEntry;
	@Since(3.04)
	protected BarCodeType barcodeType;
	@Since(3.14)
	protected Long billableEntityId;
	@Since(3.04)
	protected Integer clickedCount;
	@Since(3.15)
	protected Long created;
	@Since(3.14)
	protected Double customValue;
	@Since(3.14)
	protected Long deleted;
	@Since(3.14)
	protected DeviceResponse device;
	@Since(3.04)
	protected Double discountPrice;
	@Since(3.13)
    protected Long dislikeCount;
	protected Double distance;
	@Until(3.04)
	@Deprecated
	protected Double estimatedValue;
	@Since(3.04)
	protected EventResponse event;
	@Since(3.02)
	protected Long expiration;
	@Since(3.15)
	protected String externalId;
	@Since(3.04)
	protected String externalRedeemAuth;
	@Since(3.05)
    protected String externalRedeemOptions;
	@Since(3.04)
	protected String externalUrl;
	protected Boolean favorite;
	@Since(3.13)
	protected Long favoriteCount;
	protected Long favoriteId;
	@Since(3.15)
	protected Long flagCount;
	@Since(3.15)
	protected Long flagThreshold;
	@Since(3.04)
	protected Double fullPrice;
	protected String image;
	protected String image1;
	protected String image2;
	protected String image3;
	protected String image4;
	protected String image5;
	@Since(3.02)
	protected List<AssetResponse> images = new ArrayList<AssetResponse>();
	protected Double latitude;
	@Since(3.13)
    protected Long likeCount;
	@Since(2.2)
	protected RetailerLocationResponse location;
	@Since(3.04)
	protected Integer locationAddedCount;
	@Since(3.14)
	protected String locationDescription;
	@Since(3.14)
	protected String locationDetail;
	protected String locationName;
	@Since(3.14)
    protected Long logId;
	protected Double longitude;
	@Since(3.04)
	protected MediaResponse media;
	@Since(3.15)
	protected String metaData;
	protected MissionListResponse missionListResponse;
	@Since(3.13)
    protected Long noteCount;
	protected Long offerId;
	protected Long offerLocationId;
	protected String offerName;
	protected OfferType offerType;
	/**
	 * The bound is the double 3.141, which lies between 3.14 and 3.15. At version 3.14
	 * offerVisibility is dropped while the 3.14 fields are kept, and at 3.15 it is mapped.
	 */
	@Since(3.141)
	protected OfferVisibility offerVisibility;
	/**
	 * Has the enclosing class as its type, so parcel writing and reading, equals, hashCode and
	 * toString recurse into it, adding one nested call per parent level. The copy constructor does
	 * not recurse; it shares the reference.
	 */
	@Since(3.15)
	protected OfferShortResponse parentOffer;
	@Since(3.04)
	protected ProductResponse product;
	@Since(3.04)
	protected String publisher;
	@Since(3.04)
	protected Long redeemableEnd;
	@Since(3.04)
	protected Long redeemableStart;
	@Since(3.04)
	protected Integer removedCount;
	@Since(3.14)
	protected Long responsibleAccountId;
	protected Long retailerId;
	@Since(3.14)
    protected Long retailerLocationId;
	@Since(3.15)
	protected Long retailerLocationOwnerId;
	@Since(3.13)
	protected SpecialOfferType specialOfferType;
	protected String sqootUrl;
	@Since(3.04)
	protected String subDetails;
	@Since(3.03)
	protected String subTitle;
	@Since(3.15)
	protected String tags;
	@Since(3.13)
    protected Long ticketsReward;
	@Since(3.15)
	protected String ticketsRewardType;
	/**
	 * transactionId has no version bound. Its getter routes through the same id helper as offerId
	 * and retailerId.
	 */
	protected Long transactionId;
	@Since(3.15)
	protected Long updated;
	@Since(3.04)
	protected Integer usedCount;
	@Since(3.04)
	protected Integer viewedCount;
	@Until(3.03)
	@Deprecated
	protected Double voucherDiscountPrice;
	/**
	 * startDate and endDate carry the highest bound in the class, 3.16. They are also the last two
	 * values in the parcel stream.
	 */
	@Since(3.16)
	protected Long startDate;
	@Since(3.16)
	protected Long endDate;

	/**
	 * Leaves every field null except images, which is the empty list from its initializer. Gson
	 * can instantiate the class through this no-argument constructor.
	 */
	public OfferShortResponse() {
	}

	/**
	 * Reads values in exactly the order writeToParcel wrote them. Inserting, dropping or
	 * reordering one read without the matching write shifts every later value, giving wrong data
	 * or a ClassCastException on the casts below.
	 */
	protected OfferShortResponse(final Parcel in) {
		// Lets the superclass consume its share of the stream first, matching super.writeToParcel,
		// which writes its share first.
		super(in);
		// readValue returns the boxed value written by writeValue, or null if null was written.
		// The cast must name the same wrapper type that was written: a Long written here cannot be
		// read back as an Integer.
		this.activated = (Long) in.readValue(Long.class.getClassLoader());
		this.active = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.addedCount = (Integer) in.readValue(Integer.class.getClassLoader());
		this.addedLimit = (Integer) in.readValue(Integer.class.getClassLoader());
		this.altitude = (Double) in.readValue(Double.class.getClassLoader());
		// readString returns null when writeString was given null, so string fields keep their
		// nullness across a parcel.
		this.availabilitySummary = in.readString();
		this.barcode = in.readString();
		this.barcodeEntry = in.readString();
		// Enums travel as their ordinal, with -1 marking null. A null barcodeType is written as -1
		// and read back as null, while ordinal 2 is read back as BarCodeType.values()[2]. Ordinals
		// follow declaration order, so both ends must use the same BarCodeType declaration. An
		// ordinal outside the array throws ArrayIndexOutOfBoundsException.
		int tmpBarcodeType = in.readInt();
		this.barcodeType = tmpBarcodeType == -1 ? null : BarCodeType.values()[tmpBarcodeType];
		this.billableEntityId = (Long) in.readValue(Long.class.getClassLoader());
		this.clickedCount = (Integer) in.readValue(Integer.class.getClassLoader());
		this.created = (Long) in.readValue(Long.class.getClassLoader());
		this.customValue = (Double) in.readValue(Double.class.getClassLoader());
		this.deleted = (Long) in.readValue(Long.class.getClassLoader());
		// Nested response objects are restored through readParcelable with their own class loader.
		// A null written by writeParcelable comes back as null.
		this.device = in.readParcelable(DeviceResponse.class.getClassLoader());
		this.discountPrice = (Double) in.readValue(Double.class.getClassLoader());
		this.dislikeCount = (Long) in.readValue(Long.class.getClassLoader());
		this.distance = (Double) in.readValue(Double.class.getClassLoader());
		// estimatedValue keeps its slot in the stream even though Gson drops it from 3.04 on.
		// Removing this read alone would misalign every following field.
		this.estimatedValue = (Double) in.readValue(Double.class.getClassLoader());
		this.event = in.readParcelable(EventResponse.class.getClassLoader());
		this.expiration = (Long) in.readValue(Long.class.getClassLoader());
		this.externalId = in.readString();
		this.externalRedeemAuth = in.readString();
		this.externalRedeemOptions = in.readString();
		this.externalUrl = in.readString();
		this.favorite = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.favoriteCount = (Long) in.readValue(Long.class.getClassLoader());
		this.favoriteId = (Long) in.readValue(Long.class.getClassLoader());
		this.flagCount = (Long) in.readValue(Long.class.getClassLoader());
		this.flagThreshold = (Long) in.readValue(Long.class.getClassLoader());
		this.fullPrice = (Double) in.readValue(Double.class.getClassLoader());
		this.image = in.readString();
		this.image1 = in.readString();
		this.image2 = in.readString();
		this.image3 = in.readString();
		this.image4 = in.readString();
		this.image5 = in.readString();
		// Restored with AssetResponse.CREATOR. A list written as null by writeTypedList comes back
		// null, not as the empty list set by the field initializer.
		this.images = in.createTypedArrayList(AssetResponse.CREATOR);
		this.latitude = (Double) in.readValue(Double.class.getClassLoader());
		this.likeCount = (Long) in.readValue(Long.class.getClassLoader());
		this.location = in.readParcelable(RetailerLocationResponse.class.getClassLoader());
		this.locationAddedCount = (Integer) in.readValue(Integer.class.getClassLoader());
		this.locationDescription = in.readString();
		this.locationDetail = in.readString();
		this.locationName = in.readString();
		this.logId = (Long) in.readValue(Long.class.getClassLoader());
		this.longitude = (Double) in.readValue(Double.class.getClassLoader());
		this.media = in.readParcelable(MediaResponse.class.getClassLoader());
		this.metaData = in.readString();
		this.missionListResponse = in.readParcelable(MissionListResponse.class.getClassLoader());
		this.noteCount = (Long) in.readValue(Long.class.getClassLoader());
		this.offerId = (Long) in.readValue(Long.class.getClassLoader());
		this.offerLocationId = (Long) in.readValue(Long.class.getClassLoader());
		this.offerName = in.readString();
		int tmpOfferType = in.readInt();
		// Same -1-for-null ordinal scheme as barcodeType. OfferType and OfferVisibility are read
		// one after the other, in the order they are written.
		this.offerType = tmpOfferType == -1 ? null : OfferType.values()[tmpOfferType];
		int tmpOfferVisibility = in.readInt();
		this.offerVisibility = tmpOfferVisibility == -1 ? null : OfferVisibility.values()[tmpOfferVisibility];
		// Recursively runs this constructor for the parent, which reads that parent's own parent
		// in turn until a null marker is met.
		this.parentOffer = in.readParcelable(OfferShortResponse.class.getClassLoader());
		this.product = in.readParcelable(ProductResponse.class.getClassLoader());
		this.publisher = in.readString();
		this.redeemableEnd = (Long) in.readValue(Long.class.getClassLoader());
		this.redeemableStart = (Long) in.readValue(Long.class.getClassLoader());
		this.removedCount = (Integer) in.readValue(Integer.class.getClassLoader());
		this.responsibleAccountId = (Long) in.readValue(Long.class.getClassLoader());
		this.retailerId = (Long) in.readValue(Long.class.getClassLoader());
		this.retailerLocationId = (Long) in.readValue(Long.class.getClassLoader());
		this.retailerLocationOwnerId = (Long) in.readValue(Long.class.getClassLoader());
		int tmpSpecialOfferType = in.readInt();
		// specialOfferType uses the same ordinal scheme. Its position between
		// retailerLocationOwnerId and sqootUrl must match writeToParcel.
		this.specialOfferType = tmpSpecialOfferType == -1 ? null : SpecialOfferType.values()[tmpSpecialOfferType];
		this.sqootUrl = in.readString();
		this.subDetails = in.readString();
		this.subTitle = in.readString();
		this.tags = in.readString();
		this.ticketsReward = (Long) in.readValue(Long.class.getClassLoader());
		this.ticketsRewardType = in.readString();
		this.transactionId = (Long) in.readValue(Long.class.getClassLoader());
		this.updated = (Long) in.readValue(Long.class.getClassLoader());
		this.usedCount = (Integer) in.readValue(Integer.class.getClassLoader());
		this.viewedCount = (Integer) in.readValue(Integer.class.getClassLoader());
		// voucherDiscountPrice is still read although Gson drops it from 3.03 on, because the
		// stream position has to match the write side.
		this.voucherDiscountPrice = (Double) in.readValue(Double.class.getClassLoader());
		// The last two reads pair with the last two writes. A field added to the class should be
		// appended after these on both sides at the same position.
		this.startDate = (Long) in.readValue(Long.class.getClassLoader());
		this.endDate = (Long) in.readValue(Long.class.getClassLoader());
    }
	
	/**
	 * Clone Constructor
	 */
	public OfferShortResponse(OfferShortResponse clone) {
		// Inherited state is handled by the superclass copy constructor before any field here is
		// copied. A null argument fails with NullPointerException, at the latest at the first
		// field read below.
		super(clone);
		// Boxed numbers, Booleans, Strings and enum constants are immutable, so sharing them with
		// the source is equivalent to copying.
		this.activated = clone.activated;
		this.active = clone.active;
		this.addedCount = clone.addedCount;
		this.addedLimit = clone.addedLimit;
		this.altitude = clone.altitude;
		this.availabilitySummary = clone.availabilitySummary;
		this.barcode = clone.barcode;
		this.barcodeEntry = clone.barcodeEntry;
		this.barcodeType = clone.barcodeType;
		this.billableEntityId = clone.billableEntityId;
		this.clickedCount = clone.clickedCount;
		this.created = clone.created;
		this.customValue = clone.customValue;
		this.deleted = clone.deleted;
		// device and the other nested responses (event, location, media, missionListResponse,
		// parentOffer, product) are shared references. A change made through either object's
		// nested instance is seen by both.
		this.device = clone.device;
		this.discountPrice = clone.discountPrice;
		this.dislikeCount = clone.dislikeCount;
		this.distance = clone.distance;
		this.estimatedValue = clone.estimatedValue;
		this.event = clone.event;
		this.expiration = clone.expiration;
		this.externalId = clone.externalId;
		this.externalRedeemAuth = clone.externalRedeemAuth;
		this.externalRedeemOptions = clone.externalRedeemOptions;
		this.externalUrl = clone.externalUrl;
		this.favorite = clone.favorite;
		this.favoriteCount = clone.favoriteCount;
		this.favoriteId = clone.favoriteId;
		this.flagCount = clone.flagCount;
		this.flagThreshold = clone.flagThreshold;
		this.fullPrice = clone.fullPrice;
		this.image = clone.image;
		this.image1 = clone.image1;
		this.image2 = clone.image2;
		this.image3 = clone.image3;
		this.image4 = clone.image4;
		this.image5 = clone.image5;
		// The same List instance is shared with the source. Adding to or removing from one
		// object's images also changes the other's.
		this.images = clone.images;
		this.latitude = clone.latitude;
		this.likeCount = clone.likeCount;
		this.location = clone.location;
		this.locationAddedCount = clone.locationAddedCount;
		this.locationDescription = clone.locationDescription;
		this.locationDetail = clone.locationDetail;
		this.locationName = clone.locationName;
		this.logId = clone.logId;
		this.longitude = clone.longitude;
		this.media = clone.media;
		this.metaData = clone.metaData;
		this.missionListResponse = clone.missionListResponse;
		this.noteCount = clone.noteCount;
		this.offerId = clone.offerId;
		this.offerLocationId = clone.offerLocationId;
		this.offerName = clone.offerName;
		this.offerType = clone.offerType;
		this.offerVisibility = clone.offerVisibility;
		// parentOffer is shared, not copied recursively, so the new object and the source point at
		// the same parent instance.
		this.parentOffer = clone.parentOffer;
		this.product = clone.product;
		this.publisher = clone.publisher;
		this.redeemableEnd = clone.redeemableEnd;
		this.redeemableStart = clone.redeemableStart;
		this.removedCount = clone.removedCount;
		this.responsibleAccountId = clone.responsibleAccountId;
		this.retailerId = clone.retailerId;
		this.retailerLocationId = clone.retailerLocationId;
		this.retailerLocationOwnerId = clone.retailerLocationOwnerId;
		this.specialOfferType = clone.specialOfferType;
		this.sqootUrl = clone.sqootUrl;
		this.subDetails = clone.subDetails;
		this.subTitle = clone.subTitle;
		this.tags = clone.tags;
		this.ticketsReward = clone.ticketsReward;
		this.ticketsRewardType = clone.ticketsRewardType;
		this.transactionId = clone.transactionId;
		this.updated = clone.updated;
		this.usedCount = clone.usedCount;
		this.viewedCount = clone.viewedCount;
		this.voucherDiscountPrice = clone.voucherDiscountPrice;
		this.startDate = clone.startDate;
		this.endDate = clone.endDate;
	}
	
	/**
	 * Returns false when missionListResponse is null, so getCount is never called on null. With a
	 * count of 0 the result is false, and with 3 it is true. The field is read directly, bypassing
	 * getMissionListResponse.
	 */
	public Boolean containsMissions() {
		return (this.missionListResponse != null && this.missionListResponse.getCount() > 0);
	}
    
    /* Used for Parcelable */
    public static final Parcelable.Creator<OfferShortResponse> CREATOR =
    new Parcelable.Creator<OfferShortResponse>() {
        // Android calls this to rebuild an object from a parcel. It delegates to the protected
        // Parcel constructor, which reads fields in writeToParcel's order.
        public OfferShortResponse createFromParcel(Parcel in) {
            return new OfferShortResponse(in);
        }

        // Gives Android a typed array of the requested size. Its slots are null until filled.
        public OfferShortResponse[] newArray(int size) {
            return new OfferShortResponse[size];
        }
    };
    // Used to Describe Objects
    public int describeContents() {
        // Returns 0 because none of the values written below are file descriptors.
        return 0;
    }
    // Used to write data and create the Parcel
    public void writeToParcel(Parcel dest, int flags) {
    	// The superclass writes first so that super(in) in the Parcel constructor reads its part
    	// before this class's fields.
    	super.writeToParcel(dest, flags);
		// writeValue stores a type tag with each boxed value, and a null as a null marker, which
		// is how readValue returns null for unset fields.
		dest.writeValue(this.activated);
		dest.writeValue(this.active);
		dest.writeValue(this.addedCount);
		dest.writeValue(this.addedLimit);
		dest.writeValue(this.altitude);
		dest.writeString(this.availabilitySummary);
		dest.writeString(this.barcode);
		dest.writeString(this.barcodeEntry);
		// Writes -1 for null, otherwise the ordinal. A BarCodeType.NULL constant is not null, so
		// it is written as its ordinal and read back as that constant, not as null.
		dest.writeInt(this.barcodeType == null ? -1 : this.barcodeType.ordinal());
		dest.writeValue(this.billableEntityId);
		dest.writeValue(this.clickedCount);
		dest.writeValue(this.created);
		dest.writeValue(this.customValue);
		dest.writeValue(this.deleted);
		// Nested responses are written with their class and their own writeToParcel, passing the
		// same flags down. A null field is written as a null marker.
		dest.writeParcelable(this.device, flags);
		dest.writeValue(this.discountPrice);
		dest.writeValue(this.dislikeCount);
		dest.writeValue(this.distance);
		// estimatedValue keeps its stream slot so the positions of all later fields stay aligned
		// with the reader.
		dest.writeValue(this.estimatedValue);
		dest.writeParcelable(this.event, flags);
		dest.writeValue(this.expiration);
		dest.writeString(this.externalId);
		dest.writeString(this.externalRedeemAuth);
		dest.writeString(this.externalRedeemOptions);
		dest.writeString(this.externalUrl);
		dest.writeValue(this.favorite);
		dest.writeValue(this.favoriteCount);
		dest.writeValue(this.favoriteId);
		dest.writeValue(this.flagCount);
		dest.writeValue(this.flagThreshold);
		dest.writeValue(this.fullPrice);
		dest.writeString(this.image);
		dest.writeString(this.image1);
		dest.writeString(this.image2);
		dest.writeString(this.image3);
		dest.writeString(this.image4);
		dest.writeString(this.image5);
		// Writes the size followed by each element. A null list is written as -1 and is read back
		// by createTypedArrayList as null.
		dest.writeTypedList(images);
		dest.writeValue(this.latitude);
		dest.writeValue(this.likeCount);
		dest.writeParcelable(this.location, flags);
		dest.writeValue(this.locationAddedCount);
		dest.writeString(this.locationDescription);
		dest.writeString(this.locationDetail);
		dest.writeString(this.locationName);
		dest.writeValue(this.logId);
		dest.writeValue(this.longitude);
		dest.writeParcelable(this.media, flags);
		dest.writeString(this.metaData);
		dest.writeParcelable(this.missionListResponse, flags);
		dest.writeValue(this.noteCount);
		dest.writeValue(this.offerId);
		dest.writeValue(this.offerLocationId);
		dest.writeString(this.offerName);
		dest.writeInt(this.offerType == null ? -1 : this.offerType.ordinal());
		dest.writeInt(this.offerVisibility == null ? -1 : this.offerVisibility.ordinal());
		// Recursively writes the parent with the same flags. Each parent level writes all its
		// fields, including its own parentOffer.
		dest.writeParcelable(this.parentOffer, flags);
		dest.writeParcelable(this.product, flags);
		dest.writeString(this.publisher);
		dest.writeValue(this.redeemableEnd);
		dest.writeValue(this.redeemableStart);
		dest.writeValue(this.removedCount);
		dest.writeValue(this.responsibleAccountId);
		dest.writeValue(this.retailerId);
		dest.writeValue(this.retailerLocationId);
		dest.writeValue(this.retailerLocationOwnerId);
		// specialOfferType uses the -1-for-null ordinal scheme. It must stay between
		// retailerLocationOwnerId and sqootUrl to match the reader.
		dest.writeInt(this.specialOfferType == null ? -1 : this.specialOfferType.ordinal());
		dest.writeString(this.sqootUrl);
		dest.writeString(this.subDetails);
		dest.writeString(this.subTitle);
		dest.writeString(this.tags);
		dest.writeValue(this.ticketsReward);
		dest.writeString(this.ticketsRewardType);
		dest.writeValue(this.transactionId);
		dest.writeValue(this.updated);
		dest.writeValue(this.usedCount);
		dest.writeValue(this.viewedCount);
		// Still written so the stream matches the reader, whatever Gson version is in use.
		dest.writeValue(this.voucherDiscountPrice);
		// startDate and endDate close the stream. The reader expects them as its final two values.
		dest.writeValue(this.startDate);
		dest.writeValue(this.endDate);
	}

	/**
	 * Two objects are equal only when their runtime classes match exactly, the superclass state is
	 * equal, and every field here matches, with two nulls counting as equal. hashCode combines the
	 * same fields, so equal objects hash alike.
	 */
	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		// The getClass comparison means a subclass instance is never equal to a plain
		// OfferShortResponse, even with identical fields.
		if (o == null || getClass() != o.getClass()) return false;
		// Inherited state is compared first. A mismatch there returns false before any field here
		// is looked at.
		if (!super.equals(o)) return false;

		final OfferShortResponse that = (OfferShortResponse) o;

		// Each line returns false on the first mismatch: if this side is non-null it uses equals,
		// otherwise the other side must also be null. For example, activated 5 against null gives
		// false, and null against null moves on to the next field.
		if (activated != null ? !activated.equals(that.activated) : that.activated != null) return false;
		if (active != null ? !active.equals(that.active) : that.active != null) return false;
		if (addedCount != null ? !addedCount.equals(that.addedCount) : that.addedCount != null) return false;
		if (addedLimit != null ? !addedLimit.equals(that.addedLimit) : that.addedLimit != null) return false;
		// Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 are unequal.
		// The same holds for every Double field here.
		if (altitude != null ? !altitude.equals(that.altitude) : that.altitude != null) return false;
		if (availabilitySummary != null ? !availabilitySummary.equals(that.availabilitySummary) : that.availabilitySummary != null)
			return false;
		if (barcode != null ? !barcode.equals(that.barcode) : that.barcode != null) return false;
		if (barcodeEntry != null ? !barcodeEntry.equals(that.barcodeEntry) : that.barcodeEntry != null) return false;
		// Enum fields are compared by identity, which also covers null: null and BarCodeType.NULL
		// are different.
		if (barcodeType != that.barcodeType) return false;
		if (billableEntityId != null ? !billableEntityId.equals(that.billableEntityId) : that.billableEntityId != null)
			return false;
		if (clickedCount != null ? !clickedCount.equals(that.clickedCount) : that.clickedCount != null) return false;
		if (created != null ? !created.equals(that.created) : that.created != null) return false;
		if (customValue != null ? !customValue.equals(that.customValue) : that.customValue != null) return false;
		if (deleted != null ? !deleted.equals(that.deleted) : that.deleted != null) return false;
		// Nested responses are compared with their own equals, so the depth of comparison depends
		// on those classes.
		if (device != null ? !device.equals(that.device) : that.device != null) return false;
		if (discountPrice != null ? !discountPrice.equals(that.discountPrice) : that.discountPrice != null) return false;
		if (dislikeCount != null ? !dislikeCount.equals(that.dislikeCount) : that.dislikeCount != null) return false;
		if (distance != null ? !distance.equals(that.distance) : that.distance != null) return false;
		if (endDate != null ? !endDate.equals(that.endDate) : that.endDate != null) return false;
		if (estimatedValue != null ? !estimatedValue.equals(that.estimatedValue) : that.estimatedValue != null)
			return false;
		if (event != null ? !event.equals(that.event) : that.event != null) return false;
		if (expiration != null ? !expiration.equals(that.expiration) : that.expiration != null) return false;
		if (externalId != null ? !externalId.equals(that.externalId) : that.externalId != null) return false;
		if (externalRedeemAuth != null ? !externalRedeemAuth.equals(that.externalRedeemAuth) : that.externalRedeemAuth != null)
			return false;
		if (externalRedeemOptions != null ? !externalRedeemOptions.equals(that.externalRedeemOptions) : that.externalRedeemOptions != null)
			return false;
		if (externalUrl != null ? !externalUrl.equals(that.externalUrl) : that.externalUrl != null) return false;
		if (favorite != null ? !favorite.equals(that.favorite) : that.favorite != null) return false;
		if (favoriteCount != null ? !favoriteCount.equals(that.favoriteCount) : that.favoriteCount != null) return false;
		if (favoriteId != null ? !favoriteId.equals(that.favoriteId) : that.favoriteId != null) return false;
		if (flagCount != null ? !flagCount.equals(that.flagCount) : that.flagCount != null) return false;
		if (flagThreshold != null ? !flagThreshold.equals(that.flagThreshold) : that.flagThreshold != null) return false;
		if (fullPrice != null ? !fullPrice.equals(that.fullPrice) : that.fullPrice != null) return false;
		if (image != null ? !image.equals(that.image) : that.image != null) return false;
		if (image1 != null ? !image1.equals(that.image1) : that.image1 != null) return false;
		if (image2 != null ? !image2.equals(that.image2) : that.image2 != null) return false;
		if (image3 != null ? !image3.equals(that.image3) : that.image3 != null) return false;
		if (image4 != null ? !image4.equals(that.image4) : that.image4 != null) return false;
		if (image5 != null ? !image5.equals(that.image5) : that.image5 != null) return false;
		// List.equals compares element by element in order. A list holding the same assets in
		// another order is unequal, and an empty list is unequal to null.
		if (images != null ? !images.equals(that.images) : that.images != null) return false;
		if (latitude != null ? !latitude.equals(that.latitude) : that.latitude != null) return false;
		if (likeCount != null ? !likeCount.equals(that.likeCount) : that.likeCount != null) return false;
		if (location != null ? !location.equals(that.location) : that.location != null) return false;
		if (locationAddedCount != null ? !locationAddedCount.equals(that.locationAddedCount) : that.locationAddedCount != null)
			return false;
		if (locationDescription != null ? !locationDescription.equals(that.locationDescription) : that.locationDescription != null)
			return false;
		if (locationDetail != null ? !locationDetail.equals(that.locationDetail) : that.locationDetail != null)
			return false;
		if (locationName != null ? !locationName.equals(that.locationName) : that.locationName != null) return false;
		if (logId != null ? !logId.equals(that.logId) : that.logId != null) return false;
		if (longitude != null ? !longitude.equals(that.longitude) : that.longitude != null) return false;
		if (media != null ? !media.equals(that.media) : that.media != null) return false;
		if (metaData != null ? !metaData.equals(that.metaData) : that.metaData != null) return false;
		if (missionListResponse != null ? !missionListResponse.equals(that.missionListResponse) : that.missionListResponse != null)
			return false;
		if (noteCount != null ? !noteCount.equals(that.noteCount) : that.noteCount != null) return false;
		if (offerId != null ? !offerId.equals(that.offerId) : that.offerId != null) return false;
		if (offerLocationId != null ? !offerLocationId.equals(that.offerLocationId) : that.offerLocationId != null)
			return false;
		if (offerName != null ? !offerName.equals(that.offerName) : that.offerName != null) return false;
		if (offerType != that.offerType) return false;
		if (offerVisibility != that.offerVisibility) return false;
		// Recurses into the parent chain, so two offers are equal only when their parents are
		// equal level by level.
		if (parentOffer != null ? !parentOffer.equals(that.parentOffer) : that.parentOffer != null) return false;
		if (product != null ? !product.equals(that.product) : that.product != null) return false;
		if (publisher != null ? !publisher.equals(that.publisher) : that.publisher != null) return false;
		if (redeemableEnd != null ? !redeemableEnd.equals(that.redeemableEnd) : that.redeemableEnd != null) return false;
		if (redeemableStart != null ? !redeemableStart.equals(that.redeemableStart) : that.redeemableStart != null)
			return false;
		if (removedCount != null ? !removedCount.equals(that.removedCount) : that.removedCount != null) return false;
		if (responsibleAccountId != null ? !responsibleAccountId.equals(that.responsibleAccountId) : that.responsibleAccountId != null)
			return false;
		if (retailerId != null ? !retailerId.equals(that.retailerId) : that.retailerId != null) return false;
		if (retailerLocationId != null ? !retailerLocationId.equals(that.retailerLocationId) : that.retailerLocationId != null)
			return false;
		if (retailerLocationOwnerId != null ? !retailerLocationOwnerId.equals(that.retailerLocationOwnerId) : that.retailerLocationOwnerId != null)
			return false;
		if (specialOfferType != that.specialOfferType) return false;
		if (sqootUrl != null ? !sqootUrl.equals(that.sqootUrl) : that.sqootUrl != null) return false;
		if (startDate != null ? !startDate.equals(that.startDate) : that.startDate != null) return false;
		if (subDetails != null ? !subDetails.equals(that.subDetails) : that.subDetails != null) return false;
		if (subTitle != null ? !subTitle.equals(that.subTitle) : that.subTitle != null) return false;
		if (tags != null ? !tags.equals(that.tags) : that.tags != null) return false;
		if (ticketsReward != null ? !ticketsReward.equals(that.ticketsReward) : that.ticketsReward != null) return false;
		if (ticketsRewardType != null ? !ticketsRewardType.equals(that.ticketsRewardType) : that.ticketsRewardType != null)
			return false;
		if (transactionId != null ? !transactionId.equals(that.transactionId) : that.transactionId != null) return false;
		if (updated != null ? !updated.equals(that.updated) : that.updated != null) return false;
		if (usedCount != null ? !usedCount.equals(that.usedCount) : that.usedCount != null) return false;
		if (viewedCount != null ? !viewedCount.equals(that.viewedCount) : that.viewedCount != null) return false;
		// The last field's check is inverted into the return value. Both null gives !(false) =
		// true, and 1.0 against 2.0 gives !(true) = false.
		return !(voucherDiscountPrice != null ? !voucherDiscountPrice.equals(that.voucherDiscountPrice) : that.voucherDiscountPrice != null);

	}

	/**
	 * Folds the same fields that equals compares, so equal objects produce equal hashes.
	 */
	@Override
	public int hashCode() {
		// Seeds the hash with the superclass hash, so inherited state also affects the result.
		int result = super.hashCode();
		// Each step multiplies the running value by 31 and adds the field's hash, or 0 for null.
		// With a superclass hash of 1 and activated = 7L, the first step gives 31 * 1 + 7 = 38.
		result = 31 * result + (activated != null ? activated.hashCode() : 0);
		result = 31 * result + (active != null ? active.hashCode() : 0);
		result = 31 * result + (addedCount != null ? addedCount.hashCode() : 0);
		result = 31 * result + (addedLimit != null ? addedLimit.hashCode() : 0);
		result = 31 * result + (altitude != null ? altitude.hashCode() : 0);
		result = 31 * result + (availabilitySummary != null ? availabilitySummary.hashCode() : 0);
		result = 31 * result + (barcode != null ? barcode.hashCode() : 0);
		result = 31 * result + (barcodeEntry != null ? barcodeEntry.hashCode() : 0);
		// Enum hashCode is the identity hash of the constant, so this value can change between
		// runs and should not be stored.
		result = 31 * result + (barcodeType != null ? barcodeType.hashCode() : 0);
		result = 31 * result + (billableEntityId != null ? billableEntityId.hashCode() : 0);
		result = 31 * result + (clickedCount != null ? clickedCount.hashCode() : 0);
		result = 31 * result + (created != null ? created.hashCode() : 0);
		result = 31 * result + (customValue != null ? customValue.hashCode() : 0);
		result = 31 * result + (deleted != null ? deleted.hashCode() : 0);
		result = 31 * result + (device != null ? device.hashCode() : 0);
		result = 31 * result + (discountPrice != null ? discountPrice.hashCode() : 0);
		result = 31 * result + (dislikeCount != null ? dislikeCount.hashCode() : 0);
		result = 31 * result + (distance != null ? distance.hashCode() : 0);
		result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
		result = 31 * result + (estimatedValue != null ? estimatedValue.hashCode() : 0);
		result = 31 * result + (event != null ? event.hashCode() : 0);
		result = 31 * result + (expiration != null ? expiration.hashCode() : 0);
		result = 31 * result + (externalId != null ? externalId.hashCode() : 0);
		result = 31 * result + (externalRedeemAuth != null ? externalRedeemAuth.hashCode() : 0);
		result = 31 * result + (externalRedeemOptions != null ? externalRedeemOptions.hashCode() : 0);
		result = 31 * result + (externalUrl != null ? externalUrl.hashCode() : 0);
		result = 31 * result + (favorite != null ? favorite.hashCode() : 0);
		result = 31 * result + (favoriteCount != null ? favoriteCount.hashCode() : 0);
		result = 31 * result + (favoriteId != null ? favoriteId.hashCode() : 0);
		result = 31 * result + (flagCount != null ? flagCount.hashCode() : 0);
		result = 31 * result + (flagThreshold != null ? flagThreshold.hashCode() : 0);
		result = 31 * result + (fullPrice != null ? fullPrice.hashCode() : 0);
		result = 31 * result + (image != null ? image.hashCode() : 0);
		result = 31 * result + (image1 != null ? image1.hashCode() : 0);
		result = 31 * result + (image2 != null ? image2.hashCode() : 0);
		result = 31 * result + (image3 != null ? image3.hashCode() : 0);
		result = 31 * result + (image4 != null ? image4.hashCode() : 0);
		result = 31 * result + (image5 != null ? image5.hashCode() : 0);
		// List.hashCode depends on element order and element hashes. An empty list contributes 1
		// and null contributes 0.
		result = 31 * result + (images != null ? images.hashCode() : 0);
		result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
		result = 31 * result + (likeCount != null ? likeCount.hashCode() : 0);
		result = 31 * result + (location != null ? location.hashCode() : 0);
		result = 31 * result + (locationAddedCount != null ? locationAddedCount.hashCode() : 0);
		result = 31 * result + (locationDescription != null ? locationDescription.hashCode() : 0);
		result = 31 * result + (locationDetail != null ? locationDetail.hashCode() : 0);
		result = 31 * result + (locationName != null ? locationName.hashCode() : 0);
		result = 31 * result + (logId != null ? logId.hashCode() : 0);
		result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
		result = 31 * result + (media != null ? media.hashCode() : 0);
		result = 31 * result + (metaData != null ? metaData.hashCode() : 0);
		result = 31 * result + (missionListResponse != null ? missionListResponse.hashCode() : 0);
		result = 31 * result + (noteCount != null ? noteCount.hashCode() : 0);
		result = 31 * result + (offerId != null ? offerId.hashCode() : 0);
		result = 31 * result + (offerLocationId != null ? offerLocationId.hashCode() : 0);
		result = 31 * result + (offerName != null ? offerName.hashCode() : 0);
		result = 31 * result + (offerType != null ? offerType.hashCode() : 0);
		result = 31 * result + (offerVisibility != null ? offerVisibility.hashCode() : 0);
		// Recurses into the parent's hashCode, adding one call per parent level.
		result = 31 * result + (parentOffer != null ? parentOffer.hashCode() : 0);
		result = 31 * result + (product != null ? product.hashCode() : 0);
		result = 31 * result + (publisher != null ? publisher.hashCode() : 0);
		result = 31 * result + (redeemableEnd != null ? redeemableEnd.hashCode() : 0);
		result = 31 * result + (redeemableStart != null ? redeemableStart.hashCode() : 0);
		result = 31 * result + (removedCount != null ? removedCount.hashCode() : 0);
		result = 31 * result + (responsibleAccountId != null ? responsibleAccountId.hashCode() : 0);
		result = 31 * result + (retailerId != null ? retailerId.hashCode() : 0);
		result = 31 * result + (retailerLocationId != null ? retailerLocationId.hashCode() : 0);
		result = 31 * result + (retailerLocationOwnerId != null ? retailerLocationOwnerId.hashCode() : 0);
		result = 31 * result + (specialOfferType != null ? specialOfferType.hashCode() : 0);
		result = 31 * result + (sqootUrl != null ? sqootUrl.hashCode() : 0);
		result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
		result = 31 * result + (subDetails != null ? subDetails.hashCode() : 0);
		result = 31 * result + (subTitle != null ? subTitle.hashCode() : 0);
		result = 31 * result + (tags != null ? tags.hashCode() : 0);
		result = 31 * result + (ticketsReward != null ? ticketsReward.hashCode() : 0);
		result = 31 * result + (ticketsRewardType != null ? ticketsRewardType.hashCode() : 0);
		result = 31 * result + (transactionId != null ? transactionId.hashCode() : 0);
		result = 31 * result + (updated != null ? updated.hashCode() : 0);
		result = 31 * result + (usedCount != null ? usedCount.hashCode() : 0);
		result = 31 * result + (viewedCount != null ? viewedCount.hashCode() : 0);
		result = 31 * result + (voucherDiscountPrice != null ? voucherDiscountPrice.hashCode() : 0);
		// Int overflow wraps silently during the multiply-and-add steps, which is expected for a
		// hash.
		return result;
	}

	/**
	 * Builds the text by concatenating the fields in a fixed order, mostly alphabetical, with
	 * separator pieces from two inherited decode helpers in between. The superclass text is
	 * appended last.
	 */
	@Override
	public String toString() {
		// Concatenation prints null fields as "null". String fields are followed by a single quote
		// character. Nested responses and parentOffer contribute their own toString, so the text
		// grows with each parent level.
		return DataReader.decodeString("")
				+ this.activated + AltazoBaseObject.decodeString("")
				+ this.active + DataReader.decodeString("")
				+ this.addedCount + AltazoBaseObject.decodeString("")
				+ this.addedLimit + DataReader.decodeString("")
				+ this.altitude + AltazoBaseObject.decodeString("")
				+ this.availabilitySummary + '\'' + DataReader.decodeString("")
				+ this.barcode + '\'' + AltazoBaseObject.decodeString("")
				+ this.barcodeEntry + '\'' + DataReader.decodeString("")
				+ this.barcodeType + AltazoBaseObject.decodeString("")
				+ this.billableEntityId + DataReader.decodeString("")
				+ this.clickedCount + AltazoBaseObject.decodeString("")
				+ this.created + DataReader.decodeString("")
				+ this.customValue + AltazoBaseObject.decodeString("")
				+ this.deleted + DataReader.decodeString("")
				+ this.device + AltazoBaseObject.decodeString("")
				+ this.discountPrice + DataReader.decodeString("")
				+ this.dislikeCount + AltazoBaseObject.decodeString("")
				+ this.distance + DataReader.decodeString("")
				+ this.endDate + AltazoBaseObject.decodeString("")
				+ this.estimatedValue + DataReader.decodeString("")
				+ this.event + AltazoBaseObject.decodeString("")
				+ this.expiration + DataReader.decodeString("")
				+ this.externalId + '\'' + AltazoBaseObject.decodeString("")
				+ this.externalRedeemAuth + '\'' + DataReader.decodeString("")
				+ this.externalRedeemOptions + '\'' + AltazoBaseObject.decodeString("")
				+ this.externalUrl + '\'' + DataReader.decodeString("")
				+ this.favorite + AltazoBaseObject.decodeString("")
				+ this.favoriteCount + DataReader.decodeString("")
				+ this.favoriteId + AltazoBaseObject.decodeString("")
				+ this.flagCount + DataReader.decodeString("")
				+ this.flagThreshold + AltazoBaseObject.decodeString("")
				+ this.fullPrice + DataReader.decodeString("")
				+ this.image + '\'' + AltazoBaseObject.decodeString("")
				+ this.image1 + '\'' + DataReader.decodeString("")
				+ this.image2 + '\'' + AltazoBaseObject.decodeString("")
				+ this.image3 + '\'' + DataReader.decodeString("")
				+ this.image4 + '\'' + AltazoBaseObject.decodeString("")
				+ this.image5 + '\'' + DataReader.decodeString("")
				+ this.images + AltazoBaseObject.decodeString("")
				+ this.latitude + DataReader.decodeString("")
				+ this.likeCount + AltazoBaseObject.decodeString("")
				+ this.location + DataReader.decodeString("")
				+ this.locationAddedCount + AltazoBaseObject.decodeString("")
				+ this.locationDescription + '\'' + DataReader.decodeString("")
				+ this.locationDetail + '\'' + AltazoBaseObject.decodeString("")
				+ this.locationName + '\'' + DataReader.decodeString("")
				+ this.logId + AltazoBaseObject.decodeString("")
				+ this.longitude + DataReader.decodeString("")
				+ this.media + AltazoBaseObject.decodeString("")
				+ this.metaData + '\'' + DataReader.decodeString("")
				+ this.missionListResponse + AltazoBaseObject.decodeString("")
				+ this.noteCount + DataReader.decodeString("")
				+ this.offerId + AltazoBaseObject.decodeString("")
				+ this.offerLocationId + DataReader.decodeString("")
				+ this.offerName + '\'' + AltazoBaseObject.decodeString("")
				+ this.offerType + DataReader.decodeString("")
				+ this.offerVisibility + AltazoBaseObject.decodeString("")
				+ this.parentOffer + DataReader.decodeString("")
				+ this.product + AltazoBaseObject.decodeString("")
				+ this.publisher + '\'' + DataReader.decodeString("")
				+ this.redeemableEnd + AltazoBaseObject.decodeString("")
				+ this.redeemableStart + DataReader.decodeString("")
				+ this.removedCount + AltazoBaseObject.decodeString("")
				+ this.responsibleAccountId + DataReader.decodeString("")
				+ this.retailerId + AltazoBaseObject.decodeString("")
				+ this.retailerLocationId + DataReader.decodeString("")
				+ this.retailerLocationOwnerId + AltazoBaseObject.decodeString("")
				+ this.specialOfferType + DataReader.decodeString("")
				+ this.sqootUrl + '\'' + AltazoBaseObject.decodeString("")
				+ this.startDate + DataReader.decodeString("")
				+ this.subDetails + '\'' + AltazoBaseObject.decodeString("")
				+ this.subTitle + '\'' + DataReader.decodeString("")
				+ this.tags + '\'' + AltazoBaseObject.decodeString("")
				+ this.ticketsReward + DataReader.decodeString("")
				+ this.ticketsRewardType + '\'' + AltazoBaseObject.decodeString("")
				+ this.transactionId + DataReader.decodeString("")
				+ this.updated + AltazoBaseObject.decodeString("")
				+ this.usedCount + DataReader.decodeString("")
				+ this.viewedCount + AltazoBaseObject.decodeString("")
				+ this.voucherDiscountPrice + DataReader.decodeString("")
				+ super.toString() //super
				;
	}

	/**
	 * Like every getter below, this does not return the field directly. It wraps the field in a
	 * new AtomicReference and passes it to an inherited helper picked by the value's kind. equals,
	 * hashCode and the parcel methods read the raw field instead.
	 */
	public Long getActivated() {
		return internalGetLong(new AtomicReference<Long>(this.activated));
	}

	/**
	 * Like every setter below, this stores the argument as given, with no validation or copy. Null
	 * is accepted and is preserved by the parcel and copy paths.
	 */
	public void setActivated(final Long activated) {
		this.activated = activated;
	}

	/**
	 * Boolean fields use the inherited Boolean helper. isFavorite is built the same way.
	 */
	public Boolean isActive() {
		return internalGetBoolean(new AtomicReference<Boolean>(this.active));
	}

	public void setActive(final Boolean active) {
		this.active = active;
	}

	/**
	 * Integer count fields use the int count helper. The Long counts, such as likeCount, use a
	 * separate long count helper.
	 */
	public Integer getAddedCount() {
		return internalGetCountInt(new AtomicReference<Integer>(this.addedCount));
	}

	public void setAddedCount(final Integer addedCount) {
		this.addedCount = addedCount;
	}

	public Integer getAddedLimit() {
		return internalGetCountInt(new AtomicReference<Integer>(this.addedLimit));
	}

	public void setAddedLimit(final Integer addedLimit) {
		this.addedLimit = addedLimit;
	}

	/**
	 * Double fields use the plain double helper, except distance, which has its own.
	 */
	public Double getAltitude() {
		return internalGetDouble(new AtomicReference<Double>(this.altitude));
	}

	public void setAltitude(final Double altitude) {
		this.altitude = altitude;
	}

	/**
	 * String fields all go through the inherited string helper.
	 */
	public String getAvailabilitySummary() {
		return internalGetString(new AtomicReference<String>(this.availabilitySummary));
	}

	public void setAvailabilitySummary(final String availabilitySummary) {
		this.availabilitySummary = availabilitySummary;
	}

	public String getBarcode() {
		return internalGetString(new AtomicReference<String>(this.barcode));
	}

	public void setBarcode(final String barcode) {
		this.barcode = barcode;
	}

	public String getBarcodeEntry() {
		return internalGetString(new AtomicReference<String>(this.barcodeEntry));
	}

	public void setBarcodeEntry(final String barcodeEntry) {
		this.barcodeEntry = barcodeEntry;
	}

	/**
	 * Enum getters pass the enum's NULL constant to the helper along with the field. The field
	 * itself can still be null, which equals, hashCode and the parcel encoding treat differently
	 * from that constant.
	 */
	public BarCodeType getBarcodeType() {
		return internalGetEnum(new AtomicReference<BarCodeType>(this.barcodeType), BarCodeType.NULL);
	}

	public void setBarcodeType(final BarCodeType barcodeType) {
		this.barcodeType = barcodeType;
	}

	/**
	 * Identifier fields use the id helper, which differs from the plain long helper used for
	 * activated and deleted.
	 */
	public Long getBillableEntityId() {
		return internalGetId(new AtomicReference<Long>(this.billableEntityId));
	}

	public void setBillableEntityId(final Long billableEntityId) {
		this.billableEntityId = billableEntityId;
	}

	public Integer getClickedCount() {
		return internalGetCountInt(new AtomicReference<Integer>(this.clickedCount));
	}

	public void setClickedCount(final Integer clickedCount) {
		this.clickedCount = clickedCount;
	}

	/**
	 * Time fields created, updated, expiration, startDate, endDate and the redeemable bounds use
	 * the timestamp helper. activated and deleted use the plain long helper instead.
	 */
	public Long getCreated() {
		return internalGetTimestamp(new AtomicReference<Long>(this.created));
	}

	public void setCreated(final Long created) {
		this.created = created;
	}

	public Double getCustomValue() {
		return internalGetDouble(new AtomicReference<Double>(this.customValue));
	}

	public void setCustomValue(final Double customValue) {
		this.customValue = customValue;
	}

	public Long getDeleted() {
		return internalGetLong(new AtomicReference<Long>(this.deleted));
	}

	public void setDeleted(final Long deleted) {
		this.deleted = deleted;
	}

	/**
	 * Nested response getters pass the field together with its Class object to the custom-object
	 * helper.
	 */
	public DeviceResponse getDevice() {
		return internalGetCustomObj(new AtomicReference<DeviceResponse>(this.device), DeviceResponse.class);
	}

	public void setDevice(final DeviceResponse device) {
		this.device = device;
	}

	public Double getDiscountPrice() {
		return internalGetDouble(new AtomicReference<Double>(this.discountPrice));
	}

	public void setDiscountPrice(final Double discountPrice) {
		this.discountPrice = discountPrice;
	}

	/**
	 * Long count fields use the long count helper, unlike the Integer counts such as addedCount.
	 */
	public Long getDislikeCount() {
		return internalGetCountLong(new AtomicReference<Long>(this.dislikeCount));
	}

	public void setDislikeCount(final Long dislikeCount) {
		this.dislikeCount = dislikeCount;
	}

	/**
	 * Routes through the distance helper rather than the plain double helper used for latitude and
	 * longitude.
	 */
	public Double getDistance() {
		return internalGetDistance(new AtomicReference<Double>(this.distance));
	}

	public void setDistance(final Double distance) {
		this.distance = distance;
	}

	public Long getEndDate() {
		return internalGetTimestamp(new AtomicReference<Long>(this.endDate));
	}

	public void setEndDate(final Long endDate) {
		this.endDate = endDate;
	}

	/**
	 * Deprecated along with the field. The value is still carried through parcels and the copy
	 * constructor.
	 */
	@Deprecated
	public Double getEstimatedValue() {
		return internalGetDouble(new AtomicReference<Double>(this.estimatedValue));
	}

	@Deprecated
	public void setEstimatedValue(final Double estimatedValue) {
		this.estimatedValue = estimatedValue;
	}

	public EventResponse getEvent() {
		return internalGetCustomObj(new AtomicReference<EventResponse>(this.event), EventResponse.class);
	}

	public void setEvent(final EventResponse event) {
		this.event = event;
	}

	public Long getExpiration() {
		return internalGetTimestamp(new AtomicReference<Long>(this.expiration));
	}

	public void setExpiration(final Long expiration) {
		this.expiration = expiration;
	}

	public String getExternalId() {
		return internalGetString(new AtomicReference<String>(this.externalId));
	}

	public void setExternalId(final String externalId) {
		this.externalId = externalId;
	}

	public String getExternalRedeemAuth() {
		return internalGetString(new AtomicReference<String>(this.externalRedeemAuth));
	}

	public void setExternalRedeemAuth(final String externalRedeemAuth) {
		this.externalRedeemAuth = externalRedeemAuth;
	}

	public String getExternalRedeemOptions() {
		return internalGetString(new AtomicReference<String>(this.externalRedeemOptions));
	}

	public void setExternalRedeemOptions(final String externalRedeemOptions) {
		this.externalRedeemOptions = externalRedeemOptions;
	}

	public String getExternalUrl() {
		return internalGetString(new AtomicReference<String>(this.externalUrl));
	}

	public void setExternalUrl(final String externalUrl) {
		this.externalUrl = externalUrl;
	}

	public Boolean isFavorite() {
		return internalGetBoolean(new AtomicReference<Boolean>(this.favorite));
	}

	public void setFavorite(final Boolean favorite) {
		this.favorite = favorite;
	}

	public Long getFavoriteCount() {
		return internalGetCountLong(new AtomicReference<Long>(this.favoriteCount));
	}

	public void setFavoriteCount(final Long favoriteCount) {
		this.favoriteCount = favoriteCount;
	}

	public Long getFavoriteId() {
		return internalGetId(new AtomicReference<Long>(this.favoriteId));
	}

	public void setFavoriteId(final Long favoriteId) {
		this.favoriteId = favoriteId;
	}

	public Long getFlagCount() {
		return internalGetCountLong(new AtomicReference<Long>(this.flagCount));
	}

	public void setFlagCount(final Long flagCount) {
		this.flagCount = flagCount;
	}

	/**
	 * Uses the plain long helper, not the long count helper used by flagCount.
	 */
	public Long getFlagThreshold() {
		return internalGetLong(new AtomicReference<Long>(this.flagThreshold));
	}

	public void setFlagThreshold(final Long flagThreshold) {
		this.flagThreshold = flagThreshold;
	}

	public Double getFullPrice() {
		return internalGetDouble(new AtomicReference<Double>(this.fullPrice));
	}

	public void setFullPrice(final Double fullPrice) {
		this.fullPrice = fullPrice;
	}

	public String getImage() {
		return internalGetString(new AtomicReference<String>(this.image));
	}

	public void setImage(final String image) {
		this.image = image;
	}

	public String getImage1() {
		return internalGetString(new AtomicReference<String>(this.image1));
	}

	public void setImage1(final String image1) {
		this.image1 = image1;
	}

	public String getImage2() {
		return internalGetString(new AtomicReference<String>(this.image2));
	}

	public void setImage2(final String image2) {
		this.image2 = image2;
	}

	public String getImage3() {
		return internalGetString(new AtomicReference<String>(this.image3));
	}

	public void setImage3(final String image3) {
		this.image3 = image3;
	}

	public String getImage4() {
		return internalGetString(new AtomicReference<String>(this.image4));
	}

	public void setImage4(final String image4) {
		this.image4 = image4;
	}

	public String getImage5() {
		return internalGetString(new AtomicReference<String>(this.image5));
	}

	public void setImage5(final String image5) {
		this.image5 = image5;
	}

	/**
	 * Uses the list helper on the current reference. The value held here can be null after
	 * parcelling or after setImages(null).
	 */
	public List<AssetResponse> getImages() {
		return internalGetList(new AtomicReference<List<AssetResponse>>(this.images));
	}

	/**
	 * Stores the caller's list by reference, so the caller's later changes show up in this object.
	 * A null list is parcelled as -1 and read back as null.
	 */
	public void setImages(final List<AssetResponse> images) {
		this.images = images;
	}

	public Double getLatitude() {
		return internalGetDouble(new AtomicReference<Double>(this.latitude));
	}

	public void setLatitude(final Double latitude) {
		this.latitude = latitude;
	}

	public Long getLikeCount() {
		return internalGetCountLong(new AtomicReference<Long>(this.likeCount));
	}

	public void setLikeCount(final Long likeCount) {
		this.likeCount = likeCount;
	}

	public RetailerLocationResponse getLocation() {
		return internalGetCustomObj(new AtomicReference<RetailerLocationResponse>(this.location), RetailerLocationResponse.class);
	}

	public void setLocation(final RetailerLocationResponse location) {
		this.location = location;
	}

	public Integer getLocationAddedCount() {
		return internalGetCountInt(new AtomicReference<Integer>(this.locationAddedCount));
	}

	public void setLocationAddedCount(final Integer locationAddedCount) {
		this.locationAddedCount = locationAddedCount;
	}

	public String getLocationDescription() {
		return internalGetString(new AtomicReference<String>(this.locationDescription));
	}

	public void setLocationDescription(final String locationDescription) {
		this.locationDescription = locationDescription;
	}

	public String getLocationDetail() {
		return internalGetString(new AtomicReference<String>(this.locationDetail));
	}

	public void setLocationDetail(final String locationDetail) {
		this.locationDetail = locationDetail;
	}

	public String getLocationName() {
		return internalGetString(new AtomicReference<String>(this.locationName));
	}

	public void setLocationName(final String locationName) {
		this.locationName = locationName;
	}

	public Long getLogId() {
		return internalGetId(new AtomicReference<Long>(this.logId));
	}

	public void setLogId(final Long logId) {
		this.logId = logId;
	}

	public Double getLongitude() {
		return internalGetDouble(new AtomicReference<Double>(this.longitude));
	}

	public void setLongitude(final Double longitude) {
		this.longitude = longitude;
	}

	public MediaResponse getMedia() {
		return internalGetCustomObj(new AtomicReference<MediaResponse>(this.media), MediaResponse.class);
	}

	public void setMedia(final MediaResponse media) {
		this.media = media;
	}

	public String getMetaData() {
		return internalGetString(new AtomicReference<String>(this.metaData));
	}

	public void setMetaData(final String metaData) {
		this.metaData = metaData;
	}

	/**
	 * Uses the custom-object helper, while containsMissions reads the raw field, so the two paths
	 * see the field before and after the helper respectively.
	 */
	public MissionListResponse getMissionListResponse() {
		return internalGetCustomObj(new AtomicReference<MissionListResponse>(this.missionListResponse), MissionListResponse.class);
	}

	public void setMissionListResponse(final MissionListResponse missionListResponse) {
		this.missionListResponse = missionListResponse;
	}

	public Long getNoteCount() {
		return internalGetCountLong(new AtomicReference<Long>(this.noteCount));
	}

	public void setNoteCount(final Long noteCount) {
		this.noteCount = noteCount;
	}

	public Long getOfferId() {
		return internalGetId(new AtomicReference<Long>(this.offerId));
	}

	public void setOfferId(final Long offerId) {
		this.offerId = offerId;
	}

	public Long getOfferLocationId() {
		return internalGetId(new AtomicReference<Long>(this.offerLocationId));
	}

	public void setOfferLocationId(final Long offerLocationId) {
		this.offerLocationId = offerLocationId;
	}

	public String getOfferName() {
		return internalGetString(new AtomicReference<String>(this.offerName));
	}

	public void setOfferName(final String offerName) {
		this.offerName = offerName;
	}

	public OfferType getOfferType() {
		return internalGetEnum(new AtomicReference<OfferType>(this.offerType), OfferType.NULL);
	}

	public void setOfferType(final OfferType offerType) {
		this.offerType = offerType;
	}

	public OfferVisibility getOfferVisibility() {
		return internalGetEnum(new AtomicReference<OfferVisibility>(this.offerVisibility), OfferVisibility.NULL);
	}

	public void setOfferVisibility(final OfferVisibility offerVisibility) {
		this.offerVisibility = offerVisibility;
	}

	/**
	 * The helper receives OfferShortResponse.class, the same class as this object, since the
	 * parent is an offer of the same type.
	 */
	public OfferShortResponse getParentOffer() {
		return internalGetCustomObj(new AtomicReference<OfferShortResponse>(this.parentOffer), OfferShortResponse.class);
	}

	/**
	 * Stores the parent by reference. Parcelling, equals, hashCode and toString then recurse
	 * through whatever chain it forms.
	 */
	public void setParentOffer(final OfferShortResponse parentOffer) {
		this.parentOffer = parentOffer;
	}

	public ProductResponse getProduct() {
		return internalGetCustomObj(new AtomicReference<ProductResponse>(this.product), ProductResponse.class);
	}

	public void setProduct(final ProductResponse product) {
		this.product = product;
	}

	public String getPublisher() {
		return internalGetString(new AtomicReference<String>(this.publisher));
	}

	public void setPublisher(final String publisher) {
		this.publisher = publisher;
	}

	public Long getRedeemableEnd() {
		return internalGetTimestamp(new AtomicReference<Long>(this.redeemableEnd));
	}

	public void setRedeemableEnd(final Long redeemableEnd) {
		this.redeemableEnd = redeemableEnd;
	}

	public Long getRedeemableStart() {
		return internalGetTimestamp(new AtomicReference<Long>(this.redeemableStart));
	}

	public void setRedeemableStart(final Long redeemableStart) {
		this.redeemableStart = redeemableStart;
	}

	public Integer getRemovedCount() {
		return internalGetCountInt(new AtomicReference<Integer>(this.removedCount));
	}

	public void setRemovedCount(final Integer removedCount) {
		this.removedCount = removedCount;
	}

	public Long getResponsibleAccountId() {
		return internalGetId(new AtomicReference<Long>(this.responsibleAccountId));
	}

	public void setResponsibleAccountId(final Long responsibleAccountId) {
		this.responsibleAccountId = responsibleAccountId;
	}

	public Long getRetailerId() {
		return internalGetId(new AtomicReference<Long>(this.retailerId));
	}

	public void setRetailerId(final Long retailerId) {
		this.retailerId = retailerId;
	}

	public Long getRetailerLocationId() {
		return internalGetId(new AtomicReference<Long>(this.retailerLocationId));
	}

	public void setRetailerLocationId(final Long retailerLocationId) {
		this.retailerLocationId = retailerLocationId;
	}

	public Long getRetailerLocationOwnerId() {
		return internalGetId(new AtomicReference<Long>(this.retailerLocationOwnerId));
	}

	public void setRetailerLocationOwnerId(final Long retailerLocationOwnerId) {
		this.retailerLocationOwnerId = retailerLocationOwnerId;
	}

	/**
	 * Same enum pattern as the other enum getters, with SpecialOfferType.NULL passed to the
	 * helper.
	 */
	public SpecialOfferType getSpecialOfferType() {
		return internalGetEnum(new AtomicReference<SpecialOfferType>(this.specialOfferType), SpecialOfferType.NULL);
	}

	public void setSpecialOfferType(final SpecialOfferType specialOfferType) {
		this.specialOfferType = specialOfferType;
	}

	public String getSqootUrl() {
		return internalGetString(new AtomicReference<String>(this.sqootUrl));
	}

	public void setSqootUrl(final String sqootUrl) {
		this.sqootUrl = sqootUrl;
	}

	public Long getStartDate() {
		return internalGetTimestamp(new AtomicReference<Long>(this.startDate));
	}

	public void setStartDate(final Long startDate) {
		this.startDate = startDate;
	}

	public String getSubDetails() {
		return internalGetString(new AtomicReference<String>(this.subDetails));
	}

	public void setSubDetails(final String subDetails) {
		this.subDetails = subDetails;
	}

	public String getSubTitle() {
		return internalGetString(new AtomicReference<String>(this.subTitle));
	}

	public void setSubTitle(final String subTitle) {
		this.subTitle = subTitle;
	}

	public String getTags() {
		return internalGetString(new AtomicReference<String>(this.tags));
	}

	public void setTags(final String tags) {
		this.tags = tags;
	}

	/**
	 * ticketsReward uses the plain long helper rather than a count helper.
	 */
	public Long getTicketsReward() {
		return internalGetLong(new AtomicReference<Long>(this.ticketsReward));
	}

	public void setTicketsReward(final Long ticketsReward) {
		this.ticketsReward = ticketsReward;
	}

	public String getTicketsRewardType() {
		return internalGetString(new AtomicReference<String>(this.ticketsRewardType));
	}

	public void setTicketsRewardType(final String ticketsRewardType) {
		this.ticketsRewardType = ticketsRewardType;
	}

	public Long getTransactionId() {
		return internalGetId(new AtomicReference<Long>(this.transactionId));
	}

	public void setTransactionId(final Long transactionId) {
		this.transactionId = transactionId;
	}

	public Long getUpdated() {
		return internalGetTimestamp(new AtomicReference<Long>(this.updated));
	}

	public void setUpdated(final Long updated) {
		this.updated = updated;
	}

	public Integer getUsedCount() {
		return internalGetCountInt(new AtomicReference<Integer>(this.usedCount));
	}

	public void setUsedCount(final Integer usedCount) {
		this.usedCount = usedCount;
	}

	public Integer getViewedCount() {
		return internalGetCountInt(new AtomicReference<Integer>(this.viewedCount));
	}

	public void setViewedCount(final Integer viewedCount) {
		this.viewedCount = viewedCount;
	}

	/**
	 * Deprecated along with the field. Gson maps it only below version 3.03, but it still travels
	 * through parcels.
	 */
	@Deprecated
	public Double getVoucherDiscountPrice() {
		return internalGetDouble(new AtomicReference<Double>(this.voucherDiscountPrice));
	}

	/**
	 * Stores the value as given. equals, hashCode and parcels include it whatever Gson version is
	 * in use.
	 */
	@Deprecated
	public void setVoucherDiscountPrice(final Double voucherDiscountPrice) {
		this.voucherDiscountPrice = voucherDiscountPrice;
	}


}
