package com.altazo.sdk.api.offers;

import android.location.Location;

import com.altazo.playfield.networkcore.support.bluetoothle.BluetoothLESettings;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.ParamBuilder;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.ResponseFormat;
import com.altazo.sdk.enums.RetailerApiMap;
import com.altazo.sdk.enums.Visibility;
import com.altazo.sdk.responses.AccountLoginResponse;
import com.altazo.sdk.responses.RetailerSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.WrappedRetailerFullResponse;
import com.altazo.utils.CancelableCallable;

import java.util.Map;

public class RetailerApi extends AltazoApi {

	public RetailerApi(Altazo altazo) {
		super(altazo);
		TAG = RetailerApi.class.getSimpleName();
	}

	
	/**
	 * Authenticate a Retailer Merchant
	 * <p>Required Parameters: (username and password)
	 * @param parameters
	 * <ul>
	 * <li><b>username:</b> The username for the retailer login (String)
	 * <li><b>password:</b> The password for the retailer login  (String)
	 * <li><b>deviceId:</b> The device setting ANDROID_ID (String)
	 * <li><b>location:</b> A device location instance (Location)
	 * <li><b>latitude:</b> A latitude location value (Double)
	 * <li><b>longitude:</b> A longitude location value (Double)
	 * <li><b>appKey:</b> The client app key (String)
	 * </ul>
 	 * @return Accepts a Altazo Callback instance to handle the AccountLoginResponse
	 * @see com.altazo.sdk.callbacks.AltazoCallback
	 * @see com.altazo.sdk.callbacks.AccountLoginCallback
	 * @see com.altazo.sdk.responses.AccountLoginResponse
	 */
	public AltazoApiCall<AccountLoginResponse> retailerLogin(Map<String, Object> parameters, Object... methodsAndOptions) {
		return createCall(this, parameters, BluetoothLESettings.decode(""), "/retailer/login",
				RequestType.POST, AccountLoginResponse.class,
				new ParamBuilderListener() {

					@Override
					public ParamBuilder onSetupParams(ParamBuilder builder) {
						builder.buildParam("username", String.class).isRequired();
						builder.buildParam("password", String.class).isRequired();
						builder.buildParam("deviceId", String.class);
						builder.buildParam("location", Location.class);
						builder.buildParam("latitude", Double.class);
						builder.buildParam("longitude", Double.class);
						builder.buildParam("appKey", String.class);
						return builder;
					}
					
				}, methodsAndOptions);
	}

	
	
