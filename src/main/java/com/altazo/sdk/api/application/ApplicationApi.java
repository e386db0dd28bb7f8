/*
 * Exposes the server's application endpoints as typed call objects. Every public method hands the
 * caller's parameter map and flags to the inherited createCall, together with a fixed path under
 * /application, the POST request type and the response class to parse into. It also passes a
 * lambda that declares on a builder which keys the endpoint accepts, with their Java types and
 * modifiers such as required, list, default value or alternative key. The methods keep no fields
 * of their own and none calls another, so they can be used in any order. The only state they share
 * is the Altazo instance and TAG that the constructor sets.
 */
package com.altazo.sdk.api.application;

import android.location.Location;

import com.altazo.playfield.networkcore.support.TimedObjectHolder;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.ApiManager;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.AdSize;
import com.altazo.sdk.enums.ApplicationApiMap;
import com.altazo.sdk.enums.ModuleType;
import com.altazo.sdk.enums.PlatformType;
import com.altazo.sdk.enums.ScoringType;
import com.altazo.sdk.enums.TrilatProcessingType;
import com.altazo.sdk.responses.AccountListResponse;
import com.altazo.sdk.responses.ApplicationResponse;
import com.altazo.sdk.responses.ApplicationSearchResponse;
import com.altazo.sdk.responses.ApplicationShortSearchResponse;
import com.altazo.sdk.responses.PlacementSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.WrappedPlacementResponse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Api class for application
 */
public class ApplicationApi extends AltazoApi {

	/**
	 * Passes the Altazo instance up to AltazoApi, then overwrites the inherited TAG with this
	 * class's simple name, "ApplicationApi", so anything that reads TAG after construction sees
	 * that value.
	 */
	public ApplicationApi(Altazo sq){
		super(sq);
		TAG = ApplicationApi.class.getSimpleName();
	}

	/**
	 * Builds the call for /application/create and parses the reply as ApplicationResponse. The
	 * caller's params map and flags go through unchanged, and the lambda only declares the keys
	 * the builder knows about.
	 */
	public AltazoApiCall<ApplicationResponse> createApplication(Map<String, Object> params, Object... flags) {
		return createCall(this, params, ApiManager.xorDecode(""),
				"/application/create", RequestType.POST, ApplicationResponse.class,
				builder -> {
					builder.buildParam("deviceId", String.class);
					builder.buildParam("accountId", Long.class);
					// appName is the only key in this list marked isRequired; every other key is
					// declared without that modifier.
					builder.buildParam("appName", String.class).isRequired();
					builder.buildParam("about", String.class);
					builder.buildParam("bundleId", String.class);
					builder.buildParam("appIconAssetId", Long.class);
					builder.buildParam("appLogoAssetId", Long.class);
					builder.buildParam("facebookAppId", String.class);
					builder.buildParam("facebookAppSecret", String.class);
					builder.buildParam("googleApiKey", String.class);
					builder.buildParam("updateEULADate", Boolean.class);
					builder.buildParam("eulaVersion", String.class);
					builder.buildParam("landingPageUrl", String.class);
					builder.buildParam("showInActivities", Boolean.class);
					builder.buildParam("activityDescription", String.class);
					builder.buildParam("inviteWelcomeText", String.class);
					builder.buildParam("invitePageUrl", String.class);
					builder.buildParam("urlScheme", String.class);
					builder.buildParam("platforms", String.class);
					builder.buildParam("downloadUrls", String.class);
					// categoryIds is declared with Long as its element type and flagged with
					// isList, so it describes a collection of ids rather than a single Long.
					builder.buildParam("categoryIds", Long.class).isList();
					builder.buildParam("scoringType", ScoringType.class);
					builder.buildParam("hintCost", Integer.class);
					builder.buildParam("maxScore", Integer.class);
					builder.buildParam("ticketsPerPoint", Float.class);
					builder.buildParam("hasGameData", Boolean.class);
					builder.buildParam("publicNotifications", Boolean.class);
					builder.buildParam("useMatchingAlgorithm", Boolean.class);
					builder.buildParam("globalTickets", Boolean.class);
					builder.buildParam("buildVersion", Float.class);
					builder.buildParam("apiVersion", Float.class);
					// These placement-prefixed keys carry the same fields that
					// createApplicationPlacement declares without the prefix: name, description,
					// size, height, width and refreshInterval.
					builder.buildParam("placementName", String.class);
					builder.buildParam("placementDescription", String.class);
					builder.buildParam("placementSize", AdSize.class);
					builder.buildParam("placementHeight", Integer.class);
					builder.buildParam("placementWidth", Integer.class);
					builder.buildParam("placementRefreshInterval", Integer.class);
					builder.buildParam("createObjectStore", Boolean.class);
					builder.buildParam("publicContentApproval", Boolean.class);
					builder.buildParam("productionMode", Boolean.class);
					builder.buildParam("minimumSessionLength", Integer.class);
					builder.buildParam("sessionGapLength", Integer.class);
					builder.buildParam("localAdsEnabled", Boolean.class);
					builder.buildParam("", String.class);
					builder.buildParam("trilatProcessingType", TrilatProcessingType.class);
					builder.buildParam("maxSampleSize", Integer.class);
					builder.buildParam("minRSSI", Double.class);
					builder.buildParam("enableOutsideAdjustments", Boolean.class);
					// The declared default for modules is a one-element list holding
					// ModuleType.ALL. Declaring it with isList keeps the default's shape
					// consistent with a list-typed key.
					builder.buildParam("modules", ModuleType.class).isList().defaultValue(Arrays.asList(ModuleType.ALL));
					// The declared defaults in this block are authorizedCount 1, ipsFloor false,
					// and enableAPNSBadge and includeInReport both true.
					builder.buildParam("authorizedCount", Integer.class).defaultValue(1);
					builder.buildParam("authorizedServers", String.class);
					builder.buildParam("metaData", String.class);
					builder.buildParam("placementMetaData", String.class);
					builder.buildParam("ipsFloor", Boolean.class).defaultValue(false);
					builder.buildParam("enableAPNSBadge", Boolean.class).defaultValue(true);
					builder.buildParam("includeInReport", Boolean.class).defaultValue(true);
					builder.buildParam("defaultTimezone", String.class);
					return builder;
				}, flags);
	}

