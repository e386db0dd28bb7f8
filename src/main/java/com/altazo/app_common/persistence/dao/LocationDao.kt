package com.altazo.app_common.persistence.dao

import androidx.room.Dao

/**
 * The database's accessor for these rows; nothing in the program queries them yet.
 */
@Dao
interface LocationDao