	/**
	 * Create a Retailer Business
	 * <p>Required Parameters: (name, streetAddress, city, state, postalCode, businessPhone)
	 * @param parameters
	 * <ul>
	 * <li><b>deviceId:</b> The device setting ANDROID_ID (String)
	 * <li><b>accountId:</b> A valid Altazo account id (Long)
	 * <li><b>name:</b> (Required)The name of the retailer business (String)
	 * <li><b>streetAddress:</b> (Required) The street address for the retailer business (String)
	 * <li><b>streetAddress2:</b> The optional second line of the street address for the retailer business (String)
	 * <li><b>city:</b> (Required) The city name for the retailer business (String)
	 * <li><b>state:</b> (Required) The state name for the retailer business (String)
	 * <li><b>postalCode:</b> (Required) The postal or zip code for the retailer business (String)
	 * <li><b>businessPhone:</b> (Required) The customer service landline phone number (String)
	 * <li><b>businessPhoneExt:</b> The optional phone number extension for the retailer business (String)
	 * <li><b>website:</b> The business URL (String)
	 * <li><b>facebookUrl:</b> The facebook profile url (String)
	 * <li><b>twitterUrl:</b> The twitter profile url (String)
	 * <li><b>logo:</b> The file path location of the business logo (String)
	 * <li><b>logoAssetId:</b> The Altazo assetId of the business logo (Long)
	 * <li><b>picture1:</b> The file path location of the picture1 (String)
	 * <li><b>picture2:</b> The file path location of the picture2 (String)
	 * <li><b>categoryIds:</b> A comma separated set of category Ids (List<Long>)
	 * <li><b>filterIds:</b> A comma separated set of filter Ids (List<Long>)  
	 * <li><b>location:</b> A device location instance (Location)
	 * <li><b>latitude:</b> A latitude location value (Double)
	 * <li><b>longitude:</b> A longitude location value (Double)
	 * <li><b>metaData:</b> A JSON string of the object  (String)
	 * <li><b>searchTags:</b> A comma separated set of keywords that a user may perform a keyword search for on this object (String)
	 * <li><b>visibility:</b> The visibility level of the object (Visibility)
	 * <li><b>createDefaultLocation:</b> create a default retailer location (Boolean)
	 * <li><b>responseFormat:</b> The date format for the response (ResponseFormat)
 	 * </ul>
	 * @return Accepts a Altazo Callback instance to handle the WrappedRetailerFullResponse
	 * @see com.altazo.sdk.callbacks.AltazoCallback
	 * @see com.altazo.sdk.callbacks.RetailerFullCallback
	 * @see com.altazo.sdk.responses.WrappedRetailerFullResponse
	 */	
	public AltazoApiCall<WrappedRetailerFullResponse> createRetailer(Map<String, Object> parameters, Object... methodsAndOptions) {
		return createCall(this, parameters, BluetoothLESettings.decode(""), "/retailer/create",
				RequestType.POST, WrappedRetailerFullResponse.class,
				new ParamBuilderListener() {
					
					@Override
					public ParamBuilder onSetupParams(ParamBuilder builder) {
						builder.buildParam("deviceId", String.class);
						builder.buildParam("accountId", Long.class);
						builder.buildParam("name", String.class).isRequired();
						builder.buildParam("streetAddress", String.class).isRequired();
						builder.buildParam("streetAddress2", String.class);
						builder.buildParam("city", String.class).isRequired();
						builder.buildParam("state", String.class).isRequired();
						builder.buildParam("postalCode", String.class).isRequired();
						builder.buildParam("businessPhone", String.class).isRequired();
						builder.buildParam("businessPhoneExt", String.class);
						builder.buildParam("website", String.class);
						builder.buildParam("facebookUrl", String.class);
						builder.buildParam("twitterUrl", String.class);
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
						builder.buildParam("metaData", String.class);
						builder.buildParam("searchTags", String.class);
						builder.buildParam("visibility", Visibility.class);
						builder.buildParam("createDefaultLocation", Boolean.class);
						builder.buildParam("responseFormat", ResponseFormat.class);
						return builder;
					}
				}, methodsAndOptions);
		
	}

		
	/**
	 * Get a retailer business
	 * <p>Required Parameters: (retailerId)
	 * @param parameters
	 * <ul>
	 * <li><b>deviceId:</b> The device setting ANDROID_ID (String)
	 * <li><b>accountId:</b> A valid Altazo account id (Long)
	 * <li><b>retailerId:</b> A valid retailer id (Long)
	 * <li><b>includeCounts:</b> Return object counts in the response (Boolean)
 	 * </ul>
	 * @return Accepts a Altazo Callback instance to handle the WrappedRetailerFullResponse
	 * @see com.altazo.sdk.callbacks.AltazoCallback
	 * @see com.altazo.sdk.callbacks.RetailerFullCallback
	 * @see com.altazo.sdk.responses.WrappedRetailerFullResponse
	 */	
	public AltazoApiCall<WrappedRetailerFullResponse> getRetailer(Map<String, Object> parameters, Object... methodsAndOptions) {
		return createCall(this, parameters, BluetoothLESettings.decode(""), "/retailer/get",
				RequestType.POST, WrappedRetailerFullResponse.class,
				new ParamBuilderListener() {
					
					@Override
					public ParamBuilder onSetupParams(ParamBuilder builder) {
						builder.buildParam("deviceId", String.class);
						builder.buildParam("accountId", Long.class);
						builder.buildParam("retailerId", Long.class).isRequired();
						builder.buildParam("includeCounts", Boolean.class);
						return builder;
					}
				}, methodsAndOptions);
		
	}
	
	
		
