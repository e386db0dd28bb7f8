package com.belredex.allysian.data.repository;

import com.belredex.allysian.data.api.ServerAPI;

/**
 * Written from its callers.
 */
public class WidgetDataRepository {
    public WidgetDataRepository() {
    }

    public WidgetDataRepository(ServerAPI arg0) {
    }
}
