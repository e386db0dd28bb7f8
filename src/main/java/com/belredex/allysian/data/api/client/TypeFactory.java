package com.belredex.allysian.data.api.client;


/**
 * Written from its callers.
 */
public interface TypeFactory {
    String getServerAddress();

    String getTenantName();
}
