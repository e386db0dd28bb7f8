/*
 * Supplies a fixed server address and tenant name through TypeFactory, both compile-time
 * constants.
 */
package com.belredex.allysian.client;

import android.content.Context;

import com.belredex.allysian.data.api.client.TypeFactory;

public class SkylabRedProduct implements TypeFactory {

    // Dev enviroment
    public static final String SERVER_ADDRESS_DEV = "http://dev-api.service.example/";

    // Production enviroment
    public static final String SERVER_ADDRESS_PROD = "http://multitenant-api.service.example/";

    public static final String SERVER_ADDRESS_STAGE = "http://pay-test.service.example:8080/";

    public static final String SERVER_ADDRESS_LERPAL_STAGE = "http://tenant-staging.partner.example/";
    /**
     * Selects which environment constant getServerAddress returns; targeting another server means
     * pointing this at a different constant.
     */
    private static final String SERVER_ADDRESS = SERVER_ADDRESS_STAGE;

    private static final String TENANT = "http://tenant.service.example";

    private Context context;

    /**
     * Package-private, so only classes in this package can create an instance.
     */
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
