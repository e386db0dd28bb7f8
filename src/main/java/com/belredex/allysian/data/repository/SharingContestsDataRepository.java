package com.belredex.allysian.data.repository;

import com.belredex.allysian.domain.repository.SharingContestsRepository;

import com.belredex.allysian.data.api.ServerAPI;

/**
 * Written from its callers.
 */
public class SharingContestsDataRepository implements SharingContestsRepository {
    private ServerAPI serverAPI;

    public SharingContestsDataRepository() {
    }

    public SharingContestsDataRepository(ServerAPI serverAPI) {
        this.serverAPI = serverAPI;
    }
}
