package com.altazo.sdk.api.billing;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;

/**
 * API group for billable entities.
 */
public class BillableEntityApi extends AltazoApi {
    /**
     * Instantiates a new api.
     *
     * @param altazo
     *            the altazo
     */
    public BillableEntityApi(final Altazo altazo) {
        super(altazo);
        this.TAG = "BillableEntityApi";
    }
}
