/*
 * Gathers the values for one offer update in a fluent builder and hands itself to the offer API
 * helper when execute is called. Every field is an object type, so each stays null until its
 * setter runs, and only the fields a caller touches hold values. Each setter stores its argument
 * and returns this, so calls chain, for example new
 * OfferUpdater(helper).setOfferId(7L).setTitle("Sale").execute(cb). Offer locations can be set as
 * a whole list or appended one at a time, and getOfferLocationsJson renders them as JSON through
 * the helper's Gson instance.
 */
package com.altazo.common.api;

import com.google.gson.reflect.TypeToken;
import com.altazo.sdk.data.OfferLocationRequest;
import com.altazo.sdk.enums.BarCodeType;
import com.altazo.sdk.enums.ConditionType;
import com.altazo.sdk.enums.OfferMediaType;
import com.altazo.sdk.enums.OfferType;
import com.altazo.sdk.enums.OfferVisibility;
import com.altazo.sdk.enums.ProductType;
import com.altazo.sdk.enums.SpecialOfferType;
import com.altazo.sdk.enums.UnitType;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.RetailerOfferResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance describes one update and is never reset. execute clears nothing, so an instance
 * reused for a second offer still carries every value from the first unless each is set again or
 * set back to null.
 */
public class OfferUpdater {

    /**
     * Used in exactly two places: its Gson for getOfferLocationsJson and its offer API for
     * execute. The constructor does not check it, so a null helper only shows up as a
     * NullPointerException when one of those two methods runs.
     */
    private AltazoApiHelper mAltazoApiHelper;

