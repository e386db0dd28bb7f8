/*
 * Builds and sends offer requests: creating and updating offers, reading offer details and offer
 * locations, listing offers, locations and transactions for retailers, searching offers near a
 * location, and removing offers or offer locations. Each request method returns at once while
 * isRunning() is true, calls processCommonParams(), adds named fields, and then passes the API
 * call built from params() and the listener to processApiCall(). Creating and updating take two
 * steps. The no-argument overload returns an OfferCreator or OfferUpdater bound to the same
 * AltazoApiHelper, the caller fills it in, and the two-argument overload copies its getters into
 * request fields. Not every method adds accountId: create, update, both removals, the device
 * location lookup, getOfferLocationsForRetailers and searchOffersForRetailers leave it out.
 */
package com.altazo.common.api;

import android.location.Location;

import com.altazo.sdk.enums.BarCodeType;
import com.altazo.sdk.enums.CouponType;
import com.altazo.sdk.enums.DeviceStatus;
import com.altazo.sdk.enums.OfferApiMap;
import com.altazo.sdk.enums.OfferLocationApiMap;
import com.altazo.sdk.enums.OfferTransactionApiMap;
import com.altazo.sdk.enums.OfferType;
import com.altazo.sdk.enums.OfferVisibility;
import com.altazo.sdk.enums.SortFilter;
import com.altazo.sdk.enums.SpecialOfferType;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.OfferListResponse;
import com.altazo.sdk.responses.OfferResponse;
import com.altazo.sdk.responses.OfferSearchResponse;
import com.altazo.sdk.responses.OfferShortResponse;
import com.altazo.sdk.responses.OfferShortSearchResponse;
import com.altazo.sdk.responses.RetailerOfferResponse;
import com.altazo.sdk.responses.AltazoResponse;

import java.util.List;

public class OfferApiHelper extends BaseApiHelper {
    public OfferApiHelper(AltazoApiHelper helper) {
        super(helper);
    }

    /**
     * Returns a new OfferCreator bound to the same AltazoApiHelper. Fill it in, then pass it to
     * the two-argument overload to send it.
     */
    public OfferCreator performCreateOffer() {
        return new OfferCreator(altazoApiHelper);
    }

