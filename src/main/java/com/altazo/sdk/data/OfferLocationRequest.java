package com.altazo.sdk.data;

/**
 * One location an offer is available at, as sent when creating or updating an offer.
 */
public class OfferLocationRequest extends AltazoDataObject {

    private static final long serialVersionUID = 1L;

    protected Long offerLocationId;
    protected Long retailerLocationId;
    protected Long locationId;
    protected Integer availableLimit;
    protected Integer availableLimitPerUser;
    protected Double fullPrice;
    protected Double discountPrice;

    public OfferLocationRequest() {
    }

    public Long getOfferLocationId() {
        return offerLocationId;
    }

    public void setOfferLocationId(Long offerLocationId) {
        this.offerLocationId = offerLocationId;
    }

    public Long getRetailerLocationId() {
        return retailerLocationId;
    }

    public void setRetailerLocationId(Long retailerLocationId) {
        this.retailerLocationId = retailerLocationId;
    }

    public Long getLocationId() {
        return locationId;
    }

    public void setLocationId(Long locationId) {
        this.locationId = locationId;
    }

    public Integer getAvailableLimit() {
        return availableLimit;
    }

    public void setAvailableLimit(Integer availableLimit) {
        this.availableLimit = availableLimit;
    }

    public Integer getAvailableLimitPerUser() {
        return availableLimitPerUser;
    }

    public void setAvailableLimitPerUser(Integer availableLimitPerUser) {
        this.availableLimitPerUser = availableLimitPerUser;
    }

    public Double getFullPrice() {
        return fullPrice;
    }

    public void setFullPrice(Double fullPrice) {
        this.fullPrice = fullPrice;
    }

    public Double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(Double discountPrice) {
        this.discountPrice = discountPrice;
    }
}
