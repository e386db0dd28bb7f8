package com.altazo.sdk.api.offers;

import android.location.Location;

import com.altazo.playfield.networkcore.PFLog;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.ParamBuilder;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.comparators.DistanceComparator;
import com.altazo.sdk.enums.DistanceUnit;
import com.altazo.sdk.enums.PaymentMethodProvider;
import com.altazo.sdk.enums.ResponseFormat;
import com.altazo.sdk.enums.ResponseIncludes;
import com.altazo.sdk.enums.RetailerLocationApiMap;
import com.altazo.sdk.enums.RetailerSortFilter;
import com.altazo.sdk.responses.RetailerLocationSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.WrappedRetailerLocationResponse;

import java.util.Arrays;
import java.util.Map;

public class RetailerLocationApi extends AltazoApi {

    
    public RetailerLocationApi(Altazo altazo) {
        super(altazo);
        TAG = RetailerLocationApi.class.getSimpleName();
    }


    
    /**
     * Indexed search for RetailerLocations
     * @param parameters
     * <ul>
     * <li><b>keyword:</b>(Optional) The search criteria (String) 
     * <li><b>start:</b> (Optional) The starting index location in a sorted result (Integer) [0]
     * <li><b>limit:</b> (Optional) The number of records to return in the result (Integer) [10]
     * <li><b>hasOffers:</b> (Optional) Return location with advertised offers (Boolean) [true]
     * <li><b>categories:</b> (Optional) A comma separated set of category Ids (List<Long>)
     * <li><b>filters:</b> (Optional) A comma separated set of filter Ids (List<Long>)
     * <li><b>sortField:</b> The field to sort the search result by (RetailerSortFilter) [RETAILER_LOCATION_NAME]
     * <li><b>returnRetailer:</b> The flag to return retailer details with this search (Boolean)
     * <li><b>returnAssets:</b> The flag to return assets with this search (Boolean)
     * <li><b>returnOffers:</b> The flag to return offers with this search (Boolean)
     * <li><b>returnCategories:</b> The flag to return categories with this search (Boolean)
     * <li><b>returnFilters:</b> The flag to return filters with this search (Boolean)
     * <li><b>returnQrCode:</b> The flag to return the qrcode of this search (Boolean)
     * 
     * </ul>
     * @return Accepts a Altazo Callback instance to handle the RetailerLocationSearchResponse
     * @see com.altazo.sdk.callbacks.AltazoCallback
     * @see com.altazo.sdk.callbacks.RetailerLocationSearchCallback
     * @see com.altazo.sdk.responses.RetailerLocationSearchResponse
     */
    public AltazoApiCall<RetailerLocationSearchResponse> searchRetailerLocationsIndexed(Map<String, Object> parameters, Object... methodsAndOptions) {

        return createCall(this, parameters, PFLog.decode(""), "/retailer/locations/search", RequestType.POST, RetailerLocationSearchResponse.class, new ParamBuilderListener() {

            @Override
            public ParamBuilder onSetupParams(ParamBuilder builder) {
                builder.buildParam("start", Integer.class).defaultValue(0);
                builder.buildParam("limit", Integer.class).defaultValue(10);
                builder.buildParam("hasOffers", Boolean.class).defaultValue(Boolean.TRUE);
                builder.buildParam("categories", Long.class).isList();
                builder.buildParam("filters", Long.class).isList();
                builder.buildParam("sortField", RetailerSortFilter.class).defaultValue(RetailerSortFilter.RETAILER_LOCATION_NAME);
                builder.buildParam("keyword", String.class);
                builder.buildParam("", String.class);
                builder.buildParam("returnRetailer", Boolean.class).defaultValue(Boolean.TRUE);
                builder.buildParam("returnAssets", Boolean.class).defaultValue(Boolean.TRUE);
                builder.buildParam("returnOffers", Boolean.class).defaultValue(Boolean.FALSE);
                builder.buildParam("returnCategories", Boolean.class).defaultValue(Boolean.TRUE);
                builder.buildParam("returnFilters", Boolean.class).defaultValue(Boolean.TRUE);
                builder.buildParam("returnQrCode", Boolean.class).defaultValue(Boolean.TRUE);
                return builder;
            }
        }, methodsAndOptions);
    }

    
    
    
        /**
     * Indexed search for RetailerLocations by distance range
     * <p>Required Parameters: (location OR latitude, longitude)
     * @param parameters
     * <ul>
     * <li><b>latitude:</b> The location latitude coordinate (Double) [Required]
     * <li><b>longitude:</b> The location longitude coordinate (Double) [Required]
     * <li><b>address:</b> An address that describes the current location (String)
     * <li><b>searchRange:</b> Distance (in miles or kilometers as per the unit) from search point (e.g,10) (Double) [5.0]
     * <li><b>start:</b> (Optional) The starting index location in a sorted result (Integer) [0]
     * <li><b>limit:</b> (Optional) The number of records to return in the result (Integer) [10]
     * <li><b>hasOffers:</b> (Optional) Return location with advertised offers (Boolean) [true]
     * <li><b>categories:</b> (Optional) A comma separated set of category Ids (List<Long>)
     * <li><b>filters:</b> (Optional) A comma separated set of filter Ids (List<Long>)
     * <li><b>sortField:</b> The field to sort the search result by (RetailerSortFilter) [RETAILER_LOCATION_NAME]
     * <li><b>distanceUnit:</b> The units of distance when searching for locations (DistanceUnit) [MILES]
     * <li><b>returnFavorited:</b> The flag to return favorite details with this search (Boolean) [false]
     * <li><b>returnRetailer:</b> The flag to return retailer details with this search (Boolean)
     * <li><b>returnAssets:</b> The flag to return assets with this search (Boolean)
     * <li><b>returnOffers:</b> The flag to return offers with this search (Boolean)
     * <li><b>returnCategories:</b> The flag to return categories with this search (Boolean)
     * <li><b>returnFilters:</b> The flag to return filters with this search (Boolean)
     * <li><b>returnQrCode:</b> The flag to return the qrcode of this search (Boolean)
     * 
     * </ul>
     * @return Accepts a Altazo Callback instance to handle the RetailerLocationSearchResponse
     * @see com.altazo.sdk.callbacks.AltazoCallback
     * @see com.altazo.sdk.callbacks.RetailerLocationSearchCallback
     * @see com.altazo.sdk.responses.RetailerLocationSearchResponse
     */
    public AltazoApiCall<RetailerLocationSearchResponse> searchRetailerLocationsByRangeIndexed(Map<String, Object> parameters, Object... methodsAndOptions) {

        return createCall(this, parameters, DistanceComparator.decode(""), "/retailer/locations/distancesearch", RequestType.POST, RetailerLocationSearchResponse.class, new ParamBuilderListener() {

            @Override
            public ParamBuilder onSetupParams(ParamBuilder builder) {
                builder.buildParam("location", Location.class).isRequired().orRequired("latitude","longitude");
                builder.buildParam("latitude", Double.class).isRequired().orRequired("location");
                builder.buildParam("longitude", Double.class).isRequired().orRequired("location");
                builder.buildParam("address", String.class);
                builder.buildParam("searchRange", Double.class).defaultValue(5.0d);
                builder.buildParam("start", Integer.class).defaultValue(0);
                builder.buildParam("limit", Integer.class).defaultValue(10);
                builder.buildParam("hasOffers", Boolean.class).defaultValue(Boolean.TRUE);
                builder.buildParam("categories", Long.class).isList();
                builder.buildParam("filters", Long.class).isList();
                builder.buildParam("sortField", RetailerSortFilter.class).defaultValue(RetailerSortFilter.RETAILER_LOCATION_NAME);
                builder.buildParam("keyword", String.class);
                builder.buildParam("distanceUnit",DistanceUnit.class).defaultValue(DistanceUnit.MILES);
                builder.buildParam("returnFavorited",Boolean.class).defaultValue(Boolean.FALSE);
                builder.buildParam("returnRetailer", Boolean.class).defaultValue(Boolean.TRUE);
                builder.buildParam("returnAssets", Boolean.class).defaultValue(Boolean.TRUE);
                builder.buildParam("returnOffers", Boolean.class).defaultValue(Boolean.FALSE);
                builder.buildParam("returnCategories", Boolean.class).defaultValue(Boolean.TRUE);
                builder.buildParam("returnFilters", Boolean.class).defaultValue(Boolean.TRUE);
                builder.buildParam("returnQrCode", Boolean.class).defaultValue(Boolean.TRUE);
                return builder;
            }
        }, methodsAndOptions);
    }
    
    
    

