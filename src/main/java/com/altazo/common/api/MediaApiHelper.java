/*
 * Builds media offer requests for create, delete, get, search and update. Each method returns
 * early while isRunning() is true, which drops the call without invoking finished; otherwise it
 * runs processCommonParams, adds one key per argument and passes params() with the callback to the
 * matching mediaApi call via processApiCall. Create and update add the same long list of offer
 * fields in the same order; update differs only in first adding mediaId and offerLocations.
 * Several keys differ from their parameter names, so a search for a field must use the key string.
 */
package com.altazo.common.api;

import com.altazo.sdk.enums.BarCodeType;
import com.altazo.sdk.enums.ConditionType;
import com.altazo.sdk.enums.MediaType;
import com.altazo.sdk.enums.OfferApiMap;
import com.altazo.sdk.enums.OfferVisibility;
import com.altazo.sdk.enums.SpecialOfferType;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.MediaOfferSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.WrappedMediaOfferResponse;

import java.util.List;

public class MediaApiHelper extends BaseApiHelper {
    public MediaApiHelper(AltazoApiHelper api) {
        super(api);
    }

    /**
     * No argument is checked, converted or defaulted here. Each is forwarded as given under its
     * own key, and the callback receives a WrappedMediaOfferResponse.
     */
    public void performCreateMedia(List<Long> retailerLocationIds, String title, String subTitle, String details, String subDetails, String finePrint, BarCodeType barCodeType, String barCodeEntry, String externalRedeemOptions, String externalUrl, String ticketsRewardType, Long ticketsReward, Long activated, Long expires, Boolean noExpiration, Integer availableLimit, Integer availableLimitPerUser, Integer addedLimit, Integer viewLimit, Integer maxPrints, String ticketPriceType, Long ticketPrice, Double fullPrice, Double discountPrice, Boolean showRemaining, Boolean showRedeemed, Boolean replaced, Boolean featured, SpecialOfferType specialOfferType, OfferVisibility visibility, List<Long> categoryIds, List<Long> filterIds, Boolean active, Long barcodeAssetId, Long imageAssetId, Long imageAssetId1, Long imageAssetId2, Long imageAssetId3, Long imageAssetId4, Long imageAssetId5, String publisher, Long redeemableStart, Long redeemableEnd, ConditionType conditionType, String isbn, String asin, List<String> catalogNumbers, String parentalRating, Long availabilityDate, MediaType mediaType, Integer duration, String author, Long releaseDate, List<Long> collectionIds, String availability, String availabilitySummary, IOnFinished<WrappedMediaOfferResponse> finished) {
        if (isRunning()) return;

        // processCommonParams runs before any field key, as it does in every method of this class.
        processCommonParams();
        add("retailerLocationIds", retailerLocationIds);
        add("title", title);
        add("subTitle", subTitle);
        add("details", details);
        add("subDetails", subDetails);
        add("finePrint", finePrint);
        // The barCodeType parameter is sent under the lower-case key barcodeType, and barCodeEntry
        // below goes as barcodeEntry.
        add("barcodeType", barCodeType);
        add("barcodeEntry", barCodeEntry);
        add("externalRedeemOptions", externalRedeemOptions);
        add("externalUrl", externalUrl);
        add("ticketsRewardType", ticketsRewardType);
        add("ticketsReward", ticketsReward);
        // activated and expires are Long values passed through untouched, as are redeemableStart,
        // redeemableEnd, availabilityDate and releaseDate further down. No unit conversion happens
        // here.
        add("activated", activated);
        add("expires", expires);
        add("noExpiration", noExpiration);
        add("availableLimit", availableLimit);
        add("availableLimitPerUser", availableLimitPerUser);
        add("addedLimit", addedLimit);
        add("viewLimit", viewLimit);
        add("maxPrints", maxPrints);
        add("ticketPriceType", ticketPriceType);
        add("ticketPrice", ticketPrice);
        add("fullPrice", fullPrice);
        add("discountPrice", discountPrice);
        add("showRemaining", showRemaining);
        add("showRedeemed", showRedeemed);
        add("replaced", replaced);
        add("featured", featured);
        add("specialOfferType", specialOfferType);
        // The visibility argument goes out under offerVisibility, not visibility.
        add("offerVisibility", visibility);
        add("categoryIds", categoryIds);
        add("filterIds", filterIds);
        add("active", active);
        add("barcodeAssetId", barcodeAssetId);
        // Six image asset slots are sent, imageAssetId plus imageAssetId1 through imageAssetId5,
        // each under its own key rather than as one list.
        add("imageAssetId", imageAssetId);
        add("imageAssetId1", imageAssetId1);
        add("imageAssetId2", imageAssetId2);
        add("imageAssetId3", imageAssetId3);
        add("imageAssetId4", imageAssetId4);
        add("imageAssetId5", imageAssetId5);
        add("publisher", publisher);
        add("redeemableStart", redeemableStart);
        add("redeemableEnd", redeemableEnd);
        add("conditionType", conditionType);
        add("isbn", isbn);
        add("asin", asin);
        // catalogNumbers is a list of strings, unlike the Long id lists such as categoryIds and
        // collectionIds.
        add("catalogNumbers", catalogNumbers);
        add("parentalRating", parentalRating);
        add("availabilityDate", availabilityDate);
        add("mediaType", mediaType);
        add("duration", duration);
        add("author", author);
        add("releaseDate", releaseDate);
        add("collectionIds", collectionIds);
        add("availability", availability);
        add("availabilitySummary", availabilitySummary);

        processApiCall(altazo().api().mediaApi().createMedia(params()), finished);
    }

