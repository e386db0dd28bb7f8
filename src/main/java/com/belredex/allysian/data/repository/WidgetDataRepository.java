package com.belredex.allysian.data.repository;

import com.belredex.allysian.domain.repository.WidgetRepository;

import com.belredex.allysian.data.api.ServerAPI;

/**
 * Written from its callers.
 */
public class WidgetDataRepository implements WidgetRepository {
    private ServerAPI serverAPI;

    public WidgetDataRepository() {
    }

    public WidgetDataRepository(ServerAPI serverAPI) {
        this.serverAPI = serverAPI;
    }
}