    /**
     * Consumer get retailer location details
     * <p>Required Parameters: (retailerLocationId)
     * @param parameters
     * <ul>
     * <li><b>deviceId:</b> The device setting ANDROID_ID (String)
     * <li><b>accountId:</b> A valid Altazo account id (Long)
     * <li><b>retailerLocationId:</b> A valid retailer location id (Long)
     * </ul>
     * @return Accepts a Altazo Callback instance to handle the WrappedRetailerLocationResponse
     * @see com.altazo.sdk.callbacks.AltazoCallback
     * @see com.altazo.sdk.callbacks.RetailerLocationCallback
     * @see com.altazo.sdk.responses.WrappedRetailerLocationResponse
     */
    public AltazoApiCall<WrappedRetailerLocationResponse> getRetailerLocationConsumer(Map<String, Object> parameters, Object... methodsAndOptions) {
        return createCall(this, parameters, PFLog.decode(""), "/location/get", RequestType.POST, WrappedRetailerLocationResponse.class, new ParamBuilderListener() {

            @Override
            public ParamBuilder onSetupParams(ParamBuilder builder) {
                builder.buildParam("deviceId", String.class);
                builder.buildParam("accountId", Long.class);
                builder.buildParam("retailerLocationId", Long.class).isRequired();
                
                return builder;
            }
        }, methodsAndOptions);
    }

    
    /**
     * Add a retailer location
     * <p>Required Parameters: (deviceId OR accountId), (appKey, name)
     * @param parameters
     * <ul>
     * <li><b>deviceId:</b> The device setting ANDROID_ID (String)
     * <li><b>accountId:</b> A valid Altazo account id (Long)
     * <li><b>appKey:</b> The client app key (String) [Required]
     * <li><b>name:</b> (Required)The name of the retailer business (String)
     * <li><b>streetAddress:</b> The street address for the retailer business (String)
     * <li><b>streetAddress2:</b> The optional second line of the street address for the retailer business (String)
     * <li><b>city:</b> The city name for the retailer business (String)
     * <li><b>state:</b> The state name for the retailer business (String)
     * <li><b>postalCode:</b> The postal or zip code for the retailer business (String)
     * <li><b>country:</b> Optional name of the country used in geo-coding address location services. eg. USA, CAN (String)
     * <li><b>businessPhone:</b> The customer service landline phone number (String)
     * <li><b>businessPhoneExt:</b> The optional phone number extension for the retailer business (String)
     * <li><b>website:</b> The business URL (String)
     * <li><b>email:</b> The business email address  (String)
     * <li><b>detailsHeader:</b> The content of the headline (String)
     * <li><b>detailsBody:</b> The content of the details (String)
     * <li><b>hours:</b> The content of the hours (String)
     * <li><b>logoAssetId:</b> The Altazo assetId of the business logo (Long)
     * <li><b>categoryIds:</b> A comma separated set of category Ids (List<Long>)
     * <li><b>filterIds:</b> A comma separated set of filter Ids (List<Long>)  
     * <li><b>metaData:</b> A JSON string of the object  (String)
     * <li><b>publicLocation:</b> The flag to make a retailer location as public, default: private (Boolean)
     * <li><b>active:</b> To Enable or Disable a retailer business (Boolean)
     * <li><b>location:</b> A device location instance (Location)
     * <li><b>latitude:</b> The location latitude coordinate (Double)
     * <li><b>longitude:</b> The location longitude coordinate (Double)
     *
     * </ul>
     * @return Accepts a Altazo Callback instance to handle the WrappedRetailerLocationResponse
     * @see com.altazo.sdk.callbacks.AltazoCallback
     * @see com.altazo.sdk.callbacks.RetailerLocationCallback
     * @see com.altazo.sdk.responses.WrappedRetailerLocationResponse
     */
    public AltazoApiCall<WrappedRetailerLocationResponse> createRetailerLocationConsumer(Map<String, Object> parameters, Object... methodsAndOptions) {

        return createCall(this, parameters, DistanceComparator.decode(""), "/location/create", RequestType.POST, WrappedRetailerLocationResponse.class, new ParamBuilderListener() {

            @Override
            public ParamBuilder onSetupParams(ParamBuilder builder) {
                builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
                builder.buildParam("appKey", String.class).isRequired();
                builder.buildParam("name", String.class).isRequired();
                builder.buildParam("streetAddress", String.class);
                builder.buildParam("streetAddress2", String.class);
                builder.buildParam("city", String.class);
                builder.buildParam("state", String.class);
                builder.buildParam("postalCode", String.class);
                builder.buildParam("country", String.class);
                builder.buildParam("businessPhone", String.class);
                builder.buildParam("businessPhoneExt", String.class);
                builder.buildParam("website", String.class);
                builder.buildParam("email", String.class);
                builder.buildParam("detailsHeader", String.class);
                builder.buildParam("detailsBody", String.class);
                builder.buildParam("hours", String.class);
                builder.buildParam("logoAssetId", Long.class);
                builder.buildParam("", Long.class);
                builder.buildParam("", Long.class);
                builder.buildParam("categoryIds", Long.class).isList();
                builder.buildParam("filterIds", Long.class).isList();
                builder.buildParam("metaData", String.class);
                builder.buildParam("publicLocation", Boolean.class).defaultValue(Boolean.FALSE);
                builder.buildParam("active", Boolean.class);
                builder.buildParam("location", Location.class);
                builder.buildParam("latitude", Double.class);
                builder.buildParam("longitude", Double.class);
                            
                return builder;
            }
        }, methodsAndOptions);
    }
    
    
    
    
    