	/**
	 * Builds the call for /application/placement/create and parses the reply as
	 * WrappedPlacementResponse. Of the keys declared, appKey and size are the two marked
	 * isRequired; accountId and deviceId carry no modifier here.
	 */
	public AltazoApiCall<WrappedPlacementResponse> createApplicationPlacement(Map<String, Object> params, Object... flags) {
		return createCall(this, params, TimedObjectHolder.decodeString(""),
				"/application/placement/create", RequestType.POST, WrappedPlacementResponse.class,
				builder -> {
					builder.buildParam("accountId", Long.class);
					builder.buildParam("deviceId", String.class);
					builder.buildParam("appKey", String.class).isRequired();
					builder.buildParam("name", String.class);
					builder.buildParam("description", String.class);
					builder.buildParam("size", AdSize.class).isRequired();
					builder.buildParam("height", Integer.class);
					builder.buildParam("width", Integer.class);
					builder.buildParam("refreshInterval", Integer.class);

					return builder;
				}, flags);
	}

	/**
	 * Builds the call for /application/get. Neither appKey nor applicationId is marked required,
	 * and they are not tied to each other with orRequired.
	 */
	public AltazoApiCall<ApplicationResponse> getApplication(Map<String, Object> params, Object... flags) {
		return createCall(this, params, TimedObjectHolder.decodeString(""),
				"/application/get", RequestType.POST, ApplicationResponse.class,
				builder -> {
					builder.buildParam("appKey", String.class);
					builder.buildParam("applicationId", Long.class);
					return builder;
				}, flags);
	}

