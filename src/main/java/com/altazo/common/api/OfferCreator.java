/*
 * Collects the attributes of a new retailer offer in a mutable, chainable object and then submits
 * it through the helper given at construction. Every attribute starts as null and stays null until
 * its setter is called, so a caller sets only the fields it needs. Each setter returns the same
 * instance, so calls can be chained before the final execute call. Offer locations can be built up
 * one at a time or replaced as a whole, and can be turned into a JSON array string with the
 * helper's Gson instance. execute passes this object and a listener to the helper's offer API, so
 * every field should be set before it is called.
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
 * Plain holder of request values with no validation of its own: no setter checks ranges, ordering
 * between related fields, or null, so whatever is stored is what the offer API receives when
 * execute is called.
 */
public class OfferCreator {

    /**
     * All attribute fields use reference types, so null is always a distinct "not set" state,
     * separate from an empty string, zero or false.
     */
    private String title;
    private String subTitle;
    private String details;
    private String subDetails;
    private String finePrint;
    private BarCodeType barcodeType;
    private String barcodeEntry;
    private String externalRedeemOptions;
    private String externalUrl;
    private String externalId;
    private String ticketsRewardType;
    /**
     * Boxed Long, Boolean and Integer fields such as these keep null apart from 0 or false, so
     * setting 0 is not the same as leaving the field unset.
     */
    private Long ticketsReward;
    private Long activated;
    private Long expires;
    /**
     * Nothing here ties noExpiration to expires; both can be set at once, and neither setter
     * clears the other.
     */
    private Boolean noExpiration;
    /**
     * The four limits and maxPrints accept any Integer, including zero and negative values; no
     * bound is enforced in this class.
     */
    private Integer availableLimit;
    private Integer availableLimitPerUser;
    private Integer addedLimit;
    private Integer viewLimit;
    private Integer maxPrints;
    private String ticketPriceType;
    private Long ticketPrice;
    private Double fullPrice;
    private Double discountPrice;
    private Boolean showRemaining;
    private Boolean showRedeemed;
    private Boolean replaced;
    private Boolean featured;
    private OfferType offerType;
    private SpecialOfferType specialOfferType;
    private OfferVisibility offerVisibility;
    /**
     * List fields keep the caller's list by reference, so changes the caller makes to that list
     * after the setter call are visible through this object.
     */
    private List<Long> categoryIds;
    private List<Long> filterIds;
    private Boolean active;
    private Long barcodeAssetId;
    private Long imageAssetId;
    private Long imageAssetId1;
    private Long imageAssetId2;
    private Long imageAssetId3;
    private Long imageAssetId4;
    private Long imageAssetId5;
    private String publisher;
    private Long redeemableStart;
    private Long redeemableEnd;
    private String brand;
    private ProductType productType;
    private ConditionType conditionType;
    private String isbn;
    private String asin;
    private String catalogNumbers;
    private String department;
    private String features;
    private Double minimumPrice;
    private Double width;
    private Double height;
    private Double depth;
    private Double weight;
    private UnitType unit;
    private String studio;
    private String parentalRating;
    private Long publishDate;
    private Long availabilityDate;
    private Long sizeId;
    private Long listingId;
    private OfferMediaType mediaType;
    private Integer duration;
    private String author;
    private Long releaseDate;
    private List<Long> collectionIds;
    private String serialNumber;
    private String udid;
    private String deviceType;
    private Double devicePower;
    private Double deviceInterference;
    private String availability;
    private String availabilitySummary;
    /**
     * Stored as a separate flag from offerLocations and retailerLocationIds; nothing in this class
     * sets it from them or keeps them consistent.
     */
    private Boolean includeOfferLocations;
    private List<Long> retailerLocationIds;
    private Long parentOfferId;

    /**
     * Hour, minute and idle-timeout values are stored exactly as given, with no check that the
     * hour or minute falls within a clock range.
     */
    private Integer rebootTimeHour;
    private Integer rebootTimeMinute;
    private Integer idleTimeoutInSecond;

    /**
     * Shared by getOfferLocationsJson, which uses its Gson instance, and by execute, which uses
     * its offer API; both dereference it without a null check.
     */
    private AltazoApiHelper mAltazoApiHelper;
    /**
     * Left null until addOfferLocation creates it or setOfferLocations assigns it, so readers must
     * handle null as "no locations given".
     */
    private List<OfferLocationRequest> offerLocations;

    /**
     * The helper must be non-null for getOfferLocationsJson and execute to work, because both call
     * it directly; the constructor itself accepts null without complaint.
     */
    public OfferCreator(AltazoApiHelper altazoApiHelper) {
        mAltazoApiHelper = altazoApiHelper;
    }

