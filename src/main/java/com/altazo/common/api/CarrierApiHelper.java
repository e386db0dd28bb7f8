/*
 * Searches cell carriers by keyword, with a sort direction, a start/limit window and an activeOnly
 * flag, all passed through as given. It returns without a callback while the shared helper reports
 * a running call. Otherwise processCommonParams runs before the arguments are added, and the
 * carrier call goes to processApiCall. No account id is sent.
 */
package com.altazo.common.api;

import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.CellCarrierSearchResponse;

/**
 * Helper for building carrier api calls
 */
public class CarrierApiHelper extends BaseApiHelper {
    public CarrierApiHelper(AltazoApiHelper altazoApiHelper) {
        super(altazoApiHelper);
    }
    public void performSearchCellCarriers(String keyword, Boolean descending, Integer start, Integer limit, Boolean activeOnly, IOnFinished<CellCarrierSearchResponse> oncompleted)
    {
        if(isRunning()) return;

        this.processCommonParams();
        this.add("keyword", keyword);
        this.add("descending", descending);
        this.add("start", start);
        this.add("limit", limit);
        this.add("activeOnly", activeOnly);

        AltazoApiCall<CellCarrierSearchResponse> apiCall = this.altazo().api().carrierApi().searchCarriers(params());
        processApiCall(apiCall, oncompleted);
    }
}
