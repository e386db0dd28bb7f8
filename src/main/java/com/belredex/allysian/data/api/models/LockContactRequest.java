package com.belredex.allysian.data.api.models;

import java.util.List;

/**
 * Written from its callers.
 */
public class LockContactRequest {
    public LockContactRequest() {
    }

    public LockContactRequest(List<String> arg0) {
    }
}
