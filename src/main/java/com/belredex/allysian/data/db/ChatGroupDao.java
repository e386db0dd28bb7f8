package com.belredex.allysian.data.db;

import androidx.room.Dao;

/**
 * Written from its callers.
 * Room DAO of SkylabDatabase; nothing in the tree queries it yet.
 */
@Dao
public interface ChatGroupDao {
}
