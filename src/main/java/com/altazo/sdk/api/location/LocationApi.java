package com.altazo.sdk.api.location;

import android.location.Location;

import com.altazo.playfield.networkcore.PFLogListener;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.helpers.StringHelper;
import com.altazo.sdk.responses.LocationSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.WrappedGeoPointResponse;

import java.util.Map;

/**
 * Developer API that controls location related settings
 */
public class LocationApi extends AltazoApi {

    public LocationApi(Altazo altazo) {
        super(altazo);

        TAG = "LocationApi";
    }

    /**
     * <p>
     * Caches trilateration data.
     * </p><br>
     * <b>Supported parameters are:</b>
     * <ul><li><code>udid</code> <i>String</i> (required)</li>
     * <li><code>sourceTime</code> <i>Long</i> (optional)</li>
     * <li><code>minimumSampleSize</code> <i>Integer</i> (optional)</li>
     * <li><code>data</code> <i>String</i> (required)(or dataFile)</li>
     * <li><code>dataFile</code> <i>String</i> (required)(or data) - uploaded as a file</li></ul>
     * <p>
     *
     * Place your parameters in the params map, optionally a callback object may be provided.
     * <br><br>
     * The return object is as follows:
     * <ul>
     *     <li>{@link AltazoResponse}</li>
     * </ul>
     *
     * @param params    {@link Map} of parameters
     * @param callback  optional callback objects
     */
    public AltazoApiCall<AltazoResponse> cacheTrilaterationData (Map<String, Object> params, Object ... callback) {
        return createCall(
                this,
                params,
                StringHelper.xorDecode(""),
                "/location/trilaterate/cache",
                RequestType.POST,
                AltazoResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("udid", String.class).isRequired();
                    paramBuilder.buildParam("sourceTime", Long.class);
                    paramBuilder.buildParam("minimumSampleSize", Integer.class);
                    paramBuilder.buildParam("data", String.class).isRequired().orRequired("dataFile");
                    paramBuilder.buildParam("dataFile", String.class).isRequired().orRequired("data").isFileUpload();
                    return paramBuilder;
                },
                callback);
    }

    /**
     * <p>
     * Submits a trilateration cache request as the request body.
     * </p><br>
     * <b>Supported parameters are:</b>
     * <ul><li><code>trilatCacheRequest</code> <i>String</i> (required) - sent as the request body</li>
     * <li><code>_compressRequest_</code> <i>Boolean</i> (optional) - compression indicator</li></ul>
     * <p>
     *
     * Place your parameters in the params map, optionally a callback object may be provided.
     * <br><br>
     * The return object is as follows:
     * <ul>
     *     <li>{@link AltazoResponse}</li>
     * </ul>
     *
     * @param params    {@link Map} of parameters
     * @param callback  optional callback objects
     */
    public AltazoApiCall<AltazoResponse> cacheTrilaterationDataSubmit (Map<String, Object> params, Object ... callback) {
        return createCall(
                this,
                params,
                PFLogListener.flipXorChars(""),
                "/location/trilaterate/cache/submit",
                RequestType.POST,
                AltazoResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("trilatCacheRequest", String.class).isRequired().isBody(PFLogListener.flipXorChars(""));
                    paramBuilder.buildParam("_compressRequest_", Boolean.class).isCompressionIndicator();
                    return paramBuilder;
                },
                callback);
    }

    /**
     * <p>
     * Gets a location by trilateration.
     * </p><br>
     * <b>Supported parameters are:</b>
     * <ul><li><code>accountId</code> <i>Long</i> (optional)</li>
     * <li><code>location</code> <i>Location</i> (optional)</li>
     * <li><code>latitude</code> <i>Double</i> (optional)</li>
     * <li><code>longitude</code> <i>Double</i> (optional)</li>
     * <li><code>data</code> <i>String</i> (optional)</li>
     * <li><code>floorPlanData</code> <i>String</i> (optional)</li>
     * <li><code>exclusionsAssetId</code> <i>Long</i> (optional)</li>
     * <li><code>responseFilters</code> <i>String</i> (optional)</li></ul>
     * <p>
     *
     * Place your parameters in the params map, optionally a callback object may be provided.
     * <br><br>
     * The return object is as follows:
     * <ul>
     *     <li>{@link WrappedGeoPointResponse}</li>
     * </ul>
     *
     * @param params    {@link Map} of parameters
     * @param callback  optional callback objects
     */
    public AltazoApiCall<WrappedGeoPointResponse> getLocationByTrilateration (Map<String, Object> params, Object ... callback) {
        return createCall(
                this,
                params,
                StringHelper.xorDecode(""),
                "/account/location/trilaterate",
                RequestType.POST,
                WrappedGeoPointResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("location", Location.class);
                    paramBuilder.buildParam("latitude", Double.class);
                    paramBuilder.buildParam("longitude", Double.class);
                    paramBuilder.buildParam("data", String.class);
                    paramBuilder.buildParam("floorPlanData", String.class);
                    paramBuilder.buildParam("exclusionsAssetId", Long.class);
                    paramBuilder.buildParam("responseFilters", String.class);
                    return paramBuilder;
                },
                callback);
    }

    /**
     * <p>
     * Searches locations.
     * </p><br>
     * <b>Supported parameters are:</b>
     * <ul><li><code>deviceId</code> <i>String</i> (optional)</li>
     * <li><code>accountId</code> <i>Long</i> (optional)</li>
     * <li><code>currentLocation</code> <i>Location</i> (optional)</li>
     * <li><code>currentLatitude</code> <i>Double</i> (optional)</li>
     * <li><code>currentLongitude</code> <i>Double</i> (optional)</li>
     * <li><code>query</code> <i>String</i> (optional)</li>
     * <li><code>zipCode</code> <i>String</i> (optional)</li>
     * <li><code>selectedMapLocation</code> <i>Location</i> (optional)</li>
     * <li><code>selectedMapLatitude</code> <i>Double</i> (optional)</li>
     * <li><code>selectedMapLongitude</code> <i>Double</i> (optional)</li>
     * <li><code>searchRange</code> <i>Double</i> (default: 5.0) (optional)</li>
     * <li><code>useGeocode</code> <i>Boolean</i> (default: false) (optional)</li>
     * <li><code>start</code> <i>Integer</i> (default: 0) (optional)</li>
     * <li><code>limit</code> <i>Integer</i> (default: 20) (optional)</li></ul>
     * <p>
     *
     * Place your parameters in the params map, optionally a callback object may be provided.
     * <br><br>
     * The return object is as follows:
     * <ul>
     *     <li>{@link LocationSearchResponse}</li>
     * </ul>
     *
     * @param params    {@link Map} of parameters
     * @param callback  optional callback objects
     */
    public AltazoApiCall<LocationSearchResponse> searchLocations (Map<String, Object> params, Object ... callback) {
        return createCall(
                this,
                params,
                StringHelper.xorDecode(""),
                "/location/search",
                RequestType.POST,
                LocationSearchResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("currentLocation", Location.class);
                    paramBuilder.buildParam("currentLatitude", Double.class).alternativeKey("currentlatitude");
                    paramBuilder.buildParam("currentLongitude", Double.class).alternativeKey("currentlongitude");
                    paramBuilder.buildParam("query", String.class);
                    paramBuilder.buildParam("zipCode", String.class).alternativeKey("zipcode");
                    paramBuilder.buildParam("selectedMapLocation", Location.class);
                    paramBuilder.buildParam("selectedMapLatitude", Double.class).alternativeKey("selectedMaplatitude");
                    paramBuilder.buildParam("selectedMapLongitude", Double.class).alternativeKey("selectedMaplongitude");
                    paramBuilder.buildParam("searchRange", Double.class).defaultValue(5.0);
                    paramBuilder.buildParam("useGeocode", Boolean.class).defaultValue(Boolean.FALSE);
                    paramBuilder.buildParam("start", Integer.class).defaultValue(0).alternativeKey("");
                    paramBuilder.buildParam("limit", Integer.class).defaultValue(20).alternativeKey("");
                    return paramBuilder;
                },
                callback);
    }

    /**
     * <p>
     * Creates a location.
     * </p><br>
     * <b>Supported parameters are:</b>
     * <ul><li><code>location</code> <i>String</i> (required) - sent as the request body</li></ul>
     * <p>
     *
     * Place your parameters in the params map, optionally a callback object may be provided.
     * <br><br>
     * The return object is as follows:
     * <ul>
     *     <li>{@link com.altazo.sdk.data.Location}</li>
     * </ul>
     *
     * @param params    {@link Map} of parameters
     * @param callback  optional callback objects
     */
    public AltazoApiCall<com.altazo.sdk.data.Location> create (Map<String, Object> params, Object ... callback) {
        return createCall(
                this,
                params,
                PFLogListener.flipXorChars(""),
                "/location",
                RequestType.POST,
                com.altazo.sdk.data.Location.class,
                paramBuilder -> {
                    paramBuilder.buildParam("location", String.class).isRequired().isBody(PFLogListener.flipXorChars(""));
                    return paramBuilder;
                },
                callback);
    }

    /**
     * <p>
     * Updates a location with a PUT request.
     * </p><br>
     * <b>Supported parameters are:</b>
     * <ul><li><code>location</code> <i>String</i> (required) - sent as the request body</li></ul>
     * <p>
     *
     * Place your parameters in the params map, optionally a callback object may be provided.
     * <br><br>
     * The return object is as follows:
     * <ul>
     *     <li>{@link com.altazo.sdk.data.Location}</li>
     * </ul>
     *
     * @param params    {@link Map} of parameters
     * @param callback  optional callback objects
     */
    public AltazoApiCall<com.altazo.sdk.data.Location> update (Map<String, Object> params, Object ... callback) {
        return createCall(
                this,
                params,
                PFLogListener.flipXorChars(""),
                // the path is a fixed prefix followed by a value taken from the params
                new StringBuilder().insert(0, StringHelper.xorDecode("")).append(params.get("")).toString(),
                RequestType.PUT,
                com.altazo.sdk.data.Location.class,
                paramBuilder -> {
                    paramBuilder.buildParam("location", String.class).isRequired().isBody(StringHelper.xorDecode(""));
                    return paramBuilder;
                },
                callback);
    }
}
