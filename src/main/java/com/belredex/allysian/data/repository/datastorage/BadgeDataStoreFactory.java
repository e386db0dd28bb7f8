package com.belredex.allysian.data.repository.datastorage;

import android.content.Context;

/**
 * Written from its callers.
 */
public class BadgeDataStoreFactory {
    public BadgeDataStoreFactory() {
    }

    public BadgeDataStoreFactory(Context arg0) {
    }
}
