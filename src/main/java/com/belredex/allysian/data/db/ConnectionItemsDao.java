package com.belredex.allysian.data.db;

import androidx.room.Dao;

import com.belredex.allysian.data.entities.ConnectionItem;
import java.util.List;

/**
 * Written from its callers.
 * Room DAO of the synced connections (table connection_items).
 */
@Dao
public interface ConnectionItemsDao {
    List<ConnectionItem> queryDisplayByKeywordWithNonNullAudience(String keyword);

    List<ConnectionItem> queryAudienceNameByKeyword(String keyword);

    void insertConnectionItemsList(List<ConnectionItem> items);

    void insertConnectionItem(ConnectionItem item);

    void removeConnectionItemByAccountId(String accountId);
}
