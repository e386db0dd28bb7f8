package com.altazo.sdk.api.application;

import android.location.Location;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.AnalyticSummaryResponse;
import java.util.Map;

/**
 * AnalyticsApi. Routes found in the Analytics controller.
 */

public class AnalyticsApi extends AltazoApi {

    public AnalyticsApi(Altazo altazo) {
        super(altazo);

        TAG = "AnalyticsApi";
    }

    /**
     * Calls /analytics/create.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AnalyticSummaryResponse> addAnalytic(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/analytics/create",
                RequestType.POST,
                AnalyticSummaryResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("tag", String.class);
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("appVersion", String.class);
                    paramBuilder.buildParam("device", String.class);
                    paramBuilder.buildParam("deviceType", String.class);
                    paramBuilder.buildParam("deviceOS", String.class);
                    paramBuilder.buildParam("model", String.class);
                    paramBuilder.buildParam("location", Location.class);
                    paramBuilder.buildParam("customId", Long.class);
                    paramBuilder.buildParam("customType", String.class);
                    paramBuilder.buildParam("achievementIncrement", Long.class);
                    paramBuilder.buildParam("city", String.class);
                    paramBuilder.buildParam("state", String.class);
                    paramBuilder.buildParam("country", String.class);
                    paramBuilder.buildParam("zip", String.class);
                    paramBuilder.buildParam("locationDescription", String.class);
                    paramBuilder.buildParam("clientTime", Long.class);
                    paramBuilder.buildParam("ip", String.class);
                    paramBuilder.buildParam("userAgent", String.class);
                    paramBuilder.buildParam("backgroundEvent", Boolean.class);
                    paramBuilder.buildParam("customMessage", String.class);
                    paramBuilder.buildParam("customMessage2", String.class);
                    paramBuilder.buildParam("customValue", Double.class);
                    paramBuilder.buildParam("customValue2", Double.class);
                    paramBuilder.buildParam("customLong", Long.class);
                    paramBuilder.buildParam("customLong2", Long.class);
                    paramBuilder.buildParam("latitude", Double.class);
                    paramBuilder.buildParam("longitude", Double.class);
                    paramBuilder.buildParam("token", String.class);
                    paramBuilder.buildParam("aggregateColumn", String.class);
                    paramBuilder.buildParam("updateRanking", Boolean.class);
                    paramBuilder.buildParam("returnSummaryResponse", Boolean.class);

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /analytics/batch/create.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AnalyticSummaryResponse> addAnalyticBatch(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/analytics/batch/create",
                RequestType.POST,
                AnalyticSummaryResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("appVersion", String.class);
                    paramBuilder.buildParam("device", String.class);
                    paramBuilder.buildParam("deviceType", String.class);
                    paramBuilder.buildParam("deviceOS", String.class);
                    paramBuilder.buildParam("model", String.class);
                    paramBuilder.buildParam("returnSummaryResponse", Boolean.class);
                    paramBuilder.buildParam("data", String.class)
                            .isRequired();

                    return paramBuilder;
                },
                callback);
    }

    /**
     * Calls /analytics/batch/multipart/create.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<AltazoResponse> addAnalyticBatchMultipart(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/analytics/batch/multipart/create",
                RequestType.POST,
                AltazoResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("appVersion", String.class);
                    paramBuilder.buildParam("device", String.class);
                    paramBuilder.buildParam("deviceType", String.class);
                    paramBuilder.buildParam("deviceOS", String.class);
                    paramBuilder.buildParam("model", String.class);
                    paramBuilder.buildParam("returnSummaryResponse", Boolean.class);
                    paramBuilder.buildParam("data", String.class)
                            .isFileUpload()
                            .isRequired();

                    return paramBuilder;
                },
                callback);
    }
}
