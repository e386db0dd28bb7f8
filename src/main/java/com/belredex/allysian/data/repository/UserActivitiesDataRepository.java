package com.belredex.allysian.data.repository;

import com.belredex.allysian.data.api.ServerAPI;

/**
 * Written from its callers.
 */
public class UserActivitiesDataRepository {
    public UserActivitiesDataRepository() {
    }

    public UserActivitiesDataRepository(ServerAPI arg0) {
    }
}