	/**
	 * Builds the call for /application/list and parses the reply as
	 * ApplicationShortSearchResponse. With an empty map, the declared defaults describe a first
	 * page: sortField UPDATED, descending true, start 0, limit 20, hasObjectStore false and
	 * activeOnly true.
	 */
	public AltazoApiCall<ApplicationShortSearchResponse> getApplicationList(Map<String, Object> params, Object... flags) {
		return createCall(this, params, ApiManager.xorDecode(""),
				"/application/list", RequestType.POST, ApplicationShortSearchResponse.class,
				builder -> {
					builder.buildParam("accountId", Long.class);
					builder.buildParam("keyword", String.class).alternativeKey("");
					// Unlike createApplication, which takes platforms as a String, this endpoint
					// declares platforms as a list of PlatformType values.
					builder.buildParam("platforms", PlatformType.class).isList();
					builder.buildParam("deviceIds", String.class).isList();
					builder.buildParam("deviceVersions", String.class).isList();
					builder.buildParam("categoryIds", Long.class).isList();
					builder.buildParam("sortField", ApplicationApiMap.class).defaultValue(ApplicationApiMap.UPDATED);
					builder.buildParam("", Boolean.class);
					builder.buildParam("publicNotifications", Boolean.class);
					builder.buildParam("filterBillable", Boolean.class);
					builder.buildParam("filterContentAdmin", Boolean.class);
					builder.buildParam("descending", Boolean.class).defaultValue(true);
					builder.buildParam("start", Integer.class).alternativeKey("").defaultValue(0);
					builder.buildParam("limit", Integer.class).alternativeKey("").defaultValue(20);
					builder.buildParam("applicationIds", Long.class).isList();
					builder.buildParam("hasObjectStore", Boolean.class).defaultValue(false);
					builder.buildParam("activeOnly", Boolean.class).defaultValue(true);
					return builder;
				}, flags);
	}

	/**
	 * Builds the call for /application/placement/get. placementId is required on its own, and
	 * deviceId and accountId form a pair.
	 */
	public AltazoApiCall<WrappedPlacementResponse> getApplicationPlacement(Map<String, Object> params, Object... flags) {
		return createCall(this, params, ApiManager.xorDecode(""),
				"/application/placement/get", RequestType.POST, WrappedPlacementResponse.class,
				builder -> {
					// deviceId and accountId are each marked isRequired with orRequired naming the
					// other, and the next line mirrors this one. Changing one of the pair without
					// the other makes the declaration asymmetric.
					builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
					builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
					builder.buildParam("placementId", Long.class).isRequired();

					return builder;
				}, flags);
	}

	/**
	 * Builds the call for /application/users and parses the reply as AccountListResponse. appKey
	 * is the single required key, and paging defaults are start 0 and limit 20.
	 */
	public AltazoApiCall<AccountListResponse> getApplicationUsers(Map<String, Object> params, Object... flags) {
		return createCall(this, params, ApiManager.xorDecode(""),
				"/application/users", RequestType.POST, AccountListResponse.class,
				builder -> {
					builder.buildParam("appKey", String.class).isRequired();
					builder.buildParam("keyword", String.class).alternativeKey("");
					// since is declared as a Long, as are start and limit below, whereas the other
					// list endpoints in this class type start and limit as Integer.
					builder.buildParam("since", Long.class);
					builder.buildParam("start", Long.class).alternativeKey("").defaultValue(0);
					builder.buildParam("limit", Long.class).alternativeKey("").defaultValue(20);
					return builder;
				}, flags);
	}

	/**
	 * Takes no params argument: it passes a fresh empty HashMap and a lambda that returns the
	 * builder untouched, so the /application/versions call declares no keys and only the flags
	 * vary.
	 */
	public AltazoApiCall<AltazoResponse> getApplicationVersions(Object... flags) {
		return createCall(this, new HashMap<>(), TimedObjectHolder.decodeString(""),
				"/application/versions", RequestType.POST, AltazoResponse.class,
				builder -> builder, flags);
	}

	/**
	 * Builds the call for /application/delete. Neither accountId nor appKey is marked required in
	 * this declaration.
	 */
	public AltazoApiCall<AltazoResponse> removeApplication(Map<String, Object> params, Object... flags) {
		return createCall(this, params, TimedObjectHolder.decodeString(""),
				"/application/delete", RequestType.POST, AltazoResponse.class,
				builder -> {
					builder.buildParam("accountId", Long.class);
					builder.buildParam("appKey", String.class);
					return builder;
				}, flags);
	}

	/**
	 * Builds the call for /application/placement/delete. placementId is the only required key;
	 * accountId and deviceId are plain optional keys here rather than an orRequired pair.
	 */
	public AltazoApiCall<AltazoResponse> removeApplicationPlacement(Map<String, Object> params, Object... flags) {
		return createCall(this, params, TimedObjectHolder.decodeString(""),
				"/application/placement/delete", RequestType.POST, AltazoResponse.class,
				builder -> {
					builder.buildParam("accountId", Long.class);
					builder.buildParam("deviceId", String.class);
					builder.buildParam("placementId", Long.class).isRequired();
					return builder;
				}, flags);
	}

