package com.belredex.allysian.data.api.models;

import java.util.List;

/**
 * Written from its callers.
 */
public class LockContactRequest {
    /** The ids of the contacts to lock (block). */
    public List<String> contact_ids;

    public LockContactRequest() {
    }

    public LockContactRequest(List<String> contactIds) {
        this.contact_ids = contactIds;
    }
}
