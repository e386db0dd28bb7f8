/*
 * Builds, checks and empties the SQLite schema behind SkylabDatabase, and hands out its six DAOs.
 * createOpenHelper wraps a RoomOpenHelper delegate at schema version 6: createAllTables builds the
 * eight tables on a new file, getAutoMigrations supplies the steps from version 2 upward, and
 * onValidateSchema then compares every table against the expected layout. onOpen turns on foreign
 * keys and starts the invalidation tracker, which watches the same eight tables named in
 * createInvalidationTracker and emptied by clearAllTables. The CREATE statements, the validation
 * maps, the hash strings and the table lists describe one schema, so a change to any of them must
 * be made in all of them.
 */
package com.belredex.allysian.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database whose DAO fields stay null until first requested; all six accessors lock on
 * this same instance, so two threads asking for different DAOs at once still take turns on one
 * monitor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SkylabDatabase_Impl extends SkylabDatabase {
  // Marked volatile because chatEntityDao reads it outside the lock; without volatile, a thread on
  // that fast path could see a reference to a ChatEntityDao_Impl whose construction is not yet
  // visible to it.
  private volatile ChatEntityDao _chatEntityDao;

  // Lazily filled by cometChatUserDao under the same volatile, double-checked scheme as
  // _chatEntityDao.
  private volatile CometChatUserDao _cometChatUserDao;

  // Lazily filled by messagesDao; stays null until the first call, and is never reset once set.
  private volatile MessagesDao _messagesDao;

  // Lazily filled by chatGroupDao under the shared lock on this database.
  private volatile ChatGroupDao _chatGroupDao;

  // Lazily filled by contactsDao under the shared lock on this database.
  private volatile ContactsDao _contactsDao;

  // Lazily filled by connectionItemsDao under the shared lock on this database.
  private volatile ConnectionItemsDao _connectionItemsDao;

  // Builds the helper that opens the database file; the RoomOpenHelper callback decides whether
  // the file must be created, migrated or only validated, and the helper factory taken from the
  // configuration creates the actual SQLite helper around that callback.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    // The 6 passed here is the schema version; a file at a lower version is moved up through the
    // migrations, and the two hash strings closing this call are what RoomOpenHelper compares with
    // the hash stored in room_master_table on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // The primary key is the pair (chat_id, is_group), so one chat_id can hold two rows that
        // differ only in is_group, for example ('a1', 0) and ('a1', 1), while a second ('a1', 0)
        // collides with the first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chats_table` (`chat_id` TEXT NOT NULL, "
                + "`chat_name` TEXT, `is_group` INTEGER NOT NULL, `avatar` TEXT, `last_message` "
                + "TEXT, `message_type` INTEGER NOT NULL, `invite_group_id` TEXT, "
                + "`invite_group_name` TEXT, `invite_group_pass` TEXT, `last_time` TEXT, `sender` "
                + "INTEGER NOT NULL, `from_id` TEXT, `to_id` TEXT, PRIMARY KEY(`chat_id`, "
                + "`is_group`))");
        // Keyed by the text id alone; image and name may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `comet_chat_users` (`image` TEXT, `id` TEXT NOT "
                + "NULL, `name` TEXT, PRIMARY KEY(`id`))");
        // The key is the text client_group_Id, not the integer id, so two rows may share the same
        // id as long as their client_group_Id values differ.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_group_table` (`id` INTEGER NOT NULL, "
                + "`name` TEXT, `client_group_Id` TEXT NOT NULL, `admin_id` TEXT, `users_count` "
                + "INTEGER NOT NULL, `users_avatars` TEXT, `group_type` TEXT, PRIMARY KEY"
                + "(`client_group_Id`))");
        // Keyed by the pair (to_user, group_id), so a second row with the same to_user and
        // group_id collides with the existing one, and the outcome depends on the conflict
        // strategy of the DAO insert that writes it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message_table` (`created_at_time` TEXT, "
                + "`to_user` TEXT NOT NULL, `message` TEXT, `key` TEXT, `user_key` TEXT, `is_sent` "
                + "INTEGER NOT NULL, `is_delivered` INTEGER NOT NULL, `message_type` INTEGER, "
                + "`contact_ids` TEXT, `group_id` INTEGER NOT NULL, `message_time` INTEGER NOT "
                + "NULL, `client_group_id` TEXT, `message_id` TEXT, `is_read` INTEGER NOT NULL, "
                + "`conversation_id` INTEGER, `topic_id` TEXT, `content_type` INTEGER NOT NULL, "
                + "`status` INTEGER NOT NULL, PRIMARY KEY(`to_user`, `group_id`))");
        // Keyed by the text user_id, while contact_id is a plain NOT NULL integer that may repeat
        // across rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contact_table` (`first_name` TEXT, "
                + "`middle_name` TEXT, `last_name` TEXT, `contact_number` TEXT, `contact_id` "
                + "INTEGER NOT NULL, `full_name` TEXT, `user_id` TEXT NOT NULL, `image_url` TEXT, "
                + "`isBlocked` INTEGER NOT NULL, `isBlockedBy` INTEGER NOT NULL, PRIMARY KEY"
                + "(`user_id`))");
        // Keyed by CONNECTIONACCOUNTID; apart from that key and CONNECTIONID, every column allows
        // null, including the LATITUDE and LONGITUDE reals.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `connection_items` (`ABOUTUS` TEXT, "
                + "`CONNECTIONACCOUNTID` TEXT NOT NULL, `CONNECTIONACCOUNTTYPE` TEXT, "
                + "`CONNECTIONID` INTEGER NOT NULL, `CONNECTIONPENDINGID` TEXT, "
                + "`CONNECTIONVIEWEDDATE` INTEGER, `DISPLAY` TEXT, `FOLLOWERREQUESTEDDATE` "
                + "INTEGER, `FOLLOWINGREQUESTEDDATE` INTEGER, `IGNOREFRIENDREQUEST` INTEGER, "
                + "`ISCONTACT` INTEGER, `ISFOLLOWER` INTEGER, `ISFOLLOWING` INTEGER, `ISFRIEND` "
                + "INTEGER, `ISFRIENDREQUESTPENDING` INTEGER, `ISFRIENDREQUESTED` INTEGER, "
                + "`ISTRUSTED` INTEGER, `LATITUDE` REAL, `LOCATIONDESCRIPTION` TEXT, "
                + "`LOCATIONDISPLAY` TEXT, `LONGITUDE` REAL, `PERSONALAUDIENCEID` INTEGER, "
                + "`PERSONALAUDIENCENAME` TEXT, `PROFILEIMAGE` TEXT, `TAGS` TEXT, `TITLE` TEXT, "
                + "`USERNAME` TEXT, `VERIFIEDUSER` INTEGER, PRIMARY KEY(`CONNECTIONACCOUNTID`))");
        // Keyed by user_id; this table is the parent side of the foreign key declared on
        // activity_items, so its rows are the ones that activity_items.user_id values must point
        // at.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Users` (`user_id` TEXT NOT NULL, `email` TEXT, "
                + "`allysian_dist_id` TEXT, `image_path` TEXT, `last_name` TEXT, `image_name` "
                + "TEXT, `first_name` TEXT, `location` TEXT, `bio` TEXT, `image_name_small` TEXT, "
                + "`image_name_med` TEXT, `image_name_large` TEXT, `allysian_user_type` TEXT, "
                + "`hashkey` TEXT, `phone` TEXT, `generation` TEXT, `gender` INTEGER, `country` "
                + "TEXT, `state` TEXT, `city` TEXT, `shares` TEXT, `sign_ups` TEXT, `ripples` "
                + "TEXT, `referId` TEXT, `refer_image_path` TEXT, `refer_last_name` TEXT, "
                + "`refer_image_name` TEXT, `refer_first_name` TEXT, `traning_level_id` TEXT, "
                + "`traning_tier_id` TEXT, `traning_tier_title` TEXT, `traning_post_id` TEXT, "
                + "`chanel_channel_id` TEXT, `chanel_post_id` TEXT, `chanel_post_title` TEXT, "
                + "`language` TEXT, `country_code` TEXT, `phone_number` TEXT, "
                + "`required_fill_tag` INTEGER, `is_ca` INTEGER, `isBEadmin` INTEGER, `is_sa` "
                + "INTEGER, `admin_world` INTEGER, `admin_planet` INTEGER, `blocked` INTEGER, "
                + "`blocked_me` INTEGER, `show_location` INTEGER, `public_profile` INTEGER, "
                + "`show_for_friends` INTEGER, `show_for_followers` INTEGER, `show_for_following` "
                + "INTEGER, `show_for_group` INTEGER, `installtm` TEXT, `third_party_url` TEXT, "
                + "`third_party_token` TEXT, `tags` TEXT, `can_view_all_content` INTEGER, "
                + "`is_flagged` INTEGER, `is_verified_user` INTEGER, `user_handle_id` TEXT, "
                + "`user_handle` TEXT, `account_type` TEXT, `app_blob` TEXT, PRIMARY KEY"
                + "(`user_id`))");
        // The foreign key from user_id to Users is DEFERRABLE INITIALLY DEFERRED, so inside a
        // transaction an activity row may name a user that is inserted later, or outlive a deleted
        // user, until the commit checks it; a null user_id is not checked at all.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `activity_items` (`ACTIONDESCRIPTION` TEXT, "
                + "`ACTIONTITLE` TEXT, `ACTIVITYID` TEXT NOT NULL, `ACTIVITYTYPE` TEXT, "
                + "`ALBUMTYPE` TEXT, `ALBUMTYPEID` INTEGER, `APPROVALSTATUS` TEXT, "
                + "`ATTACHEDMEDIA` TEXT, `ATTRIBUTION` TEXT, `AUDIENCEID` TEXT, "
                + "`AUDIENCEDICTIONARY` TEXT, `FLAGGED` INTEGER NOT NULL, `CARDSIZE` TEXT, "
                + "`COMMENTCOUNT` TEXT, `CONNECTIONS` TEXT, `COVERASSETID` INTEGER, "
                + "`ATTACHEDMEDIATYPE` TEXT, `DESCRIPTION` TEXT, `HASVOTEDON` INTEGER, `HASHKEY` "
                + "TEXT, `HIGHLIGHT` TEXT, `ICONNAME` TEXT, `ICONNAMELARGE` TEXT, `ICONNAMEMED` "
                + "TEXT, `ICONNAMESMALL` TEXT, `ICONPATH` TEXT, `IMAGENAME` TEXT, `IMAGENAMELARGE`"
                + " TEXT, `IMAGENAMEMED` TEXT, `IMAGENAMESMALL` TEXT, `IMAGEPATH` TEXT, `LATITUDE`"
                + " REAL, `LIKES` TEXT, `LINKPREVIEWASSETID` INTEGER, `LINKPREVIEWURL` TEXT, "
                + "`LINKTOJSON` TEXT, `LOCATIONDESCRIPTION` TEXT, `LONGITUDE` REAL, `MAINASSETID` "
                + "INTEGER, `MAINASSETURL` TEXT, `MAINATTACHEDASSETTYPE` TEXT, "
                + "`MAINATTACHEDASSETURL` TEXT, `OBJECTSJSON` TEXT, `PHOTOVERIFY` INTEGER NOT "
                + "NULL, `RANKTYPE` TEXT, `RELATEDOBJECTJSON` TEXT, `REPOSTCOUNT` TEXT, "
                + "`REPOSTDATA` TEXT, `ROLLINGWINDOWEND` INTEGER, `ROLLINGWINDOWSTART` INTEGER, "
                + "`SHOWCATEGORYTASKS` TEXT, `SOURCEID` INTEGER, `SOURCEMODEL` TEXT, `SUMMARY` "
                + "TEXT, `SUMMARYICONPATH` TEXT, `SUMMARYICONNAME` TEXT, `TASKCATEGORY` TEXT, "
                + "`TASKTYPEID` INTEGER, `TIMESTAMP` INTEGER, `TOTALALBUMS` INTEGER, "
                + "`TOTALFRIENDS` INTEGER, `TOTALPEOPLE` INTEGER, `TOURNAMENTALBUMID` INTEGER, "
                + "`USERLIKED` INTEGER NOT NULL, `USERTASKS` TEXT, `user_id` TEXT, `VIDEOID` "
                + "TEXT, `VISIBILITY` TEXT, `VOTECOUNT` INTEGER, PRIMARY KEY(`ACTIVITYID`), "
                + "FOREIGN KEY(`user_id`) REFERENCES `Users`(`user_id`) ON UPDATE NO ACTION ON "
                + "DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED)");
        // Non-unique index on the child column of the foreign key, so looking up or checking the
        // activity rows of one user does not scan the whole table; validation expects exactly this
        // name and column.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_activity_items_user_id` ON "
                + "`activity_items` (`user_id`)");
        // Single-row bookkeeping table that holds the schema hash written by the next statement.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
                + "identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps at most one row, so running this again
        // overwrites the stored hash instead of adding a second one; the string must match the
        // identity hash passed to RoomOpenHelper or the next open fails its identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, "
                + "'7261213d807de27e2353a94448b4bf38')");
      }

      // Drops all eight tables when the file is rebuilt from scratch rather than migrated; IF
      // EXISTS makes each drop a no-op when a table is already missing, and registered callbacks
      // hear about it only after every drop has run.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `chats_table`");
        _db.execSQL("DROP TABLE IF EXISTS `comet_chat_users`");
        _db.execSQL("DROP TABLE IF EXISTS `chat_group_table`");
        _db.execSQL("DROP TABLE IF EXISTS `message_table`");
        _db.execSQL("DROP TABLE IF EXISTS `contact_table`");
        _db.execSQL("DROP TABLE IF EXISTS `connection_items`");
        _db.execSQL("DROP TABLE IF EXISTS `Users`");
        _db.execSQL("DROP TABLE IF EXISTS `activity_items`");
        // mCallbacks is null when no callbacks were registered on the builder, so the loop is
        // guarded; the same guard appears in onCreate and onOpen.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a newly created file and only forwards the event to the
      // registered callbacks, in registration order.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration step has finished.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
        // Stores the open handle before anything else, so the invalidation tracker and the
        // callbacks below can already use the database through it.
        mDatabase = _db;
        // SQLite leaves foreign key enforcement off on each new connection, so without this line
        // the activity_items reference to Users would be accepted but never checked.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the change-tracking state for the tables listed in createInvalidationTracker on
        // this connection, which observers depend on to hear about writes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Clears any full-text sync triggers before migrations run, so a migration that rewrites
      // tables does not trip over triggers tied to the old layout.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to restore after migration; the schema is checked separately by onValidateSchema.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
      }

      // Checks the eight tables one at a time against the layout this class expects and stops at
      // the first mismatch, so a report names only that one table even when later tables also
      // differ; RoomOpenHelper treats a false result as a failed open.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
              @NonNull final SupportSQLiteDatabase _db) {
        // The initial capacity 13 equals the number of columns put below; each map key is the
        // column name, and the Column value holds name, type, not-null flag, primary key position,
        // default value and where the expectation comes from.
        final HashMap<String, TableInfo.Column> _columnsChatsTable = new HashMap<String, TableInfo.Column>(13);
        // Primary key position 1 paired with is_group at position 2 describes the composite key
        // (chat_id, is_group) from the CREATE statement; position 0 on the other columns means
        // they are not part of the key.
        _columnsChatsTable.put("chat_id", new TableInfo.Column("chat_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatsTable.put("chat_name", new TableInfo.Column("chat_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatsTable.put("is_group", new TableInfo.Column("is_group", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatsTable.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatsTable.put("last_message", new TableInfo.Column("last_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // message_type is NOT NULL here, while the column of the same name in message_table allows
        // null, so the two tables cannot share one expectation.
        _columnsChatsTable.put("message_type", new TableInfo.Column("message_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatsTable.put("invite_group_id", new TableInfo.Column("invite_group_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatsTable.put("invite_group_name", new TableInfo.Column("invite_group_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatsTable.put("invite_group_pass", new TableInfo.Column("invite_group_pass", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatsTable.put("last_time", new TableInfo.Column("last_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatsTable.put("sender", new TableInfo.Column("sender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatsTable.put("from_id", new TableInfo.Column("from_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatsTable.put("to_id", new TableInfo.Column("to_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // chats_table has no foreign keys or indexes, so the table read from disk must have none
        // either for the comparison to pass.
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatsTable = new TableInfo("chats_table", _columnsChatsTable, _foreignKeysChatsTable, _indicesChatsTable);
        // Reads the actual columns, foreign keys and indexes of the named table from the open
        // file, so the comparison below is against what is really stored, not against the CREATE
        // text.
        final TableInfo _existingChatsTable = TableInfo.read(_db, "chats_table");
        // On any difference, such as a missing column, a changed type or a flipped NOT NULL, the
        // method returns at once with both layouts written into the message.
        if (!_infoChatsTable.equals(_existingChatsTable)) {
          // The message names the table and the entity class, then prints the expected and found
          // layouts, which is what shows up in the failure raised for a bad migration.
          return new RoomOpenHelper.ValidationResult(false, "chats_table(com.belredex.allysian.data.db.ChatEntity).\n"
                  + " Expected:\n" + _infoChatsTable + "\n"
                  + " Found:\n" + _existingChatsTable);
        }
        // Three columns, with only id forming the key at position 1.
        final HashMap<String, TableInfo.Column> _columnsCometChatUsers = new HashMap<String, TableInfo.Column>(3);
        _columnsCometChatUsers.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCometChatUsers.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCometChatUsers.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCometChatUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCometChatUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCometChatUsers = new TableInfo("comet_chat_users", _columnsCometChatUsers, _foreignKeysCometChatUsers, _indicesCometChatUsers);
        final TableInfo _existingCometChatUsers = TableInfo.read(_db, "comet_chat_users");
        if (!_infoCometChatUsers.equals(_existingCometChatUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "comet_chat_users(com.belredex.allysian.data.db.CometChatUser).\n"
                  + " Expected:\n" + _infoCometChatUsers + "\n"
                  + " Found:\n" + _existingCometChatUsers);
        }
        // Seven columns for chat_group_table; the next entry shows id as NOT NULL yet with key
        // position 0, because the key is client_group_Id.
        final HashMap<String, TableInfo.Column> _columnsChatGroupTable = new HashMap<String, TableInfo.Column>(7);
        _columnsChatGroupTable.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGroupTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGroupTable.put("client_group_Id", new TableInfo.Column("client_group_Id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGroupTable.put("admin_id", new TableInfo.Column("admin_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGroupTable.put("users_count", new TableInfo.Column("users_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGroupTable.put("users_avatars", new TableInfo.Column("users_avatars", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGroupTable.put("group_type", new TableInfo.Column("group_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatGroupTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatGroupTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatGroupTable = new TableInfo("chat_group_table", _columnsChatGroupTable, _foreignKeysChatGroupTable, _indicesChatGroupTable);
        final TableInfo _existingChatGroupTable = TableInfo.read(_db, "chat_group_table");
        if (!_infoChatGroupTable.equals(_existingChatGroupTable)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_group_table(com.belredex.allysian.data.db.ChatGroup).\n"
                  + " Expected:\n" + _infoChatGroupTable + "\n"
                  + " Found:\n" + _existingChatGroupTable);
        }
        // Eighteen columns; the key positions 1 on to_user and 2 on group_id give the ordered pair
        // (to_user, group_id).
        final HashMap<String, TableInfo.Column> _columnsMessageTable = new HashMap<String, TableInfo.Column>(18);
        _columnsMessageTable.put("created_at_time", new TableInfo.Column("created_at_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // to_user is the first key column and NOT NULL, matching the CREATE statement.
        _columnsMessageTable.put("to_user", new TableInfo.Column("to_user", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageTable.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageTable.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageTable.put("user_key", new TableInfo.Column("user_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageTable.put("is_sent", new TableInfo.Column("is_sent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageTable.put("is_delivered", new TableInfo.Column("is_delivered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageTable.put("message_type", new TableInfo.Column("message_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageTable.put("contact_ids", new TableInfo.Column("contact_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // group_id is the second key column; swapping the positions of to_user and group_id would
        // describe a different key and fail validation.
        _columnsMessageTable.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageTable.put("message_time", new TableInfo.Column("message_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageTable.put("client_group_id", new TableInfo.Column("client_group_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageTable.put("message_id", new TableInfo.Column("message_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageTable.put("is_read", new TableInfo.Column("is_read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageTable.put("conversation_id", new TableInfo.Column("conversation_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageTable.put("topic_id", new TableInfo.Column("topic_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageTable.put("content_type", new TableInfo.Column("content_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageTable.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageTable = new TableInfo("message_table", _columnsMessageTable, _foreignKeysMessageTable, _indicesMessageTable);
        final TableInfo _existingMessageTable = TableInfo.read(_db, "message_table");
        if (!_infoMessageTable.equals(_existingMessageTable)) {
          return new RoomOpenHelper.ValidationResult(false, "message_table(com.belredex.allysian.data.db.MessageEntity).\n"
                  + " Expected:\n" + _infoMessageTable + "\n"
                  + " Found:\n" + _existingMessageTable);
        }
        // Ten columns; user_id at key position 1 is the only key column, and the two block flags
        // are NOT NULL integers.
        final HashMap<String, TableInfo.Column> _columnsContactTable = new HashMap<String, TableInfo.Column>(10);
        _columnsContactTable.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactTable.put("middle_name", new TableInfo.Column("middle_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactTable.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactTable.put("contact_number", new TableInfo.Column("contact_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactTable.put("contact_id", new TableInfo.Column("contact_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactTable.put("full_name", new TableInfo.Column("full_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactTable.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactTable.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactTable.put("isBlocked", new TableInfo.Column("isBlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactTable.put("isBlockedBy", new TableInfo.Column("isBlockedBy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactTable = new TableInfo("contact_table", _columnsContactTable, _foreignKeysContactTable, _indicesContactTable);
        final TableInfo _existingContactTable = TableInfo.read(_db, "contact_table");
        if (!_infoContactTable.equals(_existingContactTable)) {
          return new RoomOpenHelper.ValidationResult(false, "contact_table(com.belredex.allysian.data.db.ContactEntity).\n"
                  + " Expected:\n" + _infoContactTable + "\n"
                  + " Found:\n" + _existingContactTable);
        }
        // Twenty-eight columns, written in upper case exactly as in the CREATE statement, because
        // names are compared as given.
        final HashMap<String, TableInfo.Column> _columnsConnectionItems = new HashMap<String, TableInfo.Column>(28);
        _columnsConnectionItems.put("ABOUTUS", new TableInfo.Column("ABOUTUS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionItems.put("CONNECTIONACCOUNTID", new TableInfo.Column("CONNECTIONACCOUNTID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionItems.put("CONNECTIONACCOUNTTYPE", new TableInfo.Column("CONNECTIONACCOUNTTYPE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionItems.put("CONNECTIONID", new TableInfo.Column("CONNECTIONID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionItems.put("CONNECTIONPENDINGID", new TableInfo.Column("CONNECTIONPENDINGID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionItems.put("CONNECTIONVIEWEDDATE", new TableInfo.Column("CONNECTIONVIEWEDDATE", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionItems.put("DISPLAY", new TableInfo.Column("DISPLAY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionItems.put("FOLLOWERREQUESTEDDATE", new TableInfo.Column("FOLLOWERREQUESTEDDATE", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionItems.put("FOLLOWINGREQUESTEDDATE", new TableInfo.Column("FOLLOWINGREQUESTEDDATE", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionItems.put("IGNOREFRIENDREQUEST", new TableInfo.Column("IGNOREFRIENDREQUEST", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionItems.put("ISCONTACT", new TableInfo.Column("ISCONTACT", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionItems.put("ISFOLLOWER", new TableInfo.Column("ISFOLLOWER", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionItems.put("ISFOLLOWING", new TableInfo.Column("ISFOLLOWING", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionItems.put("ISFRIEND", new TableInfo.Column("ISFRIEND", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionItems.put("ISFRIENDREQUESTPENDING", new TableInfo.Column("ISFRIENDREQUESTPENDING", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionItems.put("ISFRIENDREQUESTED", new TableInfo.Column("ISFRIENDREQUESTED", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionItems.put("ISTRUSTED", new TableInfo.Column("ISTRUSTED", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // REAL type for the coordinates must match the CREATE text; a value stored as INTEGER
        // affinity would show as a type mismatch here.
        _columnsConnectionItems.put("LATITUDE", new TableInfo.Column("LATITUDE", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionItems.put("LOCATIONDESCRIPTION", new TableInfo.Column("LOCATIONDESCRIPTION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionItems.put("LOCATIONDISPLAY", new TableInfo.Column("LOCATIONDISPLAY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionItems.put("LONGITUDE", new TableInfo.Column("LONGITUDE", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionItems.put("PERSONALAUDIENCEID", new TableInfo.Column("PERSONALAUDIENCEID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionItems.put("PERSONALAUDIENCENAME", new TableInfo.Column("PERSONALAUDIENCENAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionItems.put("PROFILEIMAGE", new TableInfo.Column("PROFILEIMAGE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionItems.put("TAGS", new TableInfo.Column("TAGS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionItems.put("TITLE", new TableInfo.Column("TITLE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionItems.put("USERNAME", new TableInfo.Column("USERNAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionItems.put("VERIFIEDUSER", new TableInfo.Column("VERIFIEDUSER", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConnectionItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConnectionItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConnectionItems = new TableInfo("connection_items", _columnsConnectionItems, _foreignKeysConnectionItems, _indicesConnectionItems);
        final TableInfo _existingConnectionItems = TableInfo.read(_db, "connection_items");
        if (!_infoConnectionItems.equals(_existingConnectionItems)) {
          return new RoomOpenHelper.ValidationResult(false, "connection_items(com.belredex.allysian.data.entities.ConnectionItem).\n"
                  + " Expected:\n" + _infoConnectionItems + "\n"
                  + " Found:\n" + _existingConnectionItems);
        }
        // Sixty-three columns, the largest group before activity_items; the capacity matches the
        // count of entries below.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(63);
        // user_id is the sole key column and the only NOT NULL column in Users, so every other
        // field may be absent on a stored user.
        _columnsUsers.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("allysian_dist_id", new TableInfo.Column("allysian_dist_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("image_path", new TableInfo.Column("image_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("image_name", new TableInfo.Column("image_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("bio", new TableInfo.Column("bio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("image_name_small", new TableInfo.Column("image_name_small", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("image_name_med", new TableInfo.Column("image_name_med", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("image_name_large", new TableInfo.Column("image_name_large", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("allysian_user_type", new TableInfo.Column("allysian_user_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("hashkey", new TableInfo.Column("hashkey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("generation", new TableInfo.Column("generation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("gender", new TableInfo.Column("gender", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("shares", new TableInfo.Column("shares", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("sign_ups", new TableInfo.Column("sign_ups", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("ripples", new TableInfo.Column("ripples", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("referId", new TableInfo.Column("referId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("refer_image_path", new TableInfo.Column("refer_image_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("refer_last_name", new TableInfo.Column("refer_last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("refer_image_name", new TableInfo.Column("refer_image_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("refer_first_name", new TableInfo.Column("refer_first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("traning_level_id", new TableInfo.Column("traning_level_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("traning_tier_id", new TableInfo.Column("traning_tier_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("traning_tier_title", new TableInfo.Column("traning_tier_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("traning_post_id", new TableInfo.Column("traning_post_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("chanel_channel_id", new TableInfo.Column("chanel_channel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("chanel_post_id", new TableInfo.Column("chanel_post_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("chanel_post_title", new TableInfo.Column("chanel_post_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("country_code", new TableInfo.Column("country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("required_fill_tag", new TableInfo.Column("required_fill_tag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("is_ca", new TableInfo.Column("is_ca", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("isBEadmin", new TableInfo.Column("isBEadmin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("is_sa", new TableInfo.Column("is_sa", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("admin_world", new TableInfo.Column("admin_world", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("admin_planet", new TableInfo.Column("admin_planet", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("blocked", new TableInfo.Column("blocked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("blocked_me", new TableInfo.Column("blocked_me", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("show_location", new TableInfo.Column("show_location", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("public_profile", new TableInfo.Column("public_profile", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("show_for_friends", new TableInfo.Column("show_for_friends", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("show_for_followers", new TableInfo.Column("show_for_followers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("show_for_following", new TableInfo.Column("show_for_following", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("show_for_group", new TableInfo.Column("show_for_group", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("installtm", new TableInfo.Column("installtm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("third_party_url", new TableInfo.Column("third_party_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("third_party_token", new TableInfo.Column("third_party_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("can_view_all_content", new TableInfo.Column("can_view_all_content", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("is_flagged", new TableInfo.Column("is_flagged", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("is_verified_user", new TableInfo.Column("is_verified_user", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("user_handle_id", new TableInfo.Column("user_handle_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("user_handle", new TableInfo.Column("user_handle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("account_type", new TableInfo.Column("account_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("app_blob", new TableInfo.Column("app_blob", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Users declares no foreign keys of its own; it is only referenced, and that reference is
        // checked on the activity_items side.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("Users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(_db, "Users");
        if (!_infoUsers.equals(_existingUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "Users(com.belredex.allysian.data.database.user.UserDBEntity).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        // Sixty-nine columns; unlike the earlier tables, this one also carries one foreign key and
        // one index in its expected layout.
        final HashMap<String, TableInfo.Column> _columnsActivityItems = new HashMap<String, TableInfo.Column>(69);
        _columnsActivityItems.put("ACTIONDESCRIPTION", new TableInfo.Column("ACTIONDESCRIPTION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("ACTIONTITLE", new TableInfo.Column("ACTIONTITLE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // ACTIVITYID is the only key column, at position 1.
        _columnsActivityItems.put("ACTIVITYID", new TableInfo.Column("ACTIVITYID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("ACTIVITYTYPE", new TableInfo.Column("ACTIVITYTYPE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("ALBUMTYPE", new TableInfo.Column("ALBUMTYPE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("ALBUMTYPEID", new TableInfo.Column("ALBUMTYPEID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("APPROVALSTATUS", new TableInfo.Column("APPROVALSTATUS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("ATTACHEDMEDIA", new TableInfo.Column("ATTACHEDMEDIA", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("ATTRIBUTION", new TableInfo.Column("ATTRIBUTION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("AUDIENCEID", new TableInfo.Column("AUDIENCEID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("AUDIENCEDICTIONARY", new TableInfo.Column("AUDIENCEDICTIONARY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // FLAGGED is one of three NOT NULL columns besides the key, along with PHOTOVERIFY and
        // USERLIKED; a row lacking any of them is rejected by SQLite.
        _columnsActivityItems.put("FLAGGED", new TableInfo.Column("FLAGGED", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("CARDSIZE", new TableInfo.Column("CARDSIZE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("COMMENTCOUNT", new TableInfo.Column("COMMENTCOUNT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("CONNECTIONS", new TableInfo.Column("CONNECTIONS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("COVERASSETID", new TableInfo.Column("COVERASSETID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("ATTACHEDMEDIATYPE", new TableInfo.Column("ATTACHEDMEDIATYPE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("DESCRIPTION", new TableInfo.Column("DESCRIPTION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("HASVOTEDON", new TableInfo.Column("HASVOTEDON", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("HASHKEY", new TableInfo.Column("HASHKEY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("HIGHLIGHT", new TableInfo.Column("HIGHLIGHT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("ICONNAME", new TableInfo.Column("ICONNAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("ICONNAMELARGE", new TableInfo.Column("ICONNAMELARGE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("ICONNAMEMED", new TableInfo.Column("ICONNAMEMED", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("ICONNAMESMALL", new TableInfo.Column("ICONNAMESMALL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("ICONPATH", new TableInfo.Column("ICONPATH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("IMAGENAME", new TableInfo.Column("IMAGENAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("IMAGENAMELARGE", new TableInfo.Column("IMAGENAMELARGE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("IMAGENAMEMED", new TableInfo.Column("IMAGENAMEMED", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("IMAGENAMESMALL", new TableInfo.Column("IMAGENAMESMALL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("IMAGEPATH", new TableInfo.Column("IMAGEPATH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("LATITUDE", new TableInfo.Column("LATITUDE", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("LIKES", new TableInfo.Column("LIKES", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("LINKPREVIEWASSETID", new TableInfo.Column("LINKPREVIEWASSETID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("LINKPREVIEWURL", new TableInfo.Column("LINKPREVIEWURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("LINKTOJSON", new TableInfo.Column("LINKTOJSON", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("LOCATIONDESCRIPTION", new TableInfo.Column("LOCATIONDESCRIPTION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("LONGITUDE", new TableInfo.Column("LONGITUDE", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("MAINASSETID", new TableInfo.Column("MAINASSETID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("MAINASSETURL", new TableInfo.Column("MAINASSETURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("MAINATTACHEDASSETTYPE", new TableInfo.Column("MAINATTACHEDASSETTYPE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("MAINATTACHEDASSETURL", new TableInfo.Column("MAINATTACHEDASSETURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("OBJECTSJSON", new TableInfo.Column("OBJECTSJSON", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("PHOTOVERIFY", new TableInfo.Column("PHOTOVERIFY", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("RANKTYPE", new TableInfo.Column("RANKTYPE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("RELATEDOBJECTJSON", new TableInfo.Column("RELATEDOBJECTJSON", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("REPOSTCOUNT", new TableInfo.Column("REPOSTCOUNT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("REPOSTDATA", new TableInfo.Column("REPOSTDATA", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("ROLLINGWINDOWEND", new TableInfo.Column("ROLLINGWINDOWEND", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("ROLLINGWINDOWSTART", new TableInfo.Column("ROLLINGWINDOWSTART", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("SHOWCATEGORYTASKS", new TableInfo.Column("SHOWCATEGORYTASKS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("SOURCEID", new TableInfo.Column("SOURCEID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("SOURCEMODEL", new TableInfo.Column("SOURCEMODEL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("SUMMARY", new TableInfo.Column("SUMMARY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("SUMMARYICONPATH", new TableInfo.Column("SUMMARYICONPATH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("SUMMARYICONNAME", new TableInfo.Column("SUMMARYICONNAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("TASKCATEGORY", new TableInfo.Column("TASKCATEGORY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("TASKTYPEID", new TableInfo.Column("TASKTYPEID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("TIMESTAMP", new TableInfo.Column("TIMESTAMP", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("TOTALALBUMS", new TableInfo.Column("TOTALALBUMS", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("TOTALFRIENDS", new TableInfo.Column("TOTALFRIENDS", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("TOTALPEOPLE", new TableInfo.Column("TOTALPEOPLE", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("TOURNAMENTALBUMID", new TableInfo.Column("TOURNAMENTALBUMID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("USERLIKED", new TableInfo.Column("USERLIKED", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("USERTASKS", new TableInfo.Column("USERTASKS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // user_id here is nullable, so an activity row with no user passes both the NOT NULL rules
        // and the foreign key check.
        _columnsActivityItems.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("VIDEOID", new TableInfo.Column("VIDEOID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("VISIBILITY", new TableInfo.Column("VISIBILITY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityItems.put("VOTECOUNT", new TableInfo.Column("VOTECOUNT", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Capacity 1 matches the single foreign key added next.
        final HashSet<TableInfo.ForeignKey> _foreignKeysActivityItems = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are the parent table, the ON DELETE action, the ON UPDATE action, the child
        // columns and the parent columns; the DEFERRABLE clause from the CREATE statement has no
        // field here, so it is not part of the comparison.
        _foreignKeysActivityItems.add(new TableInfo.ForeignKey("Users", "NO ACTION", "NO ACTION", Arrays.asList("user_id"), Arrays.asList("user_id")));
        // Capacity 1 matches the single index added next.
        final HashSet<TableInfo.Index> _indicesActivityItems = new HashSet<TableInfo.Index>(1);
        // The false marks the index as non-unique; name and column list must match the CREATE
        // INDEX statement for validation to pass.
        _indicesActivityItems.add(new TableInfo.Index("index_activity_items_user_id", false, Arrays.asList("user_id")));
        final TableInfo _infoActivityItems = new TableInfo("activity_items", _columnsActivityItems, _foreignKeysActivityItems, _indicesActivityItems);
        final TableInfo _existingActivityItems = TableInfo.read(_db, "activity_items");
        if (!_infoActivityItems.equals(_existingActivityItems)) {
          return new RoomOpenHelper.ValidationResult(false, "activity_items(com.belredex.allysian.data.entities.ActivityItem).\n"
                  + " Expected:\n" + _infoActivityItems + "\n"
                  + " Found:\n" + _existingActivityItems);
        }
        // Reached only when all eight tables matched; a valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7261213d807de27e2353a94448b4bf38", "0ad388f49379ceec98344d0eb000c382");
    // Uses the context and file name from the configuration; a null name in that configuration
    // gives an in-memory database, per the SupportSQLiteOpenHelper contract.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    // The factory from the configuration decides which SQLite implementation backs the helper;
    // this method does not open the file, which happens when a readable or writable database is
    // first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose changes are reported to observers such as live queries.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no full-text shadow tables and no views that
    // would map onto the base tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The eight names must match the CREATE statements exactly, including the capital U in Users;
    // a table left out here would still work for queries but its writes would not wake any
    // observer.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chats_table","comet_chat_users","chat_group_table","message_table","contact_table","connection_items","Users","activity_items");
  }

  // Deletes every row from all eight tables in one transaction while keeping the tables
  // themselves, then checkpoints and compacts the file.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database builder allowed main-thread
    // queries, because the deletes and VACUUM can take a long time.
    super.assertNotMainThread();
    // Gets the writable handle, which opens the file and runs any create or migration step first
    // if that has not happened yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Deferred foreign key checks are used on API level 21 and above; on older levels the code
    // below switches enforcement off instead.
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // Begins the transaction through the database object rather than the raw handle, so the
      // invalidation tracker sees the writes.
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Defers the foreign key check to commit time; Users is emptied before activity_items, and
        // by commit both are empty, so the check finds nothing to reject.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Plain DELETE without a WHERE clause removes every row; the order below only matters for
      // the foreign key, which the deferral above covers.
      _db.execSQL("DELETE FROM `chats_table`");
      _db.execSQL("DELETE FROM `comet_chat_users`");
      _db.execSQL("DELETE FROM `chat_group_table`");
      _db.execSQL("DELETE FROM `message_table`");
      _db.execSQL("DELETE FROM `contact_table`");
      _db.execSQL("DELETE FROM `connection_items`");
      // Users is emptied while activity_items still has rows pointing at it; this is allowed only
      // because the foreign key check is deferred or switched off at this point.
      _db.execSQL("DELETE FROM `Users`");
      _db.execSQL("DELETE FROM `activity_items`");
      // Marks the transaction successful only after all eight deletes; if any delete throws,
      // endTransaction in the finally block rolls back and no table is left half emptied.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back, whichever the success flag says, and runs even when a delete
      // throws.
      super.endTransaction();
      // Turns enforcement back on for older levels, matching the switch-off before the
      // transaction, so later writes are checked again.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full write-ahead-log checkpoint moves the committed deletes into the main file, so the
      // VACUUM below can shrink it; the cursor is closed at once because only the side effect is
      // needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it runs only when no outer transaction is still open
      // on this handle.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converter classes its implementation needs, so the
  // database can check at build time that those converters were supplied.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Six entries, one per DAO accessor below; each list comes from the static method on that DAO
    // implementation.
    _typeConvertersMap.put(ChatEntityDao.class, ChatEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CometChatUserDao.class, CometChatUserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessagesDao.class, MessagesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatGroupDao.class, ChatGroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContactsDao.class, ContactsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConnectionItemsDao.class, ConnectionItemsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set, so no AutoMigrationSpec instance has to be supplied when the database is
  // built; the migrations below are built without any.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns one step per version pair, and they chain so that a file at version 2 is carried
  // through 3, 4 and 5 up to 6 in turn; the spec map passed in is not read here.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    // Each object handles exactly one version step, named by its two numbers, here 2 to 3.
    _autoMigrations.add(new SkylabDatabase_AutoMigration_2_3_Impl());
    _autoMigrations.add(new SkylabDatabase_AutoMigration_3_4_Impl());
    _autoMigrations.add(new SkylabDatabase_AutoMigration_4_5_Impl());
    _autoMigrations.add(new SkylabDatabase_AutoMigration_5_6_Impl());
    return _autoMigrations;
  }

  // Returns the single ChatEntityDao_Impl for this database, creating it on first call.
  @Override
  public ChatEntityDao chatEntityDao() {
    // Fast path without locking, for the common case where the DAO already exists.
    if (_chatEntityDao != null) {
      return _chatEntityDao;
    } else {
      // Slow path locks on the database, the same monitor used by the other five accessors.
      synchronized(this) {
        // Checked again inside the lock because another thread may have created the DAO between
        // the unlocked check and acquiring the lock; without this, two instances could be built.
        if(_chatEntityDao == null) {
          _chatEntityDao = new ChatEntityDao_Impl(this);
        }
        return _chatEntityDao;
      }
    }
  }

  // Same double-checked creation as chatEntityDao, returning one CometChatUserDao_Impl per
  // database.
  @Override
  public CometChatUserDao cometChatUserDao() {
    if (_cometChatUserDao != null) {
      return _cometChatUserDao;
    } else {
      synchronized(this) {
        if(_cometChatUserDao == null) {
          _cometChatUserDao = new CometChatUserDao_Impl(this);
        }
        return _cometChatUserDao;
      }
    }
  }

  // Same double-checked creation, returning one MessagesDao_Impl that works on message_table
  // through this database.
  @Override
  public MessagesDao messagesDao() {
    if (_messagesDao != null) {
      return _messagesDao;
    } else {
      synchronized(this) {
        if(_messagesDao == null) {
          _messagesDao = new MessagesDao_Impl(this);
        }
        return _messagesDao;
      }
    }
  }

  // Same double-checked creation, returning one ChatGroupDao_Impl per database.
  @Override
  public ChatGroupDao chatGroupDao() {
    if (_chatGroupDao != null) {
      return _chatGroupDao;
    } else {
      synchronized(this) {
        if(_chatGroupDao == null) {
          _chatGroupDao = new ChatGroupDao_Impl(this);
        }
        return _chatGroupDao;
      }
    }
  }

  // Same double-checked creation, returning one ContactsDao_Impl per database.
  @Override
  public ContactsDao contactsDao() {
    if (_contactsDao != null) {
      return _contactsDao;
    } else {
      synchronized(this) {
        if(_contactsDao == null) {
          _contactsDao = new ContactsDao_Impl(this);
        }
        return _contactsDao;
      }
    }
  }

  // Same double-checked creation, returning one ConnectionItemsDao_Impl per database; like the
  // others, it is never replaced once set.
  @Override
  public ConnectionItemsDao connectionItemsDao() {
    if (_connectionItemsDao != null) {
      return _connectionItemsDao;
    } else {
      synchronized(this) {
        if(_connectionItemsDao == null) {
          _connectionItemsDao = new ConnectionItemsDao_Impl(this);
        }
        return _connectionItemsDao;
      }
    }
  }
}
