package com.belredex.allysian.data.repository.datastorage;

import android.content.Context;

/**
 * Gives the store of won badges waiting to be shown.
 */
public class BadgeDataStoreFactory {

    private static final String PREFS_NAME = "badges_to_show";

    private final Context context;

    public BadgeDataStoreFactory(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public BadgeDataStore create() {
        return new BadgeDataStore(context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE));
    }
}
