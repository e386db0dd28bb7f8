/*
 * Wires the license API into the shared Altazo client, tagged for logging.
 */
package com.altazo.sdk.api.license;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;

public class LicenseApi extends AltazoApi {

    public LicenseApi(Altazo altazo) {
        super(altazo);

        TAG = "LicenseApi";
    }
}