    public Long getParentOfferId() {
        return parentOfferId;
    }

    /**
     * Each setter follows the same pattern: assign the field, then return this so the next setter
     * can be chained, e.g. new OfferCreator(h).setTitle(t).setActive(true).execute(l).
     */
    public OfferCreator setParentOfferId(Long parentOfferId) {
        this.parentOfferId = parentOfferId;
        return this;
    }

    public Boolean getIncludeOfferLocations() {
        return includeOfferLocations;
    }

    /**
     * Only records the flag; it does not add to or clear offerLocations.
     */
    public OfferCreator setIncludeOfferLocations(Boolean includeOfferLocations) {
        this.includeOfferLocations = includeOfferLocations;
        return this;
    }

    public List<Long> getRetailerLocationIds() {
        return retailerLocationIds;
    }

    /**
     * Keeps the given list itself rather than a copy, and accepts null to clear it.
     */
    public OfferCreator setRetailerLocationIds(List<Long> retailerLocationIds) {
        this.retailerLocationIds = retailerLocationIds;
        return this;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Accepts null or empty text; this class does not require a title before execute.
     */
    public OfferCreator setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public OfferCreator setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    public String getDetails() {
        return details;
    }

    public OfferCreator setDetails(String details) {
        this.details = details;
        return this;
    }

    public String getSubDetails() {
        return subDetails;
    }

    public OfferCreator setSubDetails(String subDetails) {
        this.subDetails = subDetails;
        return this;
    }

    public String getFinePrint() {
        return finePrint;
    }

    public OfferCreator setFinePrint(String finePrint) {
        this.finePrint = finePrint;
        return this;
    }

    public BarCodeType getBarcodeType() {
        return barcodeType;
    }

    public OfferCreator setBarcodeType(BarCodeType barcodeType) {
        this.barcodeType = barcodeType;
        return this;
    }

    public String getBarcodeEntry() {
        return barcodeEntry;
    }

    public OfferCreator setBarcodeEntry(String barcodeEntry) {
        this.barcodeEntry = barcodeEntry;
        return this;
    }

    public String getExternalRedeemOptions() {
        return externalRedeemOptions;
    }

    public OfferCreator setExternalRedeemOptions(String externalRedeemOptions) {
        this.externalRedeemOptions = externalRedeemOptions;
        return this;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public OfferCreator setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
        return this;
    }

    public String getExternalId() {
        return externalId;
    }

    public OfferCreator setExternalId(String externalId) {
        this.externalId = externalId;
        return this;
    }

    public String getTicketsRewardType() {
        return ticketsRewardType;
    }

    public OfferCreator setTicketsRewardType(String ticketsRewardType) {
        this.ticketsRewardType = ticketsRewardType;
        return this;
    }

    public Long getTicketsReward() {
        return ticketsReward;
    }

    public OfferCreator setTicketsReward(Long ticketsReward) {
        this.ticketsReward = ticketsReward;
        return this;
    }

    public Long getActivated() {
        return activated;
    }

    public OfferCreator setActivated(Long activated) {
        this.activated = activated;
        return this;
    }

    public Long getExpires() {
        return expires;
    }

    /**
     * Stores the value as given, with no comparison against activated or check that it lies after
     * it.
     */
    public OfferCreator setExpires(Long expires) {
        this.expires = expires;
        return this;
    }

    public Boolean getNoExpiration() {
        return noExpiration;
    }

    /**
     * Setting this to true leaves any expires value in place, and setting expires leaves this flag
     * as it was.
     */
    public OfferCreator setNoExpiration(Boolean noExpiration) {
        this.noExpiration = noExpiration;
        return this;
    }

    public Integer getAvailableLimit() {
        return availableLimit;
    }

    /**
     * No check relates this to availableLimitPerUser, so a per-user limit above the overall limit
     * is stored without complaint.
     */
    public OfferCreator setAvailableLimit(Integer availableLimit) {
        this.availableLimit = availableLimit;
        return this;
    }

    public Integer getAvailableLimitPerUser() {
        return availableLimitPerUser;
    }

    public OfferCreator setAvailableLimitPerUser(Integer availableLimitPerUser) {
        this.availableLimitPerUser = availableLimitPerUser;
        return this;
    }

    public Integer getAddedLimit() {
        return addedLimit;
    }

    public OfferCreator setAddedLimit(Integer addedLimit) {
        this.addedLimit = addedLimit;
        return this;
    }

    public Integer getViewLimit() {
        return viewLimit;
    }

    public OfferCreator setViewLimit(Integer viewLimit) {
        this.viewLimit = viewLimit;
        return this;
    }

    public Integer getMaxPrints() {
        return maxPrints;
    }

    public OfferCreator setMaxPrints(Integer maxPrints) {
        this.maxPrints = maxPrints;
        return this;
    }

    public String getTicketPriceType() {
        return ticketPriceType;
    }

    public OfferCreator setTicketPriceType(String ticketPriceType) {
        this.ticketPriceType = ticketPriceType;
        return this;
    }

    public Long getTicketPrice() {
        return ticketPrice;
    }

    public OfferCreator setTicketPrice(Long ticketPrice) {
        this.ticketPrice = ticketPrice;
        return this;
    }

    public Double getFullPrice() {
        return fullPrice;
    }

    /**
     * Full and discount prices are stored independently; nothing checks that the discount is lower
     * than the full price or that either is positive.
     */
    public OfferCreator setFullPrice(Double fullPrice) {
        this.fullPrice = fullPrice;
        return this;
    }

    public Double getDiscountPrice() {
        return discountPrice;
    }

    /**
     * Like fullPrice, a null here means the value was never set, which is not the same as a price
     * of zero.
     */
    public OfferCreator setDiscountPrice(Double discountPrice) {
        this.discountPrice = discountPrice;
        return this;
    }

    public Boolean getShowRemaining() {
        return showRemaining;
    }

    public OfferCreator setShowRemaining(Boolean showRemaining) {
        this.showRemaining = showRemaining;
        return this;
    }

    public Boolean getShowRedeemed() {
        return showRedeemed;
    }

    public OfferCreator setShowRedeemed(Boolean showRedeemed) {
        this.showRedeemed = showRedeemed;
        return this;
    }

    public Boolean getReplaced() {
        return replaced;
    }

    public OfferCreator setReplaced(Boolean replaced) {
        this.replaced = replaced;
        return this;
    }

    public Boolean getFeatured() {
        return featured;
    }

    public OfferCreator setFeatured(Boolean featured) {
        this.featured = featured;
        return this;
    }

    public OfferType getOfferType() {
        return offerType;
    }

    public OfferCreator setOfferType(OfferType offerType) {
        this.offerType = offerType;
        return this;
    }

    public SpecialOfferType getSpecialOfferType() {
        return specialOfferType;
    }

    public OfferCreator setSpecialOfferType(SpecialOfferType specialOfferType) {
        this.specialOfferType = specialOfferType;
        return this;
    }

    public OfferVisibility getOfferVisibility() {
        return offerVisibility;
    }

    public OfferCreator setOfferVisibility(OfferVisibility offerVisibility) {
        this.offerVisibility = offerVisibility;
        return this;
    }

    public List<Long> getCategoryIds() {
        return categoryIds;
    }

    /**
     * The list is kept by reference; duplicates and null elements in it are stored as given.
     */
    public OfferCreator setCategoryIds(List<Long> categoryIds) {
        this.categoryIds = categoryIds;
        return this;
    }

    public List<Long> getFilterIds() {
        return filterIds;
    }

    public OfferCreator setFilterIds(List<Long> filterIds) {
        this.filterIds = filterIds;
        return this;
    }

    public Boolean getActive() {
        return active;
    }

    public OfferCreator setActive(Boolean active) {
        this.active = active;
        return this;
    }

    public Long getBarcodeAssetId() {
        return barcodeAssetId;
    }

    public OfferCreator setBarcodeAssetId(Long barcodeAssetId) {
        this.barcodeAssetId = barcodeAssetId;
        return this;
    }

    public Long getImageAssetId() {
        return imageAssetId;
    }

    /**
     * The six image asset slots, this one and the numbered ones, are separate fields with no
     * ordering rule, so filling slot 3 while slot 1 is null is allowed.
     */
    public OfferCreator setImageAssetId(Long imageAssetId) {
        this.imageAssetId = imageAssetId;
        return this;
    }

    public Long getImageAssetId1() {
        return imageAssetId1;
    }

    public OfferCreator setImageAssetId1(Long imageAssetId1) {
        this.imageAssetId1 = imageAssetId1;
        return this;
    }

    public Long getImageAssetId2() {
        return imageAssetId2;
    }

    public OfferCreator setImageAssetId2(Long imageAssetId2) {
        this.imageAssetId2 = imageAssetId2;
        return this;
    }

    public Long getImageAssetId3() {
        return imageAssetId3;
    }

    public OfferCreator setImageAssetId3(Long imageAssetId3) {
        this.imageAssetId3 = imageAssetId3;
        return this;
    }

    public Long getImageAssetId4() {
        return imageAssetId4;
    }

    public OfferCreator setImageAssetId4(Long imageAssetId4) {
        this.imageAssetId4 = imageAssetId4;
        return this;
    }

    public Long getImageAssetId5() {
        return imageAssetId5;
    }

    public OfferCreator setImageAssetId5(Long imageAssetId5) {
        this.imageAssetId5 = imageAssetId5;
        return this;
    }

    public String getPublisher() {
        return publisher;
    }

    public OfferCreator setPublisher(String publisher) {
        this.publisher = publisher;
        return this;
    }

    public Long getRedeemableStart() {
        return redeemableStart;
    }

    /**
     * Start and end are stored independently, so an end value before the start is kept as given.
     */
    public OfferCreator setRedeemableStart(Long redeemableStart) {
        this.redeemableStart = redeemableStart;
        return this;
    }

    public Long getRedeemableEnd() {
        return redeemableEnd;
    }

    public OfferCreator setRedeemableEnd(Long redeemableEnd) {
        this.redeemableEnd = redeemableEnd;
        return this;
    }

    public String getBrand() {
        return brand;
    }

    public OfferCreator setBrand(String brand) {
        this.brand = brand;
        return this;
    }

    public ProductType getProductType() {
        return productType;
    }

    public OfferCreator setProductType(ProductType productType) {
        this.productType = productType;
        return this;
    }

    public ConditionType getConditionType() {
        return conditionType;
    }

    public OfferCreator setConditionType(ConditionType conditionType) {
        this.conditionType = conditionType;
        return this;
    }

    public String getIsbn() {
        return isbn;
    }

    public OfferCreator setIsbn(String isbn) {
        this.isbn = isbn;
        return this;
    }

    public String getAsin() {
        return asin;
    }

    public OfferCreator setAsin(String asin) {
        this.asin = asin;
        return this;
    }

    public String getCatalogNumbers() {
        return catalogNumbers;
    }

    public OfferCreator setCatalogNumbers(String catalogNumbers) {
        this.catalogNumbers = catalogNumbers;
        return this;
    }

    public String getDepartment() {
        return department;
    }

    public OfferCreator setDepartment(String department) {
        this.department = department;
        return this;
    }

    public String getFeatures() {
        return features;
    }

    public OfferCreator setFeatures(String features) {
        this.features = features;
        return this;
    }

    public Double getMinimumPrice() {
        return minimumPrice;
    }

    /**
     * Kept apart from fullPrice and discountPrice, with no comparison between them.
     */
    public OfferCreator setMinimumPrice(Double minimumPrice) {
        this.minimumPrice = minimumPrice;
        return this;
    }

    public Double getWidth() {
        return width;
    }

    public OfferCreator setWidth(Double width) {
        this.width = width;
        return this;
    }

    public Double getHeight() {
        return height;
    }

    public OfferCreator setHeight(Double height) {
        this.height = height;
        return this;
    }

    public Double getDepth() {
        return depth;
    }

    public OfferCreator setDepth(Double depth) {
        this.depth = depth;
        return this;
    }

    public Double getWeight() {
        return weight;
    }

    public OfferCreator setWeight(Double weight) {
        this.weight = weight;
        return this;
    }

    public UnitType getUnit() {
        return unit;
    }

    /**
     * Stored on its own; nothing in this class links it to the width, height, depth or weight
     * values or converts them.
     */
    public OfferCreator setUnit(UnitType unit) {
        this.unit = unit;
        return this;
    }

    public String getStudio() {
        return studio;
    }

    public OfferCreator setStudio(String studio) {
        this.studio = studio;
        return this;
    }

    public String getParentalRating() {
        return parentalRating;
    }

    public OfferCreator setParentalRating(String parentalRating) {
        this.parentalRating = parentalRating;
        return this;
    }

    public Long getPublishDate() {
        return publishDate;
    }

    public OfferCreator setPublishDate(Long publishDate) {
        this.publishDate = publishDate;
        return this;
    }
    public Long getAvailabilityDate() {
        return availabilityDate;
    }

    public OfferCreator setAvailabilityDate(Long availabilityDate) {
        this.availabilityDate = availabilityDate;
        return this;
    }

    public Long getSizeId() {
        return sizeId;
    }

    public OfferCreator setSizeId(Long sizeId) {
        this.sizeId = sizeId;
        return this;
    }

    public Long getListingId() {
        return listingId;
    }

    public OfferCreator setListingId(Long listingId) {
        this.listingId = listingId;
        return this;
    }

    public OfferMediaType getMediaType() {
        return mediaType;
    }

    public OfferCreator setMediaType(OfferMediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public Integer getDuration() {
        return duration;
    }

    public OfferCreator setDuration(Integer duration) {
        this.duration = duration;
        return this;
    }

    public String getAuthor() {
        return author;
    }

    public OfferCreator setAuthor(String author) {
        this.author = author;
        return this;
    }

    public Long getReleaseDate() {
        return releaseDate;
    }

    public OfferCreator setReleaseDate(Long releaseDate) {
        this.releaseDate = releaseDate;
        return this;
    }

    public List<Long> getCollectionIds() {
        return collectionIds;
    }

    public OfferCreator setCollectionIds(List<Long> collectionIds) {
        this.collectionIds = collectionIds;
        return this;
    }

    public Integer getRebootTimeHour() {
        return rebootTimeHour;
    }

    /**
     * Any Integer is accepted, including values outside 0 to 23.
     */
    public OfferCreator setRebootTimeHour(Integer rebootTimeHour) {
        this.rebootTimeHour = rebootTimeHour;
        return this;
    }

    public Integer getRebootTimeMinute() {
        return rebootTimeMinute;
    }

    /**
     * Any Integer is accepted, including values outside 0 to 59.
     */
    public OfferCreator setRebootTimeMinute(Integer rebootTimeMinute) {
        this.rebootTimeMinute = rebootTimeMinute;
        return this;
    }

    public Integer getIdleTimeoutInSecond() {
        return idleTimeoutInSecond;
    }

    /**
     * A zero or negative timeout is stored unchanged.
     */
    public OfferCreator setIdleTimeoutInSecond(Integer idleTimeoutInSecond) {
        this.idleTimeoutInSecond = idleTimeoutInSecond;
        return this;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public OfferCreator setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
        return this;
    }

    public String getUdid() {
        return udid;
    }

    public OfferCreator setUdid(String udid) {
        this.udid = udid;
        return this;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public OfferCreator setDeviceType(String deviceType) {
        this.deviceType = deviceType;
        return this;
    }

    public Double getDevicePower() {
        return devicePower;
    }

    public OfferCreator setDevicePower(Double devicePower) {
        this.devicePower = devicePower;
        return this;
    }

    public Double getDeviceInterference() {
        return deviceInterference;
    }

    public OfferCreator setDeviceInterference(Double deviceInterference) {
        this.deviceInterference = deviceInterference;
        return this;
    }

    public String getAvailability() {
        return availability;
    }

    public OfferCreator setAvailability(String availability) {
        this.availability = availability;
        return this;
    }

    public String getAvailabilitySummary() {
        return availabilitySummary;
    }

    public OfferCreator setAvailabilitySummary(String availabilitySummary) {
        this.availabilitySummary = availabilitySummary;
        return this;
    }

    /**
     * Returns the live list, not a copy, or null if no location was ever added or set; changes
     * made through it affect what the JSON and execute see.
     */
    public List<OfferLocationRequest> getOfferLocations() {
        return offerLocations;
    }

    /**
     * Creates the list lazily on first use, so the first add on a fresh object turns null into a
     * one-element list. If a list was supplied earlier through setOfferLocations, this appends to
     * that same caller-owned list, and appending fails if that list does not support add.
     * Duplicates and null requests are appended without any check.
     */
    public OfferCreator addOfferLocation(OfferLocationRequest offerLocationRequest) {
        if (offerLocations == null) offerLocations = new ArrayList<>();
        offerLocations.add(offerLocationRequest);
        return this;
    }

    /**
     * Replaces the whole collection, dropping anything added before; passing null resets it, so a
     * later addOfferLocation starts a new empty list.
     */
    public OfferCreator setOfferLocations(List<OfferLocationRequest> offerLocations) {
        this.offerLocations = offerLocations;
        return this;
    }

    /**
     * The TypeToken hands Gson the full generic type List<OfferLocationRequest>, so each element
     * is serialized with the request's own fields. With no locations the field is null, and Gson
     * renders that as the text null, not an empty array; an empty list gives [], and a list with
     * two requests gives a JSON array of two objects.
     */
    public String getOfferLocationsJson() {
        return mAltazoApiHelper.altazo().getGson().toJson(offerLocations,
                new TypeToken<List<OfferLocationRequest>>() {
                }.getType());
    }

    /**
     * Passes this object itself rather than a snapshot, together with the listener, to the
     * helper's offer API. The outcome reaches the caller only through responseListener, because
     * this method returns nothing.
     */
    public void execute(IOnFinished<RetailerOfferResponse> responseListener) {
        mAltazoApiHelper.offerApi().performCreateOffer(this, responseListener);
    }

}