    /**
     * Gets a retailer location based on a search criteria.
     * <p>Required Parameters: ((deviceId OR AccountId))
     * @param parameters
     * <ul>
     * <li><b>deviceId:</b> The device setting ANDROID_ID (String)
     * <li><b>accountId:</b> A valid Altazo account id (Long)
     * <li><b>keyword:</b> A name of the retailer (String)
     * <li><b>retailerIds:</b> A comma separated set of retailer Ids (List<Long>)  
     * <li><b>sortField:</b> The field to sort the search result by (RetailerLocationApiMap) [NAME]
     * <li><b>descending:</b> The response for is descending mode (Boolean) [false]
     * <li><b>start:</b> (Optional) The starting index location in a sorted result (Integer)
     * <li><b>limit:</b> (Optional) The number of records to return in the result (Integer)
     * <li><b>activeOnly:</b> Return only active, registered retailers (Boolean)
     * <li><b>showPublicLocations:</b> Include public locations within the result (Boolean)
     * </ul>
     * @return Accepts a Altazo Callback instance to handle the RetailerLocationSearchResponse
     * @see com.altazo.sdk.callbacks.AltazoCallback
     * @see com.altazo.sdk.callbacks.RetailerLocationSearchCallback
     * @see com.altazo.sdk.responses.RetailerLocationSearchResponse
     */
    public AltazoApiCall<RetailerLocationSearchResponse> searchRetailerLocations(Map<String, Object> parameters, Object... methodsAndOptions) {

        return createCall(this, parameters, DistanceComparator.decode(""), "/retailer/location/search", RequestType.POST, RetailerLocationSearchResponse.class, new ParamBuilderListener() {

            @Override
            public ParamBuilder onSetupParams(ParamBuilder builder) {
                builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");                
                builder.buildParam("keyword", String.class).alternativeKey("");
                builder.buildParam("retailerIds", Long.class).isList();
                builder.buildParam("sortField", RetailerLocationApiMap.class).defaultValue(RetailerLocationApiMap.NAME);
                builder.buildParam("descending", Boolean.class).defaultValue(Boolean.FALSE);
                builder.buildParam("start", Integer.class).defaultValue(0).alternativeKey(""); 
                builder.buildParam("limit", Integer.class).defaultValue(20).alternativeKey(""); 
                builder.buildParam("showPublicLocations", Boolean.class).defaultValue(Boolean.FALSE);
                builder.buildParam("activeOnly", Boolean.class).defaultValue(Boolean.FALSE);
                return builder;
            }
        }, methodsAndOptions);
    }
   
    
    /**
     * Get a retailer location
     * <p>Required Parameters: (deviceId OR accountId), (retailerLocationId)
     * @param parameters
     * <ul>
     * <li><b>deviceId:</b> The device setting ANDROID_ID (String)
     * <li><b>accountId:</b> A valid Altazo account id (Long)
     * <li><b>retailerLocationId:</b> A valid retailer location id (Long)
     * <li><b>retailerLocationToken:</b> A valid retailer location token (String)
     * </ul>
     * @return Accepts a Altazo Callback instance to handle the WrappedRetailerLocationResponse
     * @see com.altazo.sdk.callbacks.AltazoCallback
     * @see com.altazo.sdk.callbacks.RetailerLocationCallback
     * @see com.altazo.sdk.responses.WrappedRetailerLocationResponse
     */
    public AltazoApiCall<WrappedRetailerLocationResponse> getRetailerLocation(Map<String, Object> parameters, Object... methodsAndOptions) {
        return createCall(this, parameters, PFLog.decode(""), "/retailer/location/get", RequestType.POST, WrappedRetailerLocationResponse.class, new ParamBuilderListener() {

            @Override
            public ParamBuilder onSetupParams(ParamBuilder builder) {
                builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
                builder.buildParam("retailerLocationId", Long.class).isRequired();
                builder.buildParam("retailerLocationToken", String.class);
                return builder;
            }
        }, methodsAndOptions);
    }