    /**
     * Sent along with the other fields by execute. Nothing here requires it to be set first, so an
     * update built without it still reaches performUpdateOffer.
     */
    private Long offerId;
    private String title;
    /**
     * Holds null, the caller's own list from setOfferLocations, or an ArrayList made by the first
     * addOfferLocation. Because the caller's list is stored rather than copied, later adds go into
     * that same list, and an unmodifiable list makes addOfferLocation throw
     * UnsupportedOperationException.
     */
    private List<OfferLocationRequest> offerLocations;
    /**
     * Kept apart from offerLocations. Setting or adding locations never sets this flag, so a
     * caller that needs both must set each one.
     */
    private Boolean includeOfferLocations;
    /**
     * Enum-typed fields such as this one, offerType and specialOfferType accept only their
     * declared constants or null, unlike the string fields.
     */
    private OfferVisibility offerVisibility;
    /**
     * No check ties it to offerId, so the same id can be set in both.
     */
    private Long parentOfferId;
    /**
     * This list and the other id lists (categoryIds, filterIds, collectionIds) are stored by
     * reference and have no add helper, unlike offerLocations. A caller builds the full list
     * before setting it.
     */
    private List<Long> retailerLocationIds;
    private String subTitle;
    private String details;
    private String subDetails;
    private String finePrint;
    /**
     * barcodeType, barcodeEntry and barcodeAssetId are set independently. Nothing here keeps them
     * consistent, so any mix of null and non-null values is accepted.
     */
    private BarCodeType barcodeType;
    private String barcodeEntry;
    private String externalRedeemOptions;
    private String externalUrl;
    private String externalId;
    /**
     * ticketsRewardType and ticketPriceType are plain strings rather than enums, so any text is
     * stored without a check.
     */
    private String ticketsRewardType;
    /**
     * Long values such as ticketsReward and ticketPrice carry no unit or sign check here.
     */
    private Long ticketsReward;
    /**
     * activated, expires and noExpiration are independent. Nothing checks that expires follows
     * activated or that noExpiration agrees with an expires value, so contradictory combinations
     * are stored as given.
     */
    private Long activated;
    private Long expires;
    private Boolean noExpiration;
    /**
     * These limits are boxed Integers with no range check, so zero or negative values are kept,
     * and null stays distinct from zero.
     */
    private Integer availableLimit;
    private Integer availableLimitPerUser;
    private Integer addedLimit;
    private Integer viewLimit;
    private Integer maxPrints;
    private String ticketPriceType;
    private Long ticketPrice;
    /**
     * No relation is enforced between fullPrice, discountPrice and minimumPrice, so a discount
     * above the full price is stored as given.
     */
    private Double fullPrice;
    private Double discountPrice;
    private Boolean showRemaining;
    private Boolean showRedeemed;
    private Boolean replaced;
    private Boolean featured;
    private OfferType offerType;
    private SpecialOfferType specialOfferType;
    private List<Long> categoryIds;
    private List<Long> filterIds;
    /**
     * Null here differs from false. An unset flag stays null, while setActive(false) stores an
     * explicit false; the same holds for every Boolean field.
     */
    private Boolean active;
    private Long barcodeAssetId;
    /**
     * imageAssetId and imageAssetId1 through imageAssetId5 are six separate slots with separate
     * setters. Setting one never shifts or clears the others, so a gap, such as only slots 1 and 3
     * filled, is possible.
     */
    private Long imageAssetId;
    private Long imageAssetId1;
    private Long imageAssetId2;
    private Long imageAssetId3;
    private Long imageAssetId4;
    private Long imageAssetId5;
    private String publisher;
    /**
     * No ordering check is made between redeemableStart and redeemableEnd.
     */
    private Long redeemableStart;
    private Long redeemableEnd;
    private String brand;
    private ProductType productType;
    private ConditionType conditionType;
    /**
     * Identifier strings such as isbn, asin and catalogNumbers are stored without format checks.
     */
    private String isbn;
    private String asin;
    private String catalogNumbers;
    private String department;
    private String features;
    private Double minimumPrice;
    /**
     * width, height, depth and weight are plain Doubles. unit is stored separately, and nothing
     * converts these values when unit changes.
     */
    private Double width;
    private Double height;
    private Double depth;
    private Double weight;
    private UnitType unit;
    private String studio;
    private String parentalRating;
    /**
     * publishDate, availabilityDate and releaseDate are Long values like the other time fields,
     * stored without conversion or ordering checks.
     */
    private Long publishDate;
    private Long availabilityDate;
    private Long sizeId;
    private Long listingId;
    private OfferMediaType mediaType;
    /**
     * duration is an Integer with no unit recorded in this class.
     */
    private Integer duration;
    private String author;
    private Long releaseDate;
    private List<Long> collectionIds;
    /**
     * rebootTimeHour and rebootTimeMinute are stored as two separate Integers with no range check,
     * so out-of-range values are kept unchanged until execute.
     */
    private Integer rebootTimeHour;
    private Integer rebootTimeMinute;
    private Integer idleTimeoutInSecond;
    private String serialNumber;
    private String udid;
    private String deviceType;
    /**
     * devicePower and deviceInterference are stored as given, with no range check.
     */
    private Double devicePower;
    private Double deviceInterference;
    /**
     * availability and availabilitySummary are separate strings, and setting one does not derive
     * or update the other.
     */
    private String availability;
    private String availabilitySummary;

    /**
     * Stores only the helper. Nothing is fetched or sent until execute, so building an updater has
     * no effect beyond this assignment.
     */
    public OfferUpdater(AltazoApiHelper altazoApiHelper) {
        mAltazoApiHelper = altazoApiHelper;
    }

    public Long getOfferId() {
        return offerId;
    }

