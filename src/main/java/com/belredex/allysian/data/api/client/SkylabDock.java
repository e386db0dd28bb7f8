/*
 * Package-private TypeFactory returning one fixed production server address and one fixed tenant
 * name; ProductFactory creates one per lookup.
 */
package com.belredex.allysian.data.api.client;

class SkylabDock implements TypeFactory {

    private static final String SERVER_ADDRESS = "https://multitenant-api-prod.service.example/";
    private static final String TENANT = "mindmovies";

    @Override
    public String getServerAddress() {
        return SERVER_ADDRESS;
    }

    @Override
    public String getTenantName() {
        return TENANT;
    }

}
