/*
 * Reads one global config by id or searches global configs by names, keyword and paging. Each
 * method checks isRunning(), calls processCommonParams(), adds its values and passes params() to
 * processApiCall.
 */
package com.altazo.common.api;

import com.altazo.sdk.enums.GlobalConfigApiMap;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.GlobalConfigSearchResponse;
import com.altazo.sdk.responses.WrappedGlobalConfigResponse;

import java.util.ArrayList;

public class GlobalConfigApiHelper extends BaseApiHelper {

    public GlobalConfigApiHelper(AltazoApiHelper apiHelper) {
        super(apiHelper);
    }

    /**
     * globalConfigId is a primitive long, so the id is always present in the request.
     */
    public void performGetGlobalConfig(long globalConfigId, IOnFinished<WrappedGlobalConfigResponse> onFinished) {
        if (isRunning()) return;

        processCommonParams();

        add("globalConfigId", globalConfigId);

        processApiCall(altazo().api().globalConfigApi().getGlobalConfig(params()), onFinished);
    }

    /**
     * names is an ArrayList<String> added as one value. The boxed paging, sort and activeOnly
     * arguments are added as passed.
     */
    public void performSearchGlobalConfig(ArrayList<String> names, String keyword, GlobalConfigApiMap sortField, Boolean descending, Integer start, Integer limit, Boolean activeOnly, IOnFinished<GlobalConfigSearchResponse> onFinished) {
        if (isRunning()) return;

        processCommonParams();

        add("names", names);
        add("keyword", keyword);
        add("sortField", sortField);
        add("descending", descending);
        add("start", start);
        add("limit", limit);
        add("activeOnly", activeOnly);

        processApiCall(altazo().api().globalConfigApi().searchGlobalConfig(params()), onFinished);
    }
}