    /**
     * The id parameter is sent under the key mediaId, the same single key performGetMedia uses for
     * lookup.
     */
    public void performDeleteMedia(Long id, IOnFinished<AltazoResponse> finished) {
        if (isRunning()) return;

        processCommonParams();
        add("mediaId", id);

        processApiCall(altazo().api().mediaApi().deleteMedia(params()), finished);
    }

    /**
     * finished is declared final here but, as in the other methods, is only passed straight to
     * processApiCall.
     */
    public void performGetMedia(Long id, final IOnFinished<WrappedMediaOfferResponse> finished) {
        if (isRunning()) return;

        processCommonParams();
        add("mediaId", id);

        processApiCall(altazo().api().mediaApi().getMedia(params()), finished);
    }

    /**
     * The query argument is sent under keyword, and sortField takes an OfferApiMap value. Each of
     * the eight search arguments is added without a null check.
     */
    public void performSearchMedia(String query, Boolean activeOnly, List<Long> categoryIds, List<Long> filterIds, OfferApiMap sortField, Boolean descending, Integer start, Integer limit, IOnFinished<MediaOfferSearchResponse> finished) {
        if (isRunning()) return;

        processCommonParams();
        add("keyword", query);
        add("activeOnly", activeOnly);
        add("categoryIds", categoryIds);
        add("filterIds", filterIds);
        add("sortField", sortField);
        add("descending", descending);
        add("start", start);
        add("limit", limit);

        processApiCall(altazo().api().mediaApi().searchMedia(params()), finished);
    }

    /**
     * Update differs from create only in its first keys: mediaId names the record to change, and
     * selectedOfferLocations is sent under offerLocations. Every later key, and its order, matches
     * performCreateMedia, so a new offer field must be added to both methods to keep them
     * consistent.
     */
    public void performUpdateMedia(Long mediaId, List<Long> retailerLocationIds, String selectedOfferLocations, String title, String subTitle, String details, String subDetails, String finePrint, BarCodeType barCodeType, String barCodeEntry, String externalRedeemOptions, String externalUrl, String ticketsRewardType, Long ticketsReward, Long activated, Long expires, Boolean noExpiration, Integer availableLimit, Integer availableLimitPerUser, Integer addedLimit, Integer viewLimit, Integer maxPrints, String ticketPriceType, Long ticketPrice, Double fullPrice, Double discountPrice, Boolean showRemaining, Boolean showRedeemed, Boolean replaced, Boolean featured, SpecialOfferType specialOfferType, OfferVisibility visibility, List<Long> categoryIds, List<Long> filterIds, Boolean active, Long barcodeAssetId, Long imageAssetId, Long imageAssetId1, Long imageAssetId2, Long imageAssetId3, Long imageAssetId4, Long imageAssetId5, String publisher, Long redeemableStart, Long redeemableEnd, ConditionType conditionType, String isbn, String asin, List<String> catalogNumbers, String parentalRating, Long availabilityDate, MediaType mediaType, Integer duration, String author, Long releaseDate, List<Long> collectionIds, String availability, String availabilitySummary, IOnFinished<WrappedMediaOfferResponse> finished) {
        if (isRunning()) return;

        processCommonParams();
        add("mediaId", mediaId);
        add("retailerLocationIds", retailerLocationIds);
        // selectedOfferLocations is a single String sent alongside the retailerLocationIds list;
        // create sends no such key.
        add("offerLocations", selectedOfferLocations);
        add("title", title);
        add("subTitle", subTitle);
        add("details", details);
        add("subDetails", subDetails);
        add("finePrint", finePrint);
        add("barcodeType", barCodeType);
        add("barcodeEntry", barCodeEntry);
        add("externalRedeemOptions", externalRedeemOptions);
        add("externalUrl", externalUrl);
        add("ticketsRewardType", ticketsRewardType);
        add("ticketsReward", ticketsReward);
        add("activated", activated);
        add("expires", expires);
        add("noExpiration", noExpiration);
        add("availableLimit", availableLimit);
        add("availableLimitPerUser", availableLimitPerUser);
        add("addedLimit", addedLimit);
        add("viewLimit", viewLimit);
        add("maxPrints", maxPrints);
        add("ticketPriceType", ticketPriceType);
        add("ticketPrice", ticketPrice);
        add("fullPrice", fullPrice);
        add("discountPrice", discountPrice);
        add("showRemaining", showRemaining);
        add("showRedeemed", showRedeemed);
        add("replaced", replaced);
        add("featured", featured);
        add("specialOfferType", specialOfferType);
        add("offerVisibility", visibility);
        add("categoryIds", categoryIds);
        add("filterIds", filterIds);
        add("active", active);
        add("barcodeAssetId", barcodeAssetId);
        add("imageAssetId", imageAssetId);
        add("imageAssetId1", imageAssetId1);
        add("imageAssetId2", imageAssetId2);
        add("imageAssetId3", imageAssetId3);
        add("imageAssetId4", imageAssetId4);
        add("imageAssetId5", imageAssetId5);
        add("publisher", publisher);
        add("redeemableStart", redeemableStart);
        add("redeemableEnd", redeemableEnd);
        add("conditionType", conditionType);
        add("isbn", isbn);
        add("asin", asin);
        add("catalogNumbers", catalogNumbers);
        add("parentalRating", parentalRating);
        add("availabilityDate", availabilityDate);
        add("mediaType", mediaType);
        add("duration", duration);
        add("author", author);
        add("releaseDate", releaseDate);
        add("collectionIds", collectionIds);
        add("availability", availability);
        // availability and availabilitySummary are the last fields in both create and update, and
        // params() is read only after them.
        add("availabilitySummary", availabilitySummary);

        processApiCall(altazo().api().mediaApi().updateMedia(params()), finished);
    }
}
