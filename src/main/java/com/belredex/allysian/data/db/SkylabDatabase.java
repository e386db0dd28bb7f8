package com.belredex.allysian.data.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Room database of program (b): chats, chat users and groups, messages, contacts and the synced
 * connections. Schema version 6, reached from version 2 by the auto-migrations of
 * SkylabDatabase_Impl. One instance per process.
 */
public abstract class SkylabDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "skylab_database";

    private static volatile SkylabDatabase instance;

    public abstract ChatEntityDao chatEntityDao();

    public abstract CometChatUserDao cometChatUserDao();

    public abstract MessagesDao messagesDao();

    public abstract ChatGroupDao chatGroupDao();

    public abstract ContactsDao contactsDao();

    public abstract ConnectionItemsDao connectionItemsDao();

    public static SkylabDatabase getDatabase(Context context) {
        if (instance == null) {
            synchronized (SkylabDatabase.class) {
                if (instance == null) {
                    // The presenters write the synced connections from the SDK's answers, which arrive on the
                    // main thread (ProfilePresenter -> ConnectionSyncManager.insertConnections).
                    instance = Room.databaseBuilder(context.getApplicationContext(), SkylabDatabase.class, DATABASE_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
