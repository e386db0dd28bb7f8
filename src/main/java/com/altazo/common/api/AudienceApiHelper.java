/*
 * Builds and starts the audience requests: creating, fetching, listing and updating audiences, and
 * listing offers for a gender, age and category profile. Each method returns without a callback if
 * the shared helper reports a running call. Otherwise it runs processCommonParams, adds its
 * arguments to the shared parameter map and passes the resulting audience api call to
 * processApiCall.
 */
package com.altazo.common.api;

import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.AudienceApiMap;
import com.altazo.sdk.enums.AudienceGender;
import com.altazo.sdk.enums.AudienceVisibility;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.AudienceSearchResponse;
import com.altazo.sdk.responses.OfferListResponse;
import com.altazo.sdk.responses.WrappedAudienceResponse;

import java.util.List;

/**
 * Helper for building audience api calls
 */
public class AudienceApiHelper extends BaseApiHelper {
    /**
     * All audience calls share the parameter map and running state of the given AltazoApiHelper.
     */
    public AudienceApiHelper(AltazoApiHelper altazoApiHelper) {
        super(altazoApiHelper);
    }
    /**
     * The short form sends only the name and the app key from the Altazo instance. No account id
     * is added, unlike performUpdateAudience.
     */
    public void performCreateAudience(String name, IOnFinished<WrappedAudienceResponse> oncompleted)
    {
        if(isRunning()) return;

        this.processCommonParams();
        this.add("name", name);
        this.add("appKey", this.altazo().getAppKey());

        AltazoApiCall<WrappedAudienceResponse> apiCall = this.altazo().api().audienceApi().createAudience(this.params());
        processApiCall(apiCall, oncompleted);
    }
    /**
     * uniqueName is a primitive boolean, so it is always sent as true or false, while the boxed
     * sendSuggestion may arrive as null.
     */
    public void performCreateAudience(String name,boolean uniqueName,String audienceType,Boolean sendSuggestion,
                                      AudienceVisibility visibility, IOnFinished<WrappedAudienceResponse> oncompleted)
    {
        if(isRunning()) return;

        this.processCommonParams();
        this.add("name", name);
        this.add("appKey", this.altazo().getAppKey());
        this.add("uniqueName", uniqueName);
        this.add("audienceType", audienceType);
        this.add("sendSuggestion", sendSuggestion);
        this.add("visibility", visibility);

        AltazoApiCall<WrappedAudienceResponse> apiCall = this.altazo().api().audienceApi().createAudience(this.params());
        processApiCall(apiCall, oncompleted);
    }
    /**
     * Fetches one audience by id. The id is a primitive long, so it cannot be null.
     */
    public void performGetAudience(long audienceId, IOnFinished<WrappedAudienceResponse> oncompleted)
    {
        if(isRunning()) return;

        this.processCommonParams();
        this.add("audienceId", audienceId);

        AltazoApiCall<WrappedAudienceResponse> apiCall = this.altazo().api().audienceApi().getAudience(this.params());
        processApiCall(apiCall, oncompleted);
    }
    /**
     * Keyword, sort field, direction, paging, activeOnly and audienceTypes are all passed through
     * as given. Nothing here checks start or limit.
     */
    public void performGetAudienceList(String keyword, AudienceApiMap sortField, Boolean descending, Integer start, Integer limit, Boolean activeOnly, List<String> audienceTypes, IOnFinished<AudienceSearchResponse> oncompleted)
    {
        if(isRunning()) return;

        this.processCommonParams();
        this.add("keyword", keyword);
        this.add("sortField", sortField);
        this.add("descending", descending);
        this.add("start", start);
        this.add("limit", limit);
        this.add("activeOnly", activeOnly);
        this.add("audienceTypes", audienceTypes);

        AltazoApiCall<AudienceSearchResponse> apiCall = this.altazo().api().audienceApi().getAudienceList(this.params());
        processApiCall(apiCall, oncompleted);
    }
    /**
     * Asks for offers matching a gender, an age and a list of category ids, capped by limit as
     * passed. Neither an account id nor an app key is added.
     */
    public void performGetOfferListByAudience(AudienceGender gender,Integer age,List<Long> categoryIds,Integer limit,IOnFinished<OfferListResponse> oncompleted)
    {
        if(isRunning()) return;

        this.processCommonParams();
        this.add("gender", gender);
        this.add("age", age);
        this.add("categoryIds", categoryIds);
        this.add("limit", limit);

        AltazoApiCall<OfferListResponse> apiCall = this.altazo().api().audienceApi().getOfferListByAudience(this.params());
        processApiCall(apiCall, oncompleted);
    }
    /**
     * Sends the same fields as the long create form, plus audienceId and the account id, to
     * updateAudience.
     */
    public void performUpdateAudience( Long audienceId,String name,boolean uniqueName, String audienceType,Boolean sendSuggestion,AudienceVisibility visibility,IOnFinished<WrappedAudienceResponse> oncompleted)
    {
        if(isRunning()) return;

        this.processCommonParams();
        this.add("accountId", this.accountId());
        this.add("audienceId", audienceId);
        this.add("name", name);
        this.add("appKey", this.altazo().getAppKey());
        this.add("uniqueName", uniqueName);
        this.add("audienceType", audienceType);
        this.add("sendSuggestion", sendSuggestion);
        this.add("visibility", visibility);

        AltazoApiCall<WrappedAudienceResponse> apiCall = this.altazo().api().audienceApi().updateAudience(this.params());
        processApiCall(apiCall, oncompleted);
    }
}