    /**
     * Copies the creator's getters into fields of the same names, plus deviceId from altazo().
     * creator is read after the isRunning() guard, so it must be non-null whenever this method
     * actually sends. A creator that is filled but never passed here sends nothing.
     */
    public void performCreateOffer(final OfferCreator creator, final IOnFinished<RetailerOfferResponse> finished) {
        if (isRunning()) return;

        processCommonParams();
        add("deviceId", altazo().getDeviceId());
        add("parentOfferId", creator.getParentOfferId());
        add("includeOfferLocations", creator.getIncludeOfferLocations());
        add("retailerLocationIds", creator.getRetailerLocationIds());
        // offerLocations goes out as the JSON string from getOfferLocationsJson(), next to the
        // plain retailerLocationIds list.
        add("offerLocations", creator.getOfferLocationsJson());
        add("title", creator.getTitle());
        add("subTitle", creator.getSubTitle());
        add("details", creator.getDetails());
        add("subDetails", creator.getSubDetails());
        add("finePrint", creator.getFinePrint());
        add("barcodeType", creator.getBarcodeType());
        add("barcodeEntry", creator.getBarcodeEntry());
        add("externalRedeemOptions", creator.getExternalRedeemOptions());
        add("externalUrl", creator.getExternalUrl());
        add("externalId", creator.getExternalId());
        add("ticketsRewardType", creator.getTicketsRewardType());
        add("ticketsReward", creator.getTicketsReward());
        add("activated", creator.getActivated());
        // expires and noExpiration are each added from the creator. This method does not reconcile
        // the two.
        add("expires", creator.getExpires());
        add("noExpiration", creator.getNoExpiration());
        add("availableLimit", creator.getAvailableLimit());
        add("availableLimitPerUser", creator.getAvailableLimitPerUser());
        add("addedLimit", creator.getAddedLimit());
        add("viewLimit", creator.getViewLimit());
        add("maxPrints", creator.getMaxPrints());
        add("ticketPriceType", creator.getTicketPriceType());
        add("ticketPrice", creator.getTicketPrice());
        add("fullPrice", creator.getFullPrice());
        add("discountPrice", creator.getDiscountPrice());
        add("showRedeemed", creator.getShowRedeemed());
        add("replaced", creator.getReplaced());
        add("featured", creator.getFeatured());
        add("offerType", creator.getOfferType());
        add("specialOfferType", creator.getSpecialOfferType());
        add("offerVisibility", creator.getOfferVisibility());
        add("categoryIds", creator.getCategoryIds());
        add("filterIds", creator.getFilterIds());
        add("active", creator.getActive());
        add("barcodeAssetId", creator.getBarcodeAssetId());
        add("imageAssetId", creator.getImageAssetId());
        // The numbered image slots go out under keys imageAssetId1 to imageAssetId5, beside the
        // unnumbered imageAssetId added just above.
        add("imageAssetId1", creator.getImageAssetId1());
        add("imageAssetId2", creator.getImageAssetId2());
        add("imageAssetId3", creator.getImageAssetId3());
        add("imageAssetId4", creator.getImageAssetId4());
        add("imageAssetId5", creator.getImageAssetId5());
        add("publisher", creator.getPublisher());
        add("redeemableStart", creator.getRedeemableStart());
        add("redeemableEnd", creator.getRedeemableEnd());
        add("brand", creator.getBrand());
        add("productType", creator.getProductType());
        add("conditionType", creator.getConditionType());
        add("isbn", creator.getIsbn());
        add("asin", creator.getAsin());
        add("showRemaining", creator.getShowRemaining());
        add("catalogNumbers", creator.getCatalogNumbers());
        add("department", creator.getDepartment());
        add("features", creator.getFeatures());
        add("minimumPrice", creator.getMinimumPrice());
        add("width", creator.getWidth());
        add("height", creator.getHeight());
        add("depth", creator.getDepth());
        add("weight", creator.getWeight());
        add("unit", creator.getUnit());
        add("studio", creator.getStudio());
        add("parentalRating", creator.getParentalRating());
        add("publishDate", creator.getPublishDate());
        add("availabilityDate", creator.getAvailabilityDate());
        add("sizeId", creator.getSizeId());
        add("listingId", creator.getListingId());
        add("mediaType", creator.getMediaType());
        add("duration", creator.getDuration());
        add("author", creator.getAuthor());
        add("releaseDate", creator.getReleaseDate());
        add("collectionIds", creator.getCollectionIds());
        // The device fields, from rebootTimeHour through availabilitySummary, travel in the same
        // createOffer request as the product fields. Which of them carry values depends on what
        // the caller set on the creator.
        add("rebootTimeHour", creator.getRebootTimeHour());
        add("rebootTimeMinute", creator.getRebootTimeMinute());
        add("idleTimeoutInSecond", creator.getIdleTimeoutInSecond());
        add("serialNumber", creator.getSerialNumber());
        add("udid", creator.getUdid());
        add("deviceType", creator.getDeviceType());
        add("devicePower", creator.getDevicePower());
        add("deviceInterference", creator.getDeviceInterference());
        add("availability", creator.getAvailability());
        add("availabilitySummary", creator.getAvailabilitySummary());
        processApiCall(altazo().api().offerApi().createOffer(params()), finished);
    }

    /**
     * Shorter form of performGetOfferDetails that uses the same getOfferDetails API call. Because
     * offerId and includeOfferLocations are primitives, both are always sent. It adds no deviceId,
     * location, distance or offerLocationId.
     */
    public void performGetOffer(long offerId, boolean includeOfferLocations, IOnFinished<OfferResponse> finished) {
        if (isRunning()) return;
        processCommonParams();
        add("accountId", accountId());
        add("offerId", offerId);
        add("includeOfferLocations", includeOfferLocations);
        processApiCall(altazo().api().offerApi().getOfferDetails(params()), finished);
    }

    /**
     * All arguments are boxed and go to add() as given, so a null offerLocationId, distance or
     * location is left to add() to handle. deviceId is added from altazo().
     */
    public void performGetOfferDetails(
            Long offerId,
            Long offerLocationId,
            Double distance,
            Boolean includeOfferLocations,
            Location location,

            IOnFinished<OfferResponse> finished) {
        if (isRunning()) return;

        processCommonParams();
        add("accountId", accountId());
        add("deviceId", altazo().getDeviceId());
        add("offerId", offerId);
        add("offerLocationId", offerLocationId);
        add("distance", distance);
        add("includeOfferLocations", includeOfferLocations);
        add("location", location);

        processApiCall(altazo().api().offerApi().getOfferDetails(params()), finished);
    }

    /**
     * Looks up one offer location by offerLocationId and the device udid. Unlike the other reads,
     * it adds neither accountId nor deviceId.
     */
    public void performGetOfferLocationForDevice(Long offerLocationId, String udid, IOnFinished<OfferShortResponse> finished) {
        if(isRunning()) return;

        processCommonParams();
        add("offerLocationId", offerLocationId);
        add("udid", udid);
        processApiCall(altazo().api().offerApi().getOfferLocationForDevice(params()), finished);
    }

