/*
 * Wraps a main and a temporary AppDatabase; JvmName avoids clashing with the properties' own
 * generated getters.
 */
package com.altazo.app_common.persistence

import javax.inject.Inject

data class DatabaseHelper @Inject constructor(val appDatabase: AppDatabase, val tempDatabase: AppDatabase) {
    @JvmName("appDatabaseOf")
    fun getAppDatabase(): AppDatabase = appDatabase

    @JvmName("tempDatabaseOf")
    fun getTempDatabase(): AppDatabase = tempDatabase

}
