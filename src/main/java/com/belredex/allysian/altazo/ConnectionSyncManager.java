/*
 * Copies the logged-in account's connections from the Altazo connection API into the local
 * database through ConnectionItemsDao, and keeps that table updated on single adds and removals. A
 * full sync requests pages of up to 20 connections, stores each page, then asks for the next
 * offset until the response reports no more results. The throttled entry point keeps its last run
 * time in shared preferences and skips any call made within five minutes of the previous run. The
 * DAO lives in a static field that getInstance sets again on every call.
 */
package com.belredex.allysian.altazo;

import android.content.Context;
import android.content.SharedPreferences;

import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.db.ConnectionItemsDao;
import com.belredex.allysian.data.db.SkylabDatabase;
import com.belredex.allysian.data.entities.ConnectionItem;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.enums.ConnectionApiMap;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.responses.ConnectionResponse;

import java.util.ArrayList;
import java.util.List;

public class ConnectionSyncManager {

    private static final String TAG = ConnectionSyncManager.class.getSimpleName();
    private static final int SYNC_LIMIT = 20;
    /**
     * 5 * 60 * 1000 = 300000 ms.
     */
    private static final long CONNECTION_ITEMS_SYNC_WAIT_MINIMUM_MILLIS = 5 * 60 * 1000; // 5 Minutes

    private static ConnectionItemsDao connectionItemsDao;

    public static ConnectionSyncManager getInstance() {
        // The DAO is fetched before the singleton is returned, so any method called on the result
        // finds it set.
        connectionItemsDao = SkylabDatabase.getDatabase(SkylabApplication.getInstance()).connectionItemsDao();
        return ConnectionSyncManagerSingleton.INSTANCE;
    }

    /**
     * Holder class: INSTANCE is built when this class is first initialised, which happens on the
     * first getInstance call.
     */
    private static class ConnectionSyncManagerSingleton {
        private static final ConnectionSyncManager INSTANCE = new ConnectionSyncManager();
    }

    public void performSyncFriendsFollowersContacts() {

        SharedPreferences sharedPreferences = SkylabApplication.getInstance().getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE);
        long lastSyncTime = sharedPreferences.getLong("last_connection_items_sync", 0);
        // A stored time of 0 (no sync yet) lets the first call through. Because the test is <=, a
        // call exactly 300000 ms after the last sync is still skipped. A clock set back before the
        // stored time also skips.
        if (System.currentTimeMillis() - lastSyncTime <= CONNECTION_ITEMS_SYNC_WAIT_MINIMUM_MILLIS) {
            LogCat.d(TAG, "Not syncing friends followers and contacts this call, has not yet been {0}ms since last sync.", CONNECTION_ITEMS_SYNC_WAIT_MINIMUM_MILLIS);
            return;
        }

        // The time is saved before any request is made, so a sync that fails or stops part way
        // still blocks another attempt for five minutes.
        sharedPreferences.edit().putLong(
                "last_connection_items_sync",
                System.currentTimeMillis()).apply();
        List<ConnectionApiMap> includedConnectionTypes = new ArrayList<>();
        includedConnectionTypes.add(ConnectionApiMap.FOLLOWER);
        includedConnectionTypes.add(ConnectionApiMap.FRIENDS);
        includedConnectionTypes.add(ConnectionApiMap.FOLLOWING);
        includedConnectionTypes.add(ConnectionApiMap.CONTACT);
        performSync(includedConnectionTypes);

    }

    public void performSync(final List<ConnectionApiMap> includedConnectionTypes) {
        // Paging always starts at offset 0.
        internalSync(includedConnectionTypes, 0);
    }

    private void internalSync(final List<ConnectionApiMap> includedConnectionTypes, final int offset) {

        // Only a Valid status is handled in the callback; any other status ends the chain quietly,
        // and pages already stored are kept.
        AltazoApiHelper.noContext()
                .accountId(UserDBEntity.loggedInId())
                .addParam("appKey", Altazo.getInstance().getAppKey())
                .connectionApi()
                .performGetConnections(null, includedConnectionTypes, null, null, true, offset, SYNC_LIMIT, (status, response, altazoException, originalAltazoApiCall) -> {
                    switch (status) {
                        case Valid:
                            List<ConnectionItem> connectionItems = new ArrayList<>();
                            for (ConnectionResponse connectionResponse : response.getConnections()) {
                                connectionItems.add(new ConnectionItem(connectionResponse));
                            }
                            // Each page is stored before the next one is requested.
                            connectionItemsDao.insertConnectionItemsList(connectionItems);

                            // The next offset adds the number of items actually returned. For
                            // example, full pages give offsets 0, 20, 40 and so on, until
                            // hasMoreResults is false.
                            if (response.hasMoreResults()) {
                                // Call again for more!
                                internalSync(includedConnectionTypes, offset + response.getItemCount());
                            }
                            break;
                    }
                });
    }

    public void insertConnection(ConnectionResponse connectionResponse) {
        // Nothing is stored if the DAO has not been set.
        if (connectionItemsDao != null) {
            connectionItemsDao.insertConnectionItem(new ConnectionItem(connectionResponse));
        }
    }

    public void insertConnections(List<ConnectionResponse> connectionResponses) {
        if (connectionItemsDao != null) {
            List<ConnectionItem> connectionItems = new ArrayList<>();
            for (ConnectionResponse connectionResponse : connectionResponses) {
                connectionItems.add(new ConnectionItem(connectionResponse));
            }
            connectionItemsDao.insertConnectionItemsList(connectionItems);
        }
    }

    public void removeConnection(ConnectionResponse connectionResponse) {
        // Removal is done by the connection's account id string.
        removeConnection(connectionResponse.getConnectionAccountIdString());
    }

    public void removeConnection(String connectionAccountId) {
        if (connectionItemsDao != null) {
            connectionItemsDao.removeConnectionItemByAccountId(connectionAccountId);
        }
    }

}
