package com.belredex.allysian.data.repository;

import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.domain.repository.user.UserActivitiesRepository;

/**
 * Written from its callers.
 * UserActivitiesRepository over ServerAPI.
 */
public class UserActivitiesDataRepository implements UserActivitiesRepository {
    private final ServerAPI serverAPI;

    public UserActivitiesDataRepository() {
        this(null);
    }

    public UserActivitiesDataRepository(ServerAPI serverAPI) {
        this.serverAPI = serverAPI;
    }
}