	/**
	 * Builds the call for /application/placement/search and parses the reply as
	 * PlacementSearchResponse. appKey is required and accountId and deviceId are a mutual
	 * orRequired pair. The paging defaults are start 0 and limit 100, five times the limit of 20
	 * used by getApplicationList and getApplicationUsers.
	 */
	public AltazoApiCall<PlacementSearchResponse> searchApplicationPlacement(Map<String, Object> params, Object... flags) {
		return createCall(this, params, TimedObjectHolder.decodeString(""),
				"/application/placement/search", RequestType.POST, PlacementSearchResponse.class,
				builder -> {
					builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
					builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
					builder.buildParam("appKey", String.class).isRequired();
					builder.buildParam("start", Integer.class).defaultValue(0);
					builder.buildParam("limit", Integer.class).defaultValue(100);

					return builder;
				}, flags);
	}

	/**
	 * Builds the call for /application/search and parses the reply as ApplicationSearchResponse.
	 * Unlike getApplicationList, no key here has a default value or a required mark, so anything
	 * the caller omits is left undeclared-by-default.
	 */
	public AltazoApiCall<ApplicationSearchResponse> searchApplications(Map<String, Object> params, Object... flags) {
		return createCall(this, params, ApiManager.xorDecode(""),
				"/application/search", RequestType.POST, ApplicationSearchResponse.class,
				builder -> {
					builder.buildParam("accountId", Long.class);
					builder.buildParam("deviceId", String.class);
					// location is typed as android.location.Location, the only key in this class
					// declared with a platform object rather than a primitive wrapper, String or
					// enum.
					builder.buildParam("location", Location.class);
					builder.buildParam("keyword", String.class);
					// qSearchFields and sortField both use ApplicationApiMap, but only
					// qSearchFields is a list, so several fields can be named for matching while
					// sorting uses one.
					builder.buildParam("qSearchFields", ApplicationApiMap.class).isList();
					builder.buildParam("sortField", ApplicationApiMap.class);
					builder.buildParam("descending", Boolean.class);
					builder.buildParam("start", Integer.class);
					builder.buildParam("limit", Integer.class);
					builder.buildParam("", Boolean.class);
					builder.buildParam("publicNotifications", Boolean.class);
					builder.buildParam("activeOnly", Boolean.class);
					return builder;
				}, flags);
	}

