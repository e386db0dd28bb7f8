package com.belredex.allysian.data.db;

import com.belredex.allysian.data.entities.ConnectionItem;
import java.util.List;

/**
 * Written from its callers.
 */
public class ConnectionItemsDao {
    public List<ConnectionItem> queryDisplayByKeywordWithNonNullAudience(String arg0) {
        return null;
    }

    public List<ConnectionItem> queryAudienceNameByKeyword(String arg0) {
        return null;
    }

    public void insertConnectionItemsList(List<ConnectionItem> arg0) {
    }

    public void insertConnectionItem(ConnectionItem arg0) {
    }

    public void removeConnectionItemByAccountId(String arg0) {
    }
}
