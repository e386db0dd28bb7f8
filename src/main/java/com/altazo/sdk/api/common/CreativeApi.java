package com.altazo.sdk.api.common;

import android.location.Location;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.AudienceOperator;
import com.altazo.sdk.enums.CreativeType;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.responses.MissionListResponse;
import java.util.Map;

/**
 * CreativeApi. Routes found in the Creative controller.
 */

public class CreativeApi extends AltazoApi {

    public CreativeApi(Altazo altazo) {
        super(altazo);

        TAG = "CreativeApi";
    }

    /**
     * Calls /ads/find.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<MissionListResponse> findAds(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/ads/find",
                RequestType.POST,
                MissionListResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("accountId", Long.class);
                    paramBuilder.buildParam("type", CreativeType.class)
                            .isRequired();
                    paramBuilder.buildParam("start", Integer.class)
                            .isRequired();
                    paramBuilder.buildParam("limit", Integer.class)
                            .isRequired();
                    paramBuilder.buildParam("missionIds", Long.class)
                            .isList()
                            .isRequired();
                    paramBuilder.buildParam("includeAudiences", Boolean.class);
                    paramBuilder.buildParam("audienceOperator", AudienceOperator.class);
                    paramBuilder.buildParam("targetedAdsOnly", Boolean.class);
                    paramBuilder.buildParam("randomize", Boolean.class);
                    paramBuilder.buildParam("location", Location.class);

                    return paramBuilder;
                },
                callback);
    }
}
