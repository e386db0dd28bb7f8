/*
 * Records one analytics event. performAddAnalytic gathers device identity from altazo() (device
 * id, app key and version, device, type, OS and model), the caller's location text and GPS fix,
 * and a set of custom message, value and long fields. It then passes the addAnalytic call to
 * processApiCall. Unlike the other helpers it does not call processCommonParams itself, and it
 * takes the account from the advertiserId argument instead of accountId().
 */
package com.altazo.common.api;

import android.location.Location;

import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.AnalyticSummaryResponse;

public class AnalyticsApiHelper extends BaseApiHelper {

    public AnalyticsApiHelper(AltazoApiHelper apiHelper) {
        super(apiHelper);
    }

    public void performAddAnalytic(Long advertiserId,
                                   String tag,
                                   Location gps,
                                   Long analyticId,
                                   String analyticType,
                                   Long increment,
                                   String city,
                                   String state,
                                   String country,
                                   String zip,
                                   String locationText,
                                   Long date,
                                   String ipAddress,
                                   String userAgent,
                                   Boolean sendImmediately,
                                   String newReferAcct,
                                   String referRegAcct,
                                   Double thirdPartyKey,
                                   Double customId,
                                   Long customNum,
                                   Long customValue,
                                   IOnFinished<AnalyticSummaryResponse> onFinished) {
        // If a request is already running, nothing is sent and the event is dropped, not queued.
        if (isRunning())
            return;

        add("tag", tag);
        add("deviceId", altazo().getDeviceId());
        // The accountId key here is filled from the advertiserId argument, not from the helper's
        // signed-in account.
        add("accountId", advertiserId);
        add("appKey", altazo().getAppKey());
        add("appVersion", altazo().getAppVersion());
        add("device", altazo().getDevice());
        add("deviceType", altazo().getDeviceType());
        add("deviceOS", altazo().getDeviceOS());
        add("model", altazo().getDeviceModel());

        add("location", gps);

        add("customId", analyticId);
        add("customType", analyticType);
        add("achievementIncrement", increment);

        add("city", city);
        add("state", state);
        add("country", country);
        add("zip", zip);
        add("locationDescription", locationText);
        add("clientTime", date);
        add("ip", ipAddress);
        add("userAgent", userAgent);
        add("backgroundEvent", sendImmediately);
        add("customMessage", newReferAcct);
        add("customMessage2", referRegAcct);
        // The two Double arguments fill customValue and customValue2, and the two Long arguments
        // that follow fill customLong and customLong2, so the argument type decides which key
        // family a value lands in.
        add("customValue", thirdPartyKey);
        add("customValue2", customId);

        add("customLong", customNum);
        add("customLong2", customValue);

        processApiCall(altazo().api().analyticsApi().addAnalytic(params()), onFinished);
    }
}