    /**
     * Lists offer locations for a retailer or retailer location. Results can be filtered by
     * keyword, offer type, device status, notification state, barcode, isbn or asin, with start
     * and limit paging the result. Every argument goes to add() unchanged, including nulls.
     */
    public void performGetOfferLocationsForRetailers(
            String keyword,
            Long retailerId,
            Long retailerLocationId,
            OfferType offerType,
            SpecialOfferType specialOfferType,
            OfferLocationApiMap sortField,
            Boolean descending,
            Integer start,
            Integer limit,
            Boolean activeOnly,
            Boolean includeRetailerLocations,
            DeviceStatus deviceStatus,
            Boolean needsNotificationSent,
            Long lastNotificationSent,
            BarCodeType barcodeType,
            String barcodeEntry,
            String isbn,
            String asin,
            IOnFinished<OfferShortSearchResponse> finished
    ) {
        if (isRunning()) return;
        processCommonParams();
        add("keyword", keyword);
        add("retailerId", retailerId);
        add("retailerLocationId", retailerLocationId);
        add("offerType", offerType);
        add("specialOfferType", specialOfferType);
        add("sortField", sortField);
        add("descending", descending);
        add("start", start);
        add("limit", limit);
        add("activeOnly", activeOnly);
        add("includeRetailerLocations", includeRetailerLocations);
        add("deviceStatus", deviceStatus);
        // needsNotificationSent and lastNotificationSent are forwarded independently. No relation
        // between them is enforced here.
        add("needsNotificationSent", needsNotificationSent);
        add("lastNotificationSent", lastNotificationSent);
        add("barcodeType", barcodeType);
        add("barcodeEntry", barcodeEntry);
        add("isbn", isbn);
        add("asin", asin);
        processApiCall(altazo().api().offerApi().getOfferLocationsForRetailers(params()), finished);
    }

    /**
     * Has the same paging and sorting shape as the location listing, but covers offer
     * transactions. It adds accountId and takes redeemed and customerAccountIds as extra filters.
     * offerType here is a CouponType rather than an OfferType, though it is sent under the same
     * key.
     */
    public void performGetOfferTransactionsForRetailer(
            String keyword,
            Long retailerId,
            Long retailerLocationId,
            Long offerId,
            Long offerLocationId,
            Boolean redeemed,
            CouponType offerType,
            SpecialOfferType specialOfferType,
            List<Long> customerAccountIds,
            OfferTransactionApiMap sortField,
            Boolean descending,
            Integer start,
            Integer limit,
            Boolean activeOnly,
            IOnFinished<OfferShortSearchResponse> finished
    ) {
        if (isRunning()) return;
        processCommonParams();
        add("accountId", accountId());
        add("keyword", keyword);
        add("retailerId", retailerId);
        add("retailerLocationId", retailerLocationId);
        add("offerId", offerId);
        add("offerLocationId", offerLocationId);
        add("redeemed", redeemed);
        add("offerType", offerType);
        add("specialOfferType", specialOfferType);
        add("customerAccountIds", customerAccountIds);
        add("sortField", sortField);
        add("descending", descending);
        add("start", start);
        add("limit", limit);
        add("activeOnly", activeOnly);
        processApiCall(altazo().api().offerApi().getOfferTransactionsForRetailer(params()), finished);
    }

    /**
     * Removal takes only the offer id, with no accountId, and reports a plain AltazoResponse.
     */
    public void performRemoveOffer(long offerId, IOnFinished<AltazoResponse> finished) {
        if (isRunning()) return;
        processCommonParams();
        add("offerId", offerId);
        processApiCall(altazo().api().offerApi().removeOffer(params()), finished);
    }

    /**
     * Removes one offer location by id and leaves the offer itself alone. It has the same shape as
     * performRemoveOffer.
     */
    public void performRemoveOfferLocation(long offerLocationId, IOnFinished<AltazoResponse> finished) {
        if (isRunning()) return;
        processCommonParams();
        add("offerLocationId", offerLocationId);
        processApiCall(altazo().api().offerApi().removeOfferLocation(params()), finished);
    }