    /**
     * Create a retailer location
     * <p>Required Parameters: (deviceId OR accountId), (retailerId, name, streetAddress, city, state, postalCode)
     * @param parameters
     * <ul>
     * <li><b>deviceId:</b> The device setting ANDROID_ID (String)
     * <li><b>accountId:</b> A valid Altazo account id (Long)
     * <li><b>retailerId:</b> A valid retailer id (Long)
     * <li><b>name:</b> The name of the retailer business (String)
     * <li><b>streetAddress:</b> The street address for the retailer business (String)
     * <li><b>streetAddress2:</b> The optional second line of the street address for the retailer business (String)
     * <li><b>city:</b> The city name for the retailer business (String)
     * <li><b>state:</b> The state name for the retailer business (String)
     * <li><b>postalCode:</b> The postal or zip code for the retailer business (String)
     * <li><b>country:</b> The name of the country (String)
     * <li><b>businessPhone:</b> E164 dialing plan phone number (String)
     * <li><b>businessPhoneExt:</b> The optional phone number extension for the retailer business (String)
     * <li><b>website:</b> The business URL (String)
     * <li><b>email:</b> The business email address  (String)
     * <li><b>logo:</b> The file path location of the business logo (String)
     * <li><b>logoAssetId:</b> The Altazo assetId of the business logo (Long)
     * <li><b>picture1:</b> The file path location of the picture1 (String)
     * <li><b>picture2:</b> The file path location of the picture2 (String)
     * <li><b>categoryIds:</b> A comma separated set of category Ids (List<Long>)
     * <li><b>filterIds:</b> A comma separated set of filter Ids (List<Long>)  
     * <li><b>location:</b> A device location instance (Location)
     * <li><b>latitude:</b> A latitude location value (Double)
     * <li><b>longitude:</b> A longitude location value (Double)
     * <li><b>building:</b> The name of the building where the location is found (String)
     * <li><b>googlePlaceId:</b> The google place identifier (String)
     * <li><b>internalId:</b> The internal merchant identifier (String)
     * <li><b>metaData:</b> A JSON string of the object  (String)
     * <li><b>paymentProvider:</b> Identifier for the payment method provider (PaymentMethodProvider)
     * <li><b>active:</b> To Enable or Disable a retailer business (Boolean)
     * <li><b>publicLocation:</b> Create a public location, else private location (Boolean) [false]
     * <li><b>responseFormat:</b> The date format for the response (ResponseFormat)
     * <li><b>responseIncludes:</b> The flags to return retailer details with this search (ResponseIncludes, [RETAILER, ASSETS, OFFERS, CATEGORIES, FILTERS, QRCODE])
     * </ul>
     * @return Accepts a Altazo Callback instance to handle the WrappedRetailerLocationResponse
     * @see com.altazo.sdk.callbacks.AltazoCallback
     * @see com.altazo.sdk.callbacks.RetailerLocationCallback
     * @see com.altazo.sdk.responses.WrappedRetailerLocationResponse
     */
    public AltazoApiCall<WrappedRetailerLocationResponse> createRetailerLocation(Map<String, Object> parameters, Object... methodsAndOptions) {

        return createCall(this, parameters, DistanceComparator.decode(""), "/retailer/location/create", RequestType.POST, WrappedRetailerLocationResponse.class, new ParamBuilderListener() {

            @Override
            public ParamBuilder onSetupParams(ParamBuilder builder) {
                builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
                builder.buildParam("retailerId", Long.class).isRequired();
                builder.buildParam("name", String.class).isRequired();
                builder.buildParam("streetAddress", String.class).isRequired();
                builder.buildParam("streetAddress2", String.class);
                builder.buildParam("city", String.class).isRequired();
                builder.buildParam("state", String.class).isRequired();
                builder.buildParam("postalCode", String.class).isRequired();
    
                builder.buildParam("country", String.class);
                builder.buildParam("businessPhone", String.class);
                builder.buildParam("businessPhoneExt", String.class);
                builder.buildParam("website", String.class);
                builder.buildParam("email", String.class);
                builder.buildParam("internalId", String.class);
                builder.buildParam("detailsHeader", String.class);
                builder.buildParam("detailsBody", String.class);
                builder.buildParam("hours", String.class);
                builder.buildParam("logo", String.class).isFileUpload();
                builder.buildParam("logoAssetId", Long.class);
                builder.buildParam("picture1", String.class).isFileUpload();
                builder.buildParam("", Long.class);
                builder.buildParam("picture2", String.class).isFileUpload();
                builder.buildParam("", Long.class);
                builder.buildParam("categoryIds", Long.class).isList();
                builder.buildParam("filterIds", Long.class).isList();
                builder.buildParam("location", Location.class);
                builder.buildParam("latitude", Double.class);
                builder.buildParam("longitude", Double.class);
                builder.buildParam("building", String.class);
                builder.buildParam("googlePlaceId", String.class);
                builder.buildParam("", String.class);
                builder.buildParam("metaData", String.class);
                builder.buildParam("paymentProvider", PaymentMethodProvider.class);
                builder.buildParam("active", Boolean.class);
                builder.buildParam("publicLocation", Boolean.class).defaultValue(Boolean.FALSE);
                builder.buildParam("responseFormat", ResponseFormat.class).defaultValue(ResponseFormat.JSON);
                builder.buildParam("responseIncludes", ResponseIncludes.class).isList().defaultValue(Arrays.asList(ResponseIncludes.RETAILER,
                ResponseIncludes.ASSETS,
                ResponseIncludes.OFFERS,
                ResponseIncludes.CATEGORIES,
                ResponseIncludes.FILTERS,
                ResponseIncludes.QRCODE
                ));
                
                return builder;
            }
        }, methodsAndOptions);
    }