	/**
	 * Update a retailer business
	 * <p>Required Parameters: (retailerId)
	 * @param parameters
	 * <ul>
	 * <li><b>deviceId:</b> The device setting ANDROID_ID (String)
	 * <li><b>accountId:</b> A valid Altazo account id (Long)
	 * <li><b>retailerId:</b> (Required)A valid retailer id (Long)
	 * <li><b>name:</b> The name of the retailer business (String)
	 * <li><b>streetAddress:</b> The street address for the retailer business (String)
	 * <li><b>streetAddress2:</b> The optional second line of the street address for the retailer business (String)
	 * <li><b>city:</b> The city name for the retailer business (String)
	 * <li><b>state:</b> The state name for the retailer business (String)
	 * <li><b>postalCode:</b> The postal or zip code for the retailer business (String)
	 * <li><b>businessPhone:</b> E164 dialing plan phone number (String)
	 * <li><b>businessPhoneExt:</b> The optional phone number extension for the retailer business (String)
	 * <li><b>website:</b> The business URL (String)
	 * <li><b>email:</b> The business email address  (String)
	 * <li><b>facebookUrl:</b> The facebook profile url (String)
	 * <li><b>twitterUrl:</b> The twitter profile url (String)
	 * <li><b>logo:</b> The file path location of the business logo (String)
	 * <li><b>logoAssetId:</b> The Altazo assetId of the business logo (Long)
	 * <li><b>picture1:</b> The file path location of the picture1 (String)
	 * <li><b>picture2:</b> The file path location of the picture2 (String)
	 * <li><b>categoryIds:</b> A comma separated set of category Ids (List<Long>)
	 * <li><b>categoryIdsToAdd:</b> A comma separated set of category Ids (List<Long>)
         * <li><b>categoryIdsToRemove:</b> A comma separated set of category Ids (List<Long>)
	 * <li><b>filterIds:</b> A comma separated set of filter Ids (List<Long>)  
	 * <li><b>location:</b> A device location instance (Location)
	 * <li><b>latitude:</b> A latitude location value (Double)
	 * <li><b>longitude:</b> A longitude location value (Double)
	 * <li><b>metaData:</b> A JSON string of the object  (String)
	 * <li><b>searchTags:</b> A comma separated set of keywords that a user may perform a keyword search for on this object (String)
 	 * <li><b>visibility:</b> The visibility level of the object (Visibility)
	 * <li><b>active:</b> To Enable or Disable a retailer business (Boolean)
	 * <li><b>responseFormat:</b> The date format for the response (ResponseFormat)
 	 * </ul>
	 * @return Accepts a Altazo Callback instance to handle the WrappedRetailerFullResponse
	 * @see com.altazo.sdk.callbacks.AltazoCallback
	 * @see com.altazo.sdk.callbacks.RetailerFullCallback
	 * @see com.altazo.sdk.responses.WrappedRetailerFullResponse
	 */	
	public AltazoApiCall<WrappedRetailerFullResponse> updateRetailer(Map<String, Object> parameters, Object... methodsAndOptions) {
		return createCall(this, parameters, CancelableCallable.decode(""), "/retailer/update",
				RequestType.POST, WrappedRetailerFullResponse.class,
				new ParamBuilderListener() {
					
					@Override
					public ParamBuilder onSetupParams(ParamBuilder builder) {
						builder.buildParam("deviceId", String.class);
						builder.buildParam("accountId", Long.class);
						builder.buildParam("retailerId", Long.class).isRequired();
						builder.buildParam("name", String.class);
						builder.buildParam("streetAddress", String.class);
                                                builder.buildParam("streetAddress2", String.class);
						builder.buildParam("city", String.class);
						builder.buildParam("state", String.class);
						builder.buildParam("postalCode", String.class);
						builder.buildParam("businessPhone", String.class);
						builder.buildParam("businessPhoneExt", String.class);
						builder.buildParam("website", String.class);
                                                builder.buildParam("email", String.class);
						builder.buildParam("facebookUrl", String.class);
						builder.buildParam("twitterUrl", String.class);
						builder.buildParam("logo", String.class).isFileUpload();
						builder.buildParam("logoAssetId", Long.class);
						builder.buildParam("picture1", String.class).isFileUpload();
						builder.buildParam("", Long.class);
						builder.buildParam("picture2", String.class).isFileUpload();
						builder.buildParam("", Long.class);
						builder.buildParam("categoryIds", Long.class).isList();
						builder.buildParam("categoryIdsToAdd", Long.class).isList();
						builder.buildParam("categoryIdsToRemove", Long.class).isList();
						builder.buildParam("filterIds", Long.class).isList();
						builder.buildParam("location", Location.class);
						builder.buildParam("latitude", Double.class);
						builder.buildParam("longitude", Double.class);
						builder.buildParam("metaData", String.class);
						builder.buildParam("searchTags", String.class);
						builder.buildParam("visibility", Visibility.class);
						builder.buildParam("active", Boolean.class);
						builder.buildParam("responseFormat", ResponseFormat.class);
						return builder;
					}
				}, methodsAndOptions);
		
	}

	
	/**
	 * Delete a retailer business
	 * @param parameters
	 * <ul>
	 * <li><b>deviceId:</b> The device setting ANDROID_ID (String)
	 * <li><b>accountId:</b> A valid Altazo account id (Long)
	 * <li><b>retailerId:</b> A valid retailer id (Long)
 	 * </ul>
	 * @return Accepts a Altazo Callback instance to handle the AltazoResponse
	 * @see com.altazo.sdk.callbacks.AltazoCallback
	 * @see com.altazo.sdk.callbacks.AltazoGarbageCallback
	 * @see com.altazo.sdk.responses.AltazoResponse
	 */		
	public AltazoApiCall<AltazoResponse> removeRetailer(Map<String, Object> parameters, Object... methodsAndOptions) {
		return createCall(this, parameters, CancelableCallable.decode(""), "/retailer/delete",
				RequestType.POST, AltazoResponse.class,
				new ParamBuilderListener() {
					
					@Override
					public ParamBuilder onSetupParams(ParamBuilder builder) {
						builder.buildParam("deviceId", String.class);
						builder.buildParam("accountId", Long.class);
						builder.buildParam("retailerId", Long.class);
						return builder;
					}
				}, methodsAndOptions);
		
	}
	
	
	/**
	 * Gets a retailer business based on a search criteria.
	 * <p>Required Parameters: (deviceId OR accountId)
	 * @param parameters
	 * <ul>
	 * <li><b>deviceId:</b> The device setting ANDROID_ID (String)
	 * <li><b>accountId:</b> A valid Altazo account id (Long)
         * <li><b>keyword:</b> A name of the retailer (String)
	 * <li><b>categoryIds:</b> A comma separated set of category Ids (List<Long>)
	 * <li><b>filterIds:</b> A comma separated set of filter Ids (List<Long>)  
	 * <li><b>visibility:</b> The visibility level of the object (Visibility) [PRIVATE]
         * <li><b>sortField:</b> The field to sort the search result by (RetailerApiMap) [NAME]
	 * <li><b>descending:</b> The response for is descending mode (Boolean) [false]
	 * <li><b>start:</b> (Optional) The starting index location in a sorted result (Integer) [0]
	 * <li><b>limit:</b> (Optional) The number of records to return in the result (Integer) [20]
         * <li><b>activeOnly:</b> Return only active, registered retailers (Boolean) [false]
 	 * </ul>
	 * @return Accepts a Altazo Callback instance to handle the RetailerSearchResponse
	 * @see com.altazo.sdk.callbacks.AltazoCallback
	 * @see com.altazo.sdk.callbacks.RetailerSearchCallback
	 * @see com.altazo.sdk.responses.RetailerSearchResponse
	 */	
	public AltazoApiCall<RetailerSearchResponse> searchRetailers(Map<String, Object> parameters, Object... methodsAndOptions) {
		return createCall(this, parameters, CancelableCallable.decode(""),
				"/retailer/search", RequestType.POST,
				RetailerSearchResponse.class, new ParamBuilderListener() {

					@Override
					public ParamBuilder onSetupParams(ParamBuilder builder) {
                                                builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                                                builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
                                                builder.buildParam("keyword", String.class);
                                                builder.buildParam("categoryIds", Long.class).isList();
                                                builder.buildParam("filterIds", Long.class).isList();
                                                builder.buildParam("visibility", Visibility.class).defaultValue(Visibility.PRIVATE);
                                                builder.buildParam("sortField", RetailerApiMap.class).defaultValue(RetailerApiMap.NAME);
                                                builder.buildParam("descending", Boolean.class).defaultValue(Boolean.FALSE);
                                                builder.buildParam("start", Integer.class).defaultValue(0);
                                                builder.buildParam("limit", Integer.class).defaultValue(20);
                                                builder.buildParam("activeOnly", Boolean.class).defaultValue(Boolean.FALSE);
                                                return builder;
                                        }
				}, methodsAndOptions);
	}
	
	
}