    /**
     * No setter validates its argument. Passing null returns a field to its unset state, which is
     * the only way to undo a value on a reused instance.
     */
    public OfferUpdater setOfferId(Long offerId) {
        this.offerId = offerId;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public OfferUpdater setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Returns the live list rather than a copy, so adding to or removing from it changes this
     * updater's locations and what getOfferLocationsJson renders.
     */
    public List<OfferLocationRequest> getOfferLocations() {
        return offerLocations;
    }

    /**
     * Replaces the whole list and discards anything added before. For example, two
     * addOfferLocation calls followed by setOfferLocations(null) leave no locations, and the next
     * add starts a fresh ArrayList.
     */
    public OfferUpdater setOfferLocations(List<OfferLocationRequest> offerLocations) {
        this.offerLocations = offerLocations;
        return this;
    }

    /**
     * Appends without checking for duplicates or null, so adding the same request twice yields two
     * entries.
     */
    public OfferUpdater addOfferLocation(OfferLocationRequest offerLocation) {
        // Creates the list lazily so the first add works on a fresh updater. Two adds starting
        // from null give an ArrayList of size 2.
        if(offerLocations==null)
            offerLocations=new ArrayList<>();

        offerLocations.add(offerLocation);
        return this;
    }

    /**
     * Serializes the current locations with the helper's Gson, so the output depends on how that
     * instance is configured.
     */
    public String getOfferLocationsJson(){
        // The anonymous TypeToken subclass keeps the generic type List<OfferLocationRequest> at
        // runtime, which a plain List.class would lose to erasure. This lets Gson serialize the
        // elements with their declared type.
        return  mAltazoApiHelper.altazo().getGson().toJson(offerLocations, new TypeToken<List<OfferLocationRequest>>() {}.getType());
    }

    public Boolean getIncludeOfferLocations() {
        return includeOfferLocations;
    }

    public OfferUpdater setIncludeOfferLocations(Boolean includeOfferLocations) {
        this.includeOfferLocations = includeOfferLocations;
        return this;
    }

    public Long getParentOfferId() {
        return parentOfferId;
    }

    public OfferUpdater setParentOfferId(Long parentOfferId) {
        this.parentOfferId = parentOfferId;
        return this;
    }

    public List<Long> getRetailerLocationIds() {
        return retailerLocationIds;
    }

    public OfferUpdater setRetailerLocationIds(List<Long> retailerLocationIds) {
        this.retailerLocationIds = retailerLocationIds;
        return this;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public OfferUpdater setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    public String getDetails() {
        return details;
    }

    public OfferUpdater setDetails(String details) {
        this.details = details;
        return this;
    }

    public String getSubDetails() {
        return subDetails;
    }

    public OfferUpdater setSubDetails(String subDetails) {
        this.subDetails = subDetails;
        return this;
    }

    public String getFinePrint() {
        return finePrint;
    }

    public OfferUpdater setFinePrint(String finePrint) {
        this.finePrint = finePrint;
        return this;
    }

    public BarCodeType getBarcodeType() {
        return barcodeType;
    }

    public OfferUpdater setBarcodeType(BarCodeType barcodeType) {
        this.barcodeType = barcodeType;
        return this;
    }

    public String getBarcodeEntry() {
        return barcodeEntry;
    }

    public OfferUpdater setBarcodeEntry(String barcodeEntry) {
        this.barcodeEntry = barcodeEntry;
        return this;
    }

    public String getExternalRedeemOptions() {
        return externalRedeemOptions;
    }

    public OfferUpdater setExternalRedeemOptions(String externalRedeemOptions) {
        this.externalRedeemOptions = externalRedeemOptions;
        return this;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public OfferUpdater setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
        return this;
    }

    public String getExternalId() {
        return externalId;
    }

    public OfferUpdater setExternalId(String externalId) {
        this.externalId = externalId;
        return this;
    }

    public String getTicketsRewardType() {
        return ticketsRewardType;
    }

    public OfferUpdater setTicketsRewardType(String ticketsRewardType) {
        this.ticketsRewardType = ticketsRewardType;
        return this;
    }

    public Long getTicketsReward() {
        return ticketsReward;
    }

    public OfferUpdater setTicketsReward(Long ticketsReward) {
        this.ticketsReward = ticketsReward;
        return this;
    }

    public Long getActivated() {
        return activated;
    }

    public OfferUpdater setActivated(Long activated) {
        this.activated = activated;
        return this;
    }

    public Long getExpires() {
        return expires;
    }

    public OfferUpdater setExpires(Long expires) {
        this.expires = expires;
        return this;
    }

    public Boolean getNoExpiration() {
        return noExpiration;
    }

    /**
     * Does not clear expires, so both values stay set if a caller sets them.
     */
    public OfferUpdater setNoExpiration(Boolean noExpiration) {
        this.noExpiration = noExpiration;
        return this;
    }

    public Integer getAvailableLimit() {
        return availableLimit;
    }

    public OfferUpdater setAvailableLimit(Integer availableLimit) {
        this.availableLimit = availableLimit;
        return this;
    }

    public Integer getAvailableLimitPerUser() {
        return availableLimitPerUser;
    }

    public OfferUpdater setAvailableLimitPerUser(Integer availableLimitPerUser) {
        this.availableLimitPerUser = availableLimitPerUser;
        return this;
    }

    public Integer getAddedLimit() {
        return addedLimit;
    }

    public OfferUpdater setAddedLimit(Integer addedLimit) {
        this.addedLimit = addedLimit;
        return this;
    }

    public Integer getViewLimit() {
        return viewLimit;
    }

    public OfferUpdater setViewLimit(Integer viewLimit) {
        this.viewLimit = viewLimit;
        return this;
    }

    public Integer getMaxPrints() {
        return maxPrints;
    }

    public OfferUpdater setMaxPrints(Integer maxPrints) {
        this.maxPrints = maxPrints;
        return this;
    }

    public String getTicketPriceType() {
        return ticketPriceType;
    }

    public OfferUpdater setTicketPriceType(String ticketPriceType) {
        this.ticketPriceType = ticketPriceType;
        return this;
    }

    public Long getTicketPrice() {
        return ticketPrice;
    }

    public OfferUpdater setTicketPrice(Long ticketPrice) {
        this.ticketPrice = ticketPrice;
        return this;
    }

    public Double getFullPrice() {
        return fullPrice;
    }

    public OfferUpdater setFullPrice(Double fullPrice) {
        this.fullPrice = fullPrice;
        return this;
    }

    public Double getDiscountPrice() {
        return discountPrice;
    }

    public OfferUpdater setDiscountPrice(Double discountPrice) {
        this.discountPrice = discountPrice;
        return this;
    }

    public Boolean getShowRemaining() {
        return showRemaining;
    }

    public OfferUpdater setShowRemaining(Boolean showRemaining) {
        this.showRemaining = showRemaining;
        return this;
    }

    public Boolean getShowRedeemed() {
        return showRedeemed;
    }

    public OfferUpdater setShowRedeemed(Boolean showRedeemed) {
        this.showRedeemed = showRedeemed;
        return this;
    }

    public Boolean getReplaced() {
        return replaced;
    }

    public OfferUpdater setReplaced(Boolean replaced) {
        this.replaced = replaced;
        return this;
    }

    public Boolean getFeatured() {
        return featured;
    }

    public OfferUpdater setFeatured(Boolean featured) {
        this.featured = featured;
        return this;
    }

    public OfferType getOfferType() {
        return offerType;
    }

    public OfferUpdater setOfferType(OfferType offerType) {
        this.offerType = offerType;
        return this;
    }

    public SpecialOfferType getSpecialOfferType() {
        return specialOfferType;
    }

    public OfferUpdater setSpecialOfferType(SpecialOfferType specialOfferType) {
        this.specialOfferType = specialOfferType;
        return this;
    }

    public OfferVisibility getOfferVisibility() {
        return offerVisibility;
    }

    public OfferUpdater setOfferVisibility(OfferVisibility offerVisibility) {
        this.offerVisibility = offerVisibility;
        return this;
    }

    /**
     * Returns the stored list itself, so edits through it change this updater's state.
     */
    public List<Long> getCategoryIds() {
        return categoryIds;
    }

    public OfferUpdater setCategoryIds(List<Long> categoryIds) {
        this.categoryIds = categoryIds;
        return this;
    }

    public List<Long> getFilterIds() {
        return filterIds;
    }

    public OfferUpdater setFilterIds(List<Long> filterIds) {
        this.filterIds = filterIds;
        return this;
    }

    public Boolean getActive() {
        return active;
    }

    public OfferUpdater setActive(Boolean active) {
        this.active = active;
        return this;
    }

    public Long getBarcodeAssetId() {
        return barcodeAssetId;
    }

    public OfferUpdater setBarcodeAssetId(Long barcodeAssetId) {
        this.barcodeAssetId = barcodeAssetId;
        return this;
    }

    public Long getImageAssetId() {
        return imageAssetId;
    }

    public OfferUpdater setImageAssetId(Long imageAssetId) {
        this.imageAssetId = imageAssetId;
        return this;
    }

    public Long getImageAssetId1() {
        return imageAssetId1;
    }

    public OfferUpdater setImageAssetId1(Long imageAssetId1) {
        this.imageAssetId1 = imageAssetId1;
        return this;
    }

    public Long getImageAssetId2() {
        return imageAssetId2;
    }

    public OfferUpdater setImageAssetId2(Long imageAssetId2) {
        this.imageAssetId2 = imageAssetId2;
        return this;
    }

    public Long getImageAssetId3() {
        return imageAssetId3;
    }

    public OfferUpdater setImageAssetId3(Long imageAssetId3) {
        this.imageAssetId3 = imageAssetId3;
        return this;
    }

    public Long getImageAssetId4() {
        return imageAssetId4;
    }

    public OfferUpdater setImageAssetId4(Long imageAssetId4) {
        this.imageAssetId4 = imageAssetId4;
        return this;
    }

    public Long getImageAssetId5() {
        return imageAssetId5;
    }

    public OfferUpdater setImageAssetId5(Long imageAssetId5) {
        this.imageAssetId5 = imageAssetId5;
        return this;
    }

    public String getPublisher() {
        return publisher;
    }

    public OfferUpdater setPublisher(String publisher) {
        this.publisher = publisher;
        return this;
    }

    public Long getRedeemableStart() {
        return redeemableStart;
    }

    public OfferUpdater setRedeemableStart(Long redeemableStart) {
        this.redeemableStart = redeemableStart;
        return this;
    }

    public Long getRedeemableEnd() {
        return redeemableEnd;
    }

    public OfferUpdater setRedeemableEnd(Long redeemableEnd) {
        this.redeemableEnd = redeemableEnd;
        return this;
    }

    public String getBrand() {
        return brand;
    }

    public OfferUpdater setBrand(String brand) {
        this.brand = brand;
        return this;
    }

    public ProductType getProductType() {
        return productType;
    }

    public OfferUpdater setProductType(ProductType productType) {
        this.productType = productType;
        return this;
    }

    public ConditionType getConditionType() {
        return conditionType;
    }

    public OfferUpdater setConditionType(ConditionType conditionType) {
        this.conditionType = conditionType;
        return this;
    }

    public String getIsbn() {
        return isbn;
    }

    public OfferUpdater setIsbn(String isbn) {
        this.isbn = isbn;
        return this;
    }

    public String getAsin() {
        return asin;
    }

    public OfferUpdater setAsin(String asin) {
        this.asin = asin;
        return this;
    }

    public String getCatalogNumbers() {
        return catalogNumbers;
    }

    public OfferUpdater setCatalogNumbers(String catalogNumbers) {
        this.catalogNumbers = catalogNumbers;
        return this;
    }

    public String getDepartment() {
        return department;
    }

    public OfferUpdater setDepartment(String department) {
        this.department = department;
        return this;
    }

    public String getFeatures() {
        return features;
    }

    public OfferUpdater setFeatures(String features) {
        this.features = features;
        return this;
    }

    public Double getMinimumPrice() {
        return minimumPrice;
    }

    public OfferUpdater setMinimumPrice(Double minimumPrice) {
        this.minimumPrice = minimumPrice;
        return this;
    }

    public Double getWidth() {
        return width;
    }

    public OfferUpdater setWidth(Double width) {
        this.width = width;
        return this;
    }

    public Double getHeight() {
        return height;
    }

    public OfferUpdater setHeight(Double height) {
        this.height = height;
        return this;
    }

    public Double getDepth() {
        return depth;
    }

    public OfferUpdater setDepth(Double depth) {
        this.depth = depth;
        return this;
    }

    public Double getWeight() {
        return weight;
    }

    public OfferUpdater setWeight(Double weight) {
        this.weight = weight;
        return this;
    }

    public UnitType getUnit() {
        return unit;
    }

    /**
     * Changes only the unit field. The stored width, height, depth and weight keep their numbers.
     */
    public OfferUpdater setUnit(UnitType unit) {
        this.unit = unit;
        return this;
    }

    public String getStudio() {
        return studio;
    }

    public OfferUpdater setStudio(String studio) {
        this.studio = studio;
        return this;
    }

    public String getParentalRating() {
        return parentalRating;
    }

    public OfferUpdater setParentalRating(String parentalRating) {
        this.parentalRating = parentalRating;
        return this;
    }

    public Long getPublishDate() {
        return publishDate;
    }

    public OfferUpdater setPublishDate(Long publishDate) {
        this.publishDate = publishDate;
        return this;
    }

    public Long getAvailabilityDate() {
        return availabilityDate;
    }

    public OfferUpdater setAvailabilityDate(Long availabilityDate) {
        this.availabilityDate = availabilityDate;
        return this;
    }

    public Long getSizeId() {
        return sizeId;
    }

    public OfferUpdater setSizeId(Long sizeId) {
        this.sizeId = sizeId;
        return this;
    }

    public Long getListingId() {
        return listingId;
    }

    public OfferUpdater setListingId(Long listingId) {
        this.listingId = listingId;
        return this;
    }

    public OfferMediaType getMediaType() {
        return mediaType;
    }

    public OfferUpdater setMediaType(OfferMediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public Integer getDuration() {
        return duration;
    }

    public OfferUpdater setDuration(Integer duration) {
        this.duration = duration;
        return this;
    }

    public String getAuthor() {
        return author;
    }

    public OfferUpdater setAuthor(String author) {
        this.author = author;
        return this;
    }

    public Long getReleaseDate() {
        return releaseDate;
    }

    public OfferUpdater setReleaseDate(Long releaseDate) {
        this.releaseDate = releaseDate;
        return this;
    }

    public List<Long> getCollectionIds() {
        return collectionIds;
    }

    public OfferUpdater setCollectionIds(List<Long> collectionIds) {
        this.collectionIds = collectionIds;
        return this;
    }

    public Integer getRebootTimeHour() {
        return rebootTimeHour;
    }

    public OfferUpdater setRebootTimeHour(Integer rebootTimeHour) {
        this.rebootTimeHour = rebootTimeHour;
        return this;
    }

    public Integer getRebootTimeMinute() {
        return rebootTimeMinute;
    }

    public OfferUpdater setRebootTimeMinute(Integer rebootTimeMinute) {
        this.rebootTimeMinute = rebootTimeMinute;
        return this;
    }

    public Integer getIdleTimeoutInSecond() {
        return idleTimeoutInSecond;
    }

    public OfferUpdater setIdleTimeoutInSecond(Integer idleTimeoutInSecond) {
        this.idleTimeoutInSecond = idleTimeoutInSecond;
        return this;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public OfferUpdater setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
        return this;
    }

    public String getUdid() {
        return udid;
    }

    public OfferUpdater setUdid(String udid) {
        this.udid = udid;
        return this;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public OfferUpdater setDeviceType(String deviceType) {
        this.deviceType = deviceType;
        return this;
    }

    public Double getDevicePower() {
        return devicePower;
    }

    public OfferUpdater setDevicePower(Double devicePower) {
        this.devicePower = devicePower;
        return this;
    }

    public Double getDeviceInterference() {
        return deviceInterference;
    }

    public OfferUpdater setDeviceInterference(Double deviceInterference) {
        this.deviceInterference = deviceInterference;
        return this;
    }

    public String getAvailability() {
        return availability;
    }

    public OfferUpdater setAvailability(String availability) {
        this.availability = availability;
        return this;
    }

    public String getAvailabilitySummary() {
        return availabilitySummary;
    }

    public OfferUpdater setAvailabilitySummary(String availabilitySummary) {
        this.availabilitySummary = availabilitySummary;
        return this;
    }

    /**
     * The last step of a chain: it hands this instance itself, not a snapshot, to the offer API
     * helper together with the callback, and returns no value. The RetailerOfferResponse arrives
     * only through finished, and changing fields after this call alters the same object the helper
     * received.
     */
    public void execute(final IOnFinished<RetailerOfferResponse> finished) {
        mAltazoApiHelper.offerApi().performUpdateOffer(this, finished);
    }
}
