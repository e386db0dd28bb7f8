package com.belredex.allysian.data.entities;

import com.altazo.sdk.responses.ConnectionResponse;

/**
 * Written from its callers.
 */
public class ConnectionItem {
    public ConnectionItem() {
    }

    public ConnectionItem(ConnectionResponse arg0) {
    }

    public Object toAudienceResponse() {
        return null;
    }
}
