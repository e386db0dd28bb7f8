package com.belredex.allysian.data.repository;

import com.belredex.allysian.domain.repository.IViralityStatsRepository;

import com.belredex.allysian.data.api.ServerAPI;

/**
 * Written from its callers.
 */
public class ViralityStatsRepository implements IViralityStatsRepository {
    private ServerAPI serverAPI;

    public ViralityStatsRepository() {
    }

    public ViralityStatsRepository(ServerAPI serverAPI) {
        this.serverAPI = serverAPI;
    }
}
