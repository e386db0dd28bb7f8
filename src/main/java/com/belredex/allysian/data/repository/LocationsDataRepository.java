package com.belredex.allysian.data.repository;

import com.belredex.allysian.data.api.ServerAPI;

/**
 * Written from its callers.
 */
public class LocationsDataRepository {
    private ServerAPI serverAPI;

    public LocationsDataRepository() {
    }

    public LocationsDataRepository(ServerAPI serverAPI) {
        this.serverAPI = serverAPI;
    }
}
