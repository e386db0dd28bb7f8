package com.belredex.allysian.data.repository;

import com.belredex.allysian.data.api.ServerAPI;

/**
 * Written from its callers.
 */
public class SharingContestsDataRepository {
    public SharingContestsDataRepository() {
    }

    public SharingContestsDataRepository(ServerAPI arg0) {
    }
}
