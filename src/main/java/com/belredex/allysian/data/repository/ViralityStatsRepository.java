package com.belredex.allysian.data.repository;

import com.belredex.allysian.data.api.ServerAPI;

/**
 * Written from its callers.
 */
public class ViralityStatsRepository {
    public ViralityStatsRepository() {
    }

    public ViralityStatsRepository(ServerAPI arg0) {
    }
}