    /**
     * Update a retailer location
     * <p>Required Parameters: (deviceId OR accountId), (retailerLocationId, name, streetAddress, city, state, postalCode)
     * @param parameters
     * <ul>
     * <li><b>deviceId:</b> The device setting ANDROID_ID (String)
     * <li><b>accountId:</b> A valid Altazo account id (Long)
     * <li><b>retailerLocationId:</b> The location id of the retailer location (Long)
     * <li><b>name:</b> The name of the retailer business (String)
     * <li><b>streetAddress:</b> The street address for the retailer business (String)
     * <li><b>streetAddress2:</b> The optional second line of the street address for the retailer business (String)
     * <li><b>city:</b> The city name for the retailer business (String)
     * <li><b>state:</b> The state name for the retailer business (String)
     * <li><b>postalCode:</b> The postal or zip code for the retailer business (String)
     * <li><b>country:</b> The name of the country (String)
     * <li><b>businessPhone:</b> E164 dialing plan phone number (String)
     * <li><b>businessPhoneExt:</b> The optional phone number extension for the retailer business (String)
     * <li><b>website:</b> The business URL (String)
     * <li><b>email:</b> The business email address  (String)
     * <li><b>logo:</b> The file path location of the business logo (String)
     * <li><b>logoAssetId:</b> The Altazo assetId of the business logo (Long)
     * <li><b>picture1:</b> The file path location of the picture1 (String)
     * <li><b>picture2:</b> The file path location of the picture2 (String)
     * <li><b>categoryIds:</b> A comma separated set of category Ids (List<Long>)
     * <li><b>filterIds:</b> A comma separated set of filter Ids (List<Long>)  
     * <li><b>location:</b> A device location instance (Location)
     * <li><b>latitude:</b> A latitude location value (Double)
     * <li><b>longitude:</b> A longitude location value (Double)
     * <li><b>building:</b> The name of the building where the location is found (String)
     * <li><b>googlePlaceId:</b> The google place identifier (String)
     * <li><b>internalId:</b> The internal merchant identifier (String)
     * <li><b>metaData:</b> A JSON string of the object  (String)
     * <li><b>paymentProvider:</b> Identifier for the payment method provider (PaymentMethodProvider)
     * <li><b>active:</b> To Enable or Disable a retailer business (Boolean)
     * <li><b>publicLocation:</b> The flag to make a retailer location as public [true or false] (Boolean) [false]
     * <li><b>responseFormat:</b> The date format for the response (ResponseFormat)
     * </ul>
     * @return Accepts a Altazo Callback instance to handle the WrappedRetailerLocationResponse
     * @see com.altazo.sdk.callbacks.AltazoCallback
     * @see com.altazo.sdk.callbacks.RetailerLocationCallback
     * @see com.altazo.sdk.responses.WrappedRetailerLocationResponse
     */
    public AltazoApiCall<WrappedRetailerLocationResponse> updateRetailerLocation(Map<String, Object> parameters, Object... methodsAndOptions) {

        return createCall(this, parameters, PFLog.decode(""), "/retailer/location/update", RequestType.POST, WrappedRetailerLocationResponse.class, new ParamBuilderListener() {

            @Override
            public ParamBuilder onSetupParams(ParamBuilder builder) {
                builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
                builder.buildParam("retailerLocationId", Long.class).isRequired();
                builder.buildParam("name", String.class).isRequired();
                builder.buildParam("streetAddress", String.class).isRequired();
                builder.buildParam("streetAddress2", String.class);
                builder.buildParam("city", String.class).isRequired();
                builder.buildParam("state", String.class).isRequired();
                builder.buildParam("postalCode", String.class).isRequired();
                builder.buildParam("country", String.class);
                builder.buildParam("businessPhone", String.class);
                builder.buildParam("businessPhoneExt", String.class);
                builder.buildParam("website", String.class);
                builder.buildParam("email", String.class);
                builder.buildParam("internalId", String.class);
                builder.buildParam("detailsHeader", String.class);
                builder.buildParam("detailsBody", String.class);
                builder.buildParam("hours", String.class);
                builder.buildParam("logo", String.class).isFileUpload();
                builder.buildParam("logoAssetId", Long.class);
                builder.buildParam("picture1", String.class).isFileUpload();
                builder.buildParam("", Long.class);
                builder.buildParam("picture2", String.class).isFileUpload();
                builder.buildParam("", Long.class);
                builder.buildParam("categoryIds", Long.class).isList();
                builder.buildParam("filterIds", Long.class).isList();
                builder.buildParam("location", Location.class);
                builder.buildParam("latitude", Double.class);
                builder.buildParam("longitude", Double.class);
                builder.buildParam("building", String.class);
                builder.buildParam("googlePlaceId", String.class);
                builder.buildParam("", String.class);
                builder.buildParam("metaData", String.class);
                builder.buildParam("paymentProvider", PaymentMethodProvider.class);
                builder.buildParam("active", Boolean.class);
                builder.buildParam("publicLocation", Boolean.class).defaultValue(Boolean.FALSE);
                builder.buildParam("responseFormat", ResponseFormat.class).defaultValue(ResponseFormat.JSON);
                return builder;
            }
        }, methodsAndOptions);
    }

    /**
     * Delete a retailer location
     * <p>Required Parameters: (deviceId OR accountId)
     * @param parameters
     * <ul>
     * <li><b>deviceId:</b> The device setting ANDROID_ID (String)
     * <li><b>accountId:</b> A valid Altazo account id (Long)
     * <li><b>retailerLocationId:</b> A valid retailer location Ids (Long)
     * </ul>
     * @return Accepts a Altazo Callback instance to handle the AltazoResponse
     * @see com.altazo.sdk.callbacks.AltazoCallback
     * @see com.altazo.sdk.callbacks.AltazoGarbageCallback
     * @see com.altazo.sdk.responses.AltazoResponse
     */
    public AltazoApiCall<AltazoResponse> removeRetailerLocation(Map<String, Object> parameters, Object... methodsAndOptions) {

        return createCall(this, parameters, DistanceComparator.decode(""), "/retailer/location/delete", RequestType.POST, AltazoResponse.class, new ParamBuilderListener() {

            @Override
            public ParamBuilder onSetupParams(ParamBuilder builder) {
                builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
                builder.buildParam("retailerLocationId", Long.class);
                return builder;
            }
        }, methodsAndOptions);
    }
}
