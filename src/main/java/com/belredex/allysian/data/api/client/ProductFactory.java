/*
 * Serves one shared TypeFactory that reports the server address and tenant name, delegating both
 * to a fresh SkylabDock on each call unless a custom server address has been set. The custom value
 * replaces only the server address; the tenant name always comes from SkylabDock.
 */
package com.belredex.allysian.data.api.client;

import android.content.Context;
import android.text.TextUtils;

public class ProductFactory implements TypeFactory {

    private static final String ALLYSIAN = "allysian";
    private static final String GENERAL = "general";
    private static final String CONTEST = "contest";
    private static final String SKYLAB_GREEN = "skylab_green";
    private static final String SKYLAB_RED = "skylab_red";
    private static final String SKYLAB_PORTAL = "skylab_portal";
    private static final String SOLAR_SYSTEM = "solar_system";
    private static final String SKYLAB_NINJA = "skylab_ninja";
    private static final String CENTERPOINTE = "centerpointe";
    private static final String GIVER = "giver";
    private static final String HDWEBSOFT = "hdwebsoft";

    private static ProductFactory instance;
    private Context context;
    private String customServerAddress;

    private ProductFactory(Context context) {
        this.context = context;
    }

    /**
     * Creates the instance on the first call and returns that same one afterwards; the Context
     * passed on later calls is ignored.
     */
    public static ProductFactory getInstance(Context context) {
        if (instance == null) {
            instance = new ProductFactory(context);
        }

        return instance;
    }


    private TypeFactory getClientFactory() {
        return new SkylabDock();
    }

    @Override
    public String getServerAddress() {
        // TextUtils.isEmpty treats null and empty alike, so setting either restores the default:
        // with no custom value this returns SkylabDock's address, and after setting a non-empty
        // value it returns that value.
        return TextUtils.isEmpty(customServerAddress) ? getClientFactory().getServerAddress() : customServerAddress;
    }

    @Override
    public String getTenantName() {
        return getClientFactory().getTenantName();
    }

    public void setCustomServerAddress(String customServerAddress) {
        this.customServerAddress = customServerAddress;
    }
}
