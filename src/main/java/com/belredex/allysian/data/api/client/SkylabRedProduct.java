/*
 * Reports a fixed server address and tenant name through TypeFactory; the constructor is
 * package-private, so only this package can create it.
 */
package com.belredex.allysian.data.api.client;

import android.content.Context;

public class SkylabRedProduct implements TypeFactory {

    // Dev enviroment
    public static final String SERVER_ADDRESS_DEV = "https://multitenant-api.dev.service.example/";
    public static final String SERVER_ADDRESS_PROD = "http://multitenant-api.staging.service.example/";
    public static final String SERVER_ADDRESS_STAGE = "http://multitenant-api.staging.service.example/";
    public static final String SERVER_ADDRESS_LERPAL_STAGE = "https://tenant-staging.partner.example/";
    /**
     * Chooses which environment constant getServerAddress returns; to target another environment,
     * point this at a different constant.
     */
    private static final String SERVER_ADDRESS = SERVER_ADDRESS_PROD;

    private static final String TENANT = "skylab";

    private Context context;

    SkylabRedProduct(Context context) {
        this.context = context;
    }

    @Override
    public String getServerAddress() {
        return SERVER_ADDRESS;
    }

    @Override
    public String getTenantName() {
        return TENANT;
    }

}