    /**
     * Searches offers around location within searchRange, for the current account and device. This
     * is the only search here that also asks for favourite, mission, category and filter data
     * through its include flags.
     */
    public void performSearchOffers(
            Location location,
            Double searchRange,
            String keyword,
            List<Long> categories,
            List<Long> filters,
            List<OfferType> offerTypes,
            SpecialOfferType specialOfferType,
            SortFilter sortField,
            List<Long> retailerLocationIds,
            Boolean includeMission,
            Boolean includeCategories,
            Boolean includeFilters,
            Boolean includeFavorite,
            Integer start,
            Integer limit,
            IOnFinished<OfferListResponse> finished) {
        if (isRunning()) return;
        processCommonParams();
        add("accountId", accountId());
        add("deviceId", altazo().getDeviceId());
        add("location", location);
        add("searchRange", searchRange);
        add("keyword", keyword);
        // categories, filters and retailerLocationIds are added only when non-null, unlike every
        // other argument here. A null list therefore never reaches add(), and its key is left out
        // entirely.
        if (null != categories) {
            add("categories", categories);
        }
        if (null != filters) {
            add("filters", filters);
        }
        add("offerTypes", offerTypes);
        // specialOfferType is sent under the key type, whereas the retailer methods use the key
        // specialOfferType.
        add("type", specialOfferType);
        add("sortField", sortField);
        if (null != retailerLocationIds) {
            add("retailerLocationIds", retailerLocationIds);
        }
        add("includeMission", includeMission);
        add("includeCategories", includeCategories);
        add("includeFilters", includeFilters);
        add("includeFavorite", includeFavorite);
        add("start", start);
        add("limit", limit);

        processApiCall(altazo().api().offerApi().searchOffers(params()), finished);
    }

    /**
     * Retailer-side offer search that adds neither accountId nor deviceId. Compared with
     * performSearchOffers, it drops location, searchRange and the favourite and mission flags. It
     * adds offerVisibility, availableOnly, activeOnly, includeOfferLocations and the barcode, isbn
     * and asin filters, plus retailer-scoped sorting.
     */
    public void performSearchOffersForRetailers(
            List<Long> categoryIds,
            List<Long> filterIds,
            String keyword,
            Long retailerId,
            Long retailerLocationId,
            List<OfferType> offerTypes,
            SpecialOfferType specialOfferType,
            OfferVisibility offerVisibility,
            OfferApiMap sortField,
            Boolean descending,
            Integer start,
            Integer limit,
            Boolean availableOnly,
            Boolean activeOnly,
            Boolean includeCategories,
            Boolean includeFilters,
            Boolean includeOfferLocations,
            BarCodeType barcodeType,
            String barcodeEntry,
            String isbn,
            String asin,
            IOnFinished<OfferSearchResponse> finished) {

        if(isRunning()) return;
        processCommonParams();
        add("categoryIds", categoryIds);
        add("filterIds", filterIds);
        add("keyword", keyword);
        add("retailerId", retailerId);
        add("retailerLocationId", retailerLocationId);
        add("offerTypes", offerTypes);
        add("specialOfferType", specialOfferType);
        add("offerVisibility", offerVisibility);
        add("sortField", sortField);
        add("descending", descending);
        add("start", start);
        add("limit", limit);
        add("availableOnly", availableOnly);
        add("activeOnly", activeOnly);
        add("includeCategories", includeCategories);
        add("includeFilters", includeFilters);
        add("includeOfferLocations", includeOfferLocations);
        add("barcodeType", barcodeType);
        add("barcodeEntry", barcodeEntry);
        add("isbn", isbn);
        add("asin", asin);

        processApiCall(altazo().api().offerApi().searchOffersForRetailers(params()), finished);
    }

    /**
     * Sends data for the caller's deviceId, not altazo().getDeviceId(), and routes it through the
     * batchUpdateOfferLocations API call.
     */
    public void performUpdateDevice(String deviceId, String data, IOnFinished<AltazoResponse> finished) {
        if (isRunning()) return;

        processCommonParams();
        add("deviceId", deviceId);
        add("accountId", accountId());
        add("data", data);

        processApiCall(altazo().api().offerApi().batchUpdateOfferLocations(params()), finished);
    }

    /**
     * Returns a new OfferUpdater bound to the same AltazoApiHelper, to be sent through the
     * two-argument overload.
     */
    public OfferUpdater performUpdateOffer() {
        return new OfferUpdater(altazoApiHelper);
    }

    /**
     * Sends only offerId, title, the offerLocations JSON and includeOfferLocations from updater.
     * No other updater value reaches the request, and it adds neither accountId nor deviceId.
     */
    public void performUpdateOffer(final OfferUpdater updater, final IOnFinished<RetailerOfferResponse> finished) {
        if (isRunning()) return;

        processCommonParams();
        add("offerId", updater.getOfferId());
        add("title", updater.getTitle());
        add("offerLocations", updater.getOfferLocationsJson());
        add("includeOfferLocations", updater.getIncludeOfferLocations());

        processApiCall(altazo().api().offerApi().updateOffer(params()), finished);
    }
}
