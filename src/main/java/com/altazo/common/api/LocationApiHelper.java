/*
 * Wraps the location endpoints: trilateration caching in three request shapes, lookup by
 * trilateration, and location create, search and update. Every method returns early while
 * isRunning() is true; otherwise it calls processCommonParams, adds its own keys and passes
 * params() with the caller's callback to a locationApi call through processApiCall. SDK Location
 * objects travel as one Gson JSON string, while the search sends Android Location values directly.
 */
package com.altazo.common.api;

import com.altazo.sdk.data.Location;
import com.altazo.sdk.data.TrilatCacheRequest;
import com.altazo.sdk.data.TrilatCacheSample;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.LocationSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.WrappedGeoPointResponse;

import java.util.List;

public class LocationApiHelper extends BaseApiHelper {
    public LocationApiHelper(AltazoApiHelper api) {
        super(api);
    }

    /**
     * Sends the samples as a raw string under data. performCacheTrilaterationDataMultipart reaches
     * the same cacheTrilaterationData endpoint but carries the samples as bytes instead.
     */
    public void performCacheTrilaterationData(String udid, long sourceTime, int minimumSampleSize, String data, IOnFinished<AltazoResponse> finished) {
        if (isRunning()) return;

        processCommonParams();
        add("udid", udid);
        add("sourceTime", sourceTime);
        add("minimumSampleSize", minimumSampleSize);
        add("data", data);

        processApiCall(altazo().api().locationApi().cacheTrilaterationData(params()), finished);
    }

    public void performCacheTrilaterationDataMultipart(String udid, long sourceTime, int minimumSampleSize, byte[] fileBytes, IOnFinished<AltazoResponse> finished) {
        if (isRunning()) return;

        processCommonParams();
        add("udid", udid);
        add("sourceTime", sourceTime);
        add("minimumSampleSize", minimumSampleSize);
        // The dataFile value is a fixed marker string. The actual content goes as bytes under
        // dataFileBytes, and dataFileContentType declares it as JSON.
        add("dataFile", "including");
        add("dataFileBytes", fileBytes);
        add("dataFileContentType", "application/json");

        processApiCall(altazo().api().locationApi().cacheTrilaterationData(params()), finished);
    }

    /**
     * Unlike the two methods above, this one packs the fields into one TrilatCacheRequest and
     * serializes it to JSON. It sends that JSON to the separate submit endpoint together with the
     * _compressRequest_ flag.
     */
    public void performCacheTrilaterationDataSubmit(String udid, long sourceTime, int minimumSampleSize, List<TrilatCacheSample> samples, boolean compressRequest, IOnFinished<AltazoResponse> finished) {
        if (isRunning()) return;

        TrilatCacheRequest request = new TrilatCacheRequest();
        request.setMinimumSampleSize(minimumSampleSize);
        request.setSourceTime(sourceTime);
        request.setUdid(udid);
        request.setSamples(samples);

        processCommonParams();
        add("trilatCacheRequest", altazo().getGson().toJson(request, TrilatCacheRequest.class));
        add("_compressRequest_", compressRequest);

        processApiCall(altazo().api().locationApi().cacheTrilaterationDataSubmit(params()), finished);
    }

    public void performCreateLocation(Location location, IOnFinished<Location> finished) {
        if (isRunning()) return;

        processCommonParams();
        add("location", altazo().getGson().toJson(location, Location.class));

        processApiCall(altazo().api().locationApi().create(params()), finished);
    }

    public void performGetLocationByTrilateration(String sample, IOnFinished<WrappedGeoPointResponse> finished) {
        if (isRunning()) return;

        processCommonParams();
        add("accountId", accountId());
        add("data", sample);
        processApiCall(altazo().api().locationApi().getLocationByTrilateration(params()), finished);
    }

    /**
     * Both Location parameters are fully qualified because this file imports the SDK Location
     * class, which has the same simple name.
     */
    public void performSearchLocations(android.location.Location location, String keyword, String zipCode, android.location.Location mapLocation, Double range, Boolean useGeoCode, Integer start, Integer limit, IOnFinished<LocationSearchResponse> finished) {
        if (isRunning()) return;

        processCommonParams();
        add("accountId", accountId());
        add("deviceId", altazo().getDeviceId());
        add("currentLocation", location);
        add("query", keyword);
        add("zipCode", zipCode);
        add("selectedMapLocation", mapLocation);
        add("searchRange", range);
        add("useGeocode", useGeoCode);
        add("start", start);
        add("limit", limit);
        processApiCall(altazo().api().locationApi().searchLocations(params()), finished);
    }

    public void performUpdateLocation(Location location, IOnFinished<Location> finished) {
        if (isRunning()) return;

        processCommonParams();
        // location must not be null, because its id is read here before serialization. The id is
        // sent both as its own key and inside the JSON body.
        add("id", location.getId());
        add("location", altazo().getGson().toJson(location, Location.class));
        processApiCall(altazo().api().locationApi().update(params()), finished);
    }
}
