package com.belredex.allysian.data.repository;

import com.belredex.allysian.data.api.ServerAPI;

/**
 * Written from its callers.
 */
public class LocationsDataRepository {
    public LocationsDataRepository() {
    }

    public LocationsDataRepository(ServerAPI arg0) {
    }
}