	/**
	 * Builds the call for /application/update and parses the reply as ApplicationResponse. Its
	 * keys largely repeat createApplication's, with differences: appKey is required, accountId and
	 * deviceId form an orRequired pair, and active is added. The placement-prefixed keys,
	 * authorizedServers, placementMetaData and ipsFloor are absent here.
	 */
	public AltazoApiCall<ApplicationResponse> updateApplication(Map<String, Object> params, Object... flags) {
		return createCall(this, params, ApiManager.xorDecode(""),
				"/application/update", RequestType.POST, ApplicationResponse.class,
				builder -> {
					builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
					builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
					builder.buildParam("appKey", String.class).isRequired();
					builder.buildParam("appName", String.class);
					builder.buildParam("about", String.class);
					builder.buildParam("bundleId", String.class);
					builder.buildParam("appIconAssetId", Long.class);
					builder.buildParam("appLogoAssetId", Long.class);
					builder.buildParam("facebookAppId", String.class);
					builder.buildParam("facebookAppSecret", String.class);
					builder.buildParam("googleApiKey", String.class);
					builder.buildParam("updateEULADate", Boolean.class);
					builder.buildParam("eulaVersion", String.class);
					builder.buildParam("landingPageUrl", String.class);
					builder.buildParam("showInActivities", Boolean.class);
					builder.buildParam("activityDescription", String.class);
					builder.buildParam("inviteWelcomeText", String.class);
					builder.buildParam("invitePageUrl", String.class);
					builder.buildParam("urlScheme", String.class);
					builder.buildParam("platforms", String.class);
					builder.buildParam("downloadUrls", String.class);
					builder.buildParam("categoryIds", Long.class).isList();
					builder.buildParam("scoringType", ScoringType.class);
					builder.buildParam("hintCost", Integer.class);
					builder.buildParam("maxScore", Integer.class);
					builder.buildParam("ticketsPerPoint", Float.class);
					builder.buildParam("hasGameData", Boolean.class);
					builder.buildParam("publicNotifications", Boolean.class);
					builder.buildParam("useMatchingAlgorithm", Boolean.class);
					builder.buildParam("globalTickets", Boolean.class);
					builder.buildParam("buildVersion", Float.class);
					// active appears only in the update declarations of this class: here and in
					// updateApplicationActive.
					builder.buildParam("active", Boolean.class);
					builder.buildParam("apiVersion", Float.class);
					builder.buildParam("createObjectStore", Boolean.class);
					builder.buildParam("publicContentApproval", Boolean.class);
					builder.buildParam("productionMode", Boolean.class);
					builder.buildParam("minimumSessionLength", Integer.class);
					builder.buildParam("sessionGapLength", Integer.class);
					builder.buildParam("localAdsEnabled", Boolean.class);
					builder.buildParam("", String.class);
					builder.buildParam("trilatProcessingType", TrilatProcessingType.class);
					builder.buildParam("maxSampleSize", Integer.class);
					builder.buildParam("minRSSI", Double.class);
					builder.buildParam("enableOutsideAdjustments", Boolean.class);
					// These defaults match createApplication's: modules is a one-element list of
					// ModuleType.ALL, authorizedCount is 1, and enableAPNSBadge and
					// includeInReport are true.
					builder.buildParam("modules", ModuleType.class).isList().defaultValue(Arrays.asList(ModuleType.ALL));
					builder.buildParam("authorizedCount", Integer.class).defaultValue(1);
					builder.buildParam("metaData", String.class);
					builder.buildParam("enableAPNSBadge", Boolean.class).defaultValue(true);
					builder.buildParam("includeInReport", Boolean.class).defaultValue(true);
					builder.buildParam("defaultTimezone", String.class);
					return builder;
				}, flags);
	}

	/**
	 * Builds the call for /application/active. All three keys are required, and accountId has no
	 * deviceId alternative, unlike updateApplication.
	 */
	public AltazoApiCall<AltazoResponse> updateApplicationActive(Map<String, Object> params, Object... flags) {
		return createCall(this, params, TimedObjectHolder.decodeString(""),
				"/application/active", RequestType.POST, AltazoResponse.class,
				builder -> {
					builder.buildParam("accountId", Long.class).isRequired();
					builder.buildParam("appKey", String.class).isRequired();
					builder.buildParam("active", Boolean.class).isRequired();

					return builder;
				}, flags);
	}

	/**
	 * Builds the call for /application/placement/update. No key in this declaration is marked
	 * required, including placementId, which getApplicationPlacement and
	 * removeApplicationPlacement both mark isRequired.
	 */
	public AltazoApiCall<WrappedPlacementResponse> updateApplicationPlacement(Map<String, Object> params, Object... flags) {
		return createCall(this, params, TimedObjectHolder.decodeString(""),
				"/application/placement/update", RequestType.POST, WrappedPlacementResponse.class,
				builder -> {
					builder.buildParam("accountId", Long.class);
					builder.buildParam("deviceId", String.class);
					builder.buildParam("placementId", Long.class);
					builder.buildParam("name", String.class);
					builder.buildParam("description", String.class);
					builder.buildParam("size", AdSize.class);
					builder.buildParam("height", Integer.class);
					builder.buildParam("width", Integer.class);
					builder.buildParam("refreshInterval", Integer.class);

					return builder;
				}, flags);
	}

	/**
	 * Builds the call for /application/certificate/create with the generic AltazoResponse as the
	 * parsed reply. appKey is required, and accountId and deviceId are plain optional keys.
	 */
	public AltazoApiCall<AltazoResponse> uploadApplicationCertificate(Map<String, Object> params, Object... flags) {
		return createCall(this, params, ApiManager.xorDecode(""),
				"/application/certificate/create", RequestType.POST, AltazoResponse.class,
				builder -> {
					builder.buildParam("accountId", Long.class);
					builder.buildParam("deviceId", String.class);
					builder.buildParam("appKey", String.class).isRequired();
					// certificate is declared as a String but flagged with isFileUpload. It is the
					// only key in this class with that modifier.
					builder.buildParam("certificate", String.class).isFileUpload();

					return builder;
				}, flags);
	}
}
