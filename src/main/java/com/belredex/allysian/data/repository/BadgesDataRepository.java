package com.belredex.allysian.data.repository;

import com.belredex.allysian.data.repository.datastorage.BadgeDataStoreFactory;

/**
 * Written from its callers.
 */
public class BadgesDataRepository {
    public BadgesDataRepository() {
    }

    public BadgesDataRepository(BadgeDataStoreFactory arg0) {
    }
}
