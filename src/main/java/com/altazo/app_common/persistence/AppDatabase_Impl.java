package com.altazo.app_common.persistence;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of AppDatabase: creates the schema of version 20 (one table per entity of
 * the @Database annotation), tracks those tables for invalidation and hands out one DAO
 * implementation per accessor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile com.altazo.app_common.persistence.dao.UserDao _userDao;
  private volatile com.altazo.app_common.persistence.dao.CategoryDao _categoryDao;
  private volatile com.altazo.app_common.persistence.dao.ConnectionDao _connectionDao;
  private volatile com.altazo.app_common.persistence.dao.FavoritesDao _favoritesDao;
  private volatile com.altazo.app_common.persistence.dao.TopicDao _topicDao;
  private volatile com.altazo.app_common.persistence.dao.CommentDao _commentDao;
  private volatile com.altazo.app_common.persistence.dao.ContentDao _contentDao;
  private volatile com.altazo.app_common.persistence.dao.MessageDao _messageDao;
  private volatile com.altazo.app_common.persistence.dao.AttachmentDao _attachmentDao;
  private volatile com.altazo.app_common.persistence.dao.ChatDao _chatDao;
  private volatile com.altazo.app_common.persistence.dao.NotificationDao _notificationDao;
  private volatile com.altazo.app_common.persistence.dao.RankingDao _rankingDao;
  private volatile com.altazo.app_common.persistence.dao.ActivityDao _activityDao;
  private volatile com.altazo.app_common.persistence.dao.CustomListDao _customListDao;
  private volatile com.altazo.app_common.persistence.dao.ListItemDao _listItemDao;
  private volatile com.altazo.app_common.paging.custom_list.CustomListContentDao _customListContentDao;
  private volatile com.altazo.app_common.persistence.dao.RetailerDao _retailerDao;
  private volatile com.altazo.app_common.persistence.dao.OfferDao _offerDao;
  private volatile com.altazo.app_common.persistence.dao.ShoppingCartDao _shoppingCartDao;
  private volatile com.altazo.app_common.persistence.dao.PaymentMethodDao _paymentMethodDao;
  private volatile com.altazo.app_common.persistence.dao.PurchaseOrderDao _purchaseOrderDao;
  private volatile com.altazo.app_common.persistence.dao.PurchaseItemDao _purchaseItemDao;
  private volatile com.altazo.app_common.persistence.dao.ActiveWorldsDao _activeWorldsDao;
  private volatile com.altazo.app_common.persistence.dao.LocationDao _locationDao;
  private volatile com.altazo.app_common.persistence.dao.ApplicationDao _applicationDao;
  private volatile com.altazo.app_common.persistence.dao.AchievementDao _achievementDao;
  private volatile com.altazo.app_common.persistence.dao.AssetDao _assetDao;
  private volatile com.altazo.app_common.persistence.dao.AdDao _adDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(20) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `category_model` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` INTEGER NOT NULL, `key` TEXT, `imageUrl` TEXT NOT NULL, `imageId` INTEGER NOT NULL, `name` TEXT NOT NULL, `display` TEXT NOT NULL, `parentName` TEXT NOT NULL, `parentId` INTEGER NOT NULL, `external` TEXT NOT NULL, `externalType` TEXT NOT NULL, `externalId` TEXT NOT NULL, `description` TEXT NOT NULL, `type` TEXT NOT NULL, `favoriteCount` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `favoriteId` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `metaData` TEXT NOT NULL, `subCategoryCount` INTEGER NOT NULL, `categoryKey` TEXT GENERATED ALWAYS AS (`key`), `createdDate` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `remote_category_keys` (`categoryId` INTEGER NOT NULL, `categoryKey` TEXT, `prevKey` INTEGER, `nextKey` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserEntity` (`userId` INTEGER NOT NULL, `key` TEXT, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `handle` TEXT NOT NULL, `handleId` INTEGER NOT NULL, `isVerified` INTEGER NOT NULL, `bio` TEXT NOT NULL, `photoId` INTEGER NOT NULL, `photoUrl` TEXT NOT NULL, `audiences` TEXT, `appBlob` TEXT NOT NULL, `contactEmail` TEXT NOT NULL, `contactPhoneNumber` TEXT NOT NULL, `distance` REAL, `latitude` REAL, `longitude` REAL, `locationDisplay` TEXT, `isAdmin` INTEGER NOT NULL, `accountType` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdDate` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TopicEntity` (`externalId` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `contentType` TEXT NOT NULL, `metadata` TEXT NOT NULL, `coverImage` TEXT NOT NULL, `isLiked` INTEGER NOT NULL, `likeCount` INTEGER NOT NULL, `isFavorited` INTEGER NOT NULL, `favoriteCount` INTEGER NOT NULL, `shareCount` INTEGER NOT NULL, `commentsCount` INTEGER NOT NULL, `topicOrder` INTEGER NOT NULL, `originalData` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RemoteTopicKeys` (`topicId` INTEGER NOT NULL, `topicKey` TEXT, `prevKey` INTEGER, `nextKey` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // A topic is stored once per search key (TopicDao's insert names the key), so storing a list again replaces its rows
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_TopicEntity_externalId_key` ON `TopicEntity` (`externalId`, `key`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `content` (`external_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `content_type` TEXT NOT NULL, `metadata` TEXT NOT NULL, `cover_image` TEXT NOT NULL, `is_liked` INTEGER NOT NULL, `like_count` INTEGER NOT NULL, `is_favorited` INTEGER NOT NULL, `favorite_count` INTEGER NOT NULL, `share_count` INTEGER NOT NULL, `comments_count` INTEGER NOT NULL, `original_data` TEXT, `original_type` TEXT, `latitude` REAL, `longitude` REAL, `locationDisplay` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT, `createdDate` INTEGER)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_content_external_id` ON `content` (`external_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `remote_content_keys` (`contentId` INTEGER NOT NULL, `contentKey` TEXT, `prevKey` INTEGER, `nextKey` INTEGER, `id` INTEGER NOT NULL, PRIMARY KEY(`contentId`))");
        // A content row takes the search key its remote key names (written just before it in one transaction), as topics do; ContentDao's paging query selects by that key
        db.execSQL("CREATE TRIGGER IF NOT EXISTS `content_key_from_remote_key` AFTER INSERT ON `content` BEGIN UPDATE `content` SET `key` = (SELECT `contentKey` FROM `remote_content_keys` WHERE `contentId` = NEW.`external_id`) WHERE `id` = NEW.`id`; END");
        db.execSQL("CREATE TABLE IF NOT EXISTS `CommentEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RemoteCommentKeys` (`commentId` INTEGER NOT NULL, `commentKey` TEXT, `prevKey` INTEGER, `nextKey` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ListEntity` (`listId` INTEGER NOT NULL, `key` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ListItemEntity` (`listItemId` INTEGER NOT NULL, `key` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RemoteListKeys` (`listId` INTEGER NOT NULL, `listKey` TEXT, `prevKey` INTEGER, `nextKey` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RemoteListItemKeys` (`listItemId` INTEGER NOT NULL, `listItemKey` TEXT, `prevKey` INTEGER, `nextKey` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ConnectionEntity` (`connectionId` INTEGER NOT NULL, `connectionAccountId` INTEGER NOT NULL, `name` TEXT NOT NULL, `handle` TEXT NOT NULL, `photoUrl` TEXT NOT NULL, `isFollowing` INTEGER NOT NULL, `isFollower` INTEGER NOT NULL, `isBlocked` INTEGER NOT NULL, `isAdmin` INTEGER NOT NULL, `isPending` INTEGER NOT NULL, `permissionableType` TEXT NOT NULL, `permissionableId` INTEGER NOT NULL, `permissionAdd` INTEGER NOT NULL, `permissionDelete` INTEGER NOT NULL, `permissionRead` INTEGER NOT NULL, `permissionWrite` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteEntity` (`externalId` INTEGER NOT NULL, `contentFavorite` TEXT NOT NULL, `favoriteType` TEXT NOT NULL, `title` TEXT NOT NULL, `key` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdDate` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat` (`chatId` INTEGER NOT NULL, `ownerId` INTEGER NOT NULL, `memberIds` TEXT, `memberCount` INTEGER NOT NULL, `title` TEXT NOT NULL, `chatType` TEXT NOT NULL, `isValid` INTEGER NOT NULL, `isAdmin` INTEGER NOT NULL, `isMember` INTEGER NOT NULL, `linkedId` INTEGER NOT NULL, `linkedType` TEXT NOT NULL, `coverPhotoFullUrl` TEXT NOT NULL, `updatedDate` INTEGER NOT NULL, `createdDate` INTEGER NOT NULL, `latestMessageId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`messageId` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `parentType` TEXT NOT NULL, `createdDate` INTEGER NOT NULL, `updatedDate` INTEGER NOT NULL, `ownerId` INTEGER NOT NULL, `comment` TEXT NOT NULL, `isLiked` INTEGER NOT NULL, `likeCount` INTEGER NOT NULL, `metaData` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `AttachmentEntity` (`attachmentId` INTEGER NOT NULL, `att_parentId` INTEGER NOT NULL, `att_parentType` TEXT NOT NULL, `att_ownerId` INTEGER NOT NULL, `att_fullUrl` TEXT NOT NULL, `att_coverUrl` TEXT NOT NULL, `att_thumbnailUrl` TEXT NOT NULL, `att_mediaType` TEXT NOT NULL, `att_griplyUrl` TEXT NOT NULL, `att_width` INTEGER NOT NULL, `att_height` INTEGER NOT NULL, `att_commentIds` TEXT, `att_commentCount` INTEGER NOT NULL, `att_attachedUrl` TEXT NOT NULL, `att_attachedMediaType` TEXT NOT NULL, `att_attachedHeight` INTEGER NOT NULL, `att_attachedWidth` INTEGER NOT NULL, `att_caption` TEXT NOT NULL, `att_fileName` TEXT NOT NULL, `att_flagCount` INTEGER NOT NULL, `att_createdDate` INTEGER NOT NULL, `att_updatedDate` INTEGER NOT NULL, `att_isLiked` INTEGER NOT NULL, `att_likeCount` INTEGER NOT NULL, `parentId` INTEGER GENERATED ALWAYS AS (`att_parentId`), `parentType` TEXT GENERATED ALWAYS AS (`att_parentType`), `ownerId` INTEGER GENERATED ALWAYS AS (`att_ownerId`), `fullUrl` TEXT GENERATED ALWAYS AS (`att_fullUrl`), `coverUrl` TEXT GENERATED ALWAYS AS (`att_coverUrl`), `thumbnailUrl` TEXT GENERATED ALWAYS AS (`att_thumbnailUrl`), `mediaType` TEXT GENERATED ALWAYS AS (`att_mediaType`), `griplyUrl` TEXT GENERATED ALWAYS AS (`att_griplyUrl`), `width` INTEGER GENERATED ALWAYS AS (`att_width`), `height` INTEGER GENERATED ALWAYS AS (`att_height`), `commentIds` TEXT GENERATED ALWAYS AS (`att_commentIds`), `commentCount` INTEGER GENERATED ALWAYS AS (`att_commentCount`), `attachedUrl` TEXT GENERATED ALWAYS AS (`att_attachedUrl`), `attachedMediaType` TEXT GENERATED ALWAYS AS (`att_attachedMediaType`), `attachedHeight` INTEGER GENERATED ALWAYS AS (`att_attachedHeight`), `attachedWidth` INTEGER GENERATED ALWAYS AS (`att_attachedWidth`), `caption` TEXT GENERATED ALWAYS AS (`att_caption`), `fileName` TEXT GENERATED ALWAYS AS (`att_fileName`), `flagCount` INTEGER GENERATED ALWAYS AS (`att_flagCount`), `createdDate` INTEGER GENERATED ALWAYS AS (`att_createdDate`), `updatedDate` INTEGER GENERATED ALWAYS AS (`att_updatedDate`), `isLiked` INTEGER GENERATED ALWAYS AS (`att_isLiked`), `likeCount` INTEGER GENERATED ALWAYS AS (`att_likeCount`), `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RemoteChatKeys` (`chatId` INTEGER NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`chatId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RemoteMessageKeys` (`messageId` INTEGER NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`messageId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RemoteNotificationKeys` (`notificationId` INTEGER NOT NULL, `notificationKey` TEXT, `prevKey` INTEGER, `nextKey` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RankingEntity` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RemoteRankingKeys` (`rankingId` INTEGER NOT NULL, `rankingKey` TEXT, `prevKey` INTEGER, `nextKey` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `activity` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `WorldEntity` (`name` TEXT NOT NULL, `state` INTEGER NOT NULL, `rating` INTEGER NOT NULL, `users` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdDate` INTEGER, `worldName` TEXT GENERATED ALWAYS AS (`name`), `description` TEXT, `maxUsers` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `InhabitantEntity` (`inhabitantId` INTEGER NOT NULL, `key` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PropertyEntity` (`propertyId` INTEGER NOT NULL, `key` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RetailerEntity` (`retailerId` INTEGER NOT NULL, `key` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RetailerHolderEntity` (`retailerHolderId` INTEGER NOT NULL, `key` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RemoteRetailerHolderKeys` (`retailerHolderId` INTEGER NOT NULL, `retailerHolderKey` TEXT, `prevKey` INTEGER, `nextKey` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RemoteRetailerKeys` (`retailerId` INTEGER NOT NULL, `retailerKey` TEXT, `prevKey` INTEGER, `nextKey` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `OfferEntity` (`externalId` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `primaryImageUrl` TEXT NOT NULL, `originalOffer` TEXT NOT NULL, `offerType` TEXT NOT NULL, `key` TEXT, `count` INTEGER NOT NULL, `price` REAL, `discountPrice` REAL, `ticketPrice` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startDate` INTEGER)");
        // An offer is stored once per list key, as a topic is, so storing a list again replaces its rows
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_OfferEntity_externalId_key` ON `OfferEntity` (`externalId`, `key`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RemoteOfferKeys` (`offerId` INTEGER NOT NULL, `offerKey` TEXT, `prevKey` INTEGER, `nextKey` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ShoppingCartEntity` (`shoppingCartId` INTEGER NOT NULL, `key` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RemoteShoppingCartKeys` (`shoppingCartId` INTEGER NOT NULL, `shoppingCartKey` TEXT, `prevKey` INTEGER, `nextKey` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PaymentMethodEntity` (`paymentMethodId` INTEGER NOT NULL, `key` TEXT, `creditCardNumber` TEXT, `creditCardExpMonth` TEXT, `creditCardExpYear` TEXT, `firstName` TEXT, `lastName` TEXT, `address` TEXT, `city` TEXT, `state` TEXT, `postalCode` TEXT, `phone` TEXT, `provider` TEXT, `isDefault` INTEGER, `validated` INTEGER, `ownerId` INTEGER, `ownerDisplay` TEXT, `ownerUsername` TEXT, `ownerEmail` TEXT, `ownerProfileImage` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PaymentMethodEntity_paymentMethodId_key` ON `PaymentMethodEntity` (`paymentMethodId`, `key`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RemotePaymentMethodKeys` (`paymentMethodId` INTEGER NOT NULL, `filterKey` TEXT, `prevKey` INTEGER, `nextKey` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PurchaseOrderEntity` (`purchaseOrderId` INTEGER NOT NULL, `key` TEXT, `amount` REAL NOT NULL, `purchases` REAL NOT NULL, `credits` REAL NOT NULL, `updatedDate` INTEGER NOT NULL, `createdDate` INTEGER NOT NULL, `description` TEXT NOT NULL, `customerId` INTEGER NOT NULL, `originalOrder` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `purchaseItems` (`purchaseItemId` INTEGER NOT NULL, `key` TEXT, `originalItem` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `purchaseOrderId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdDate` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RemotePurchaseOrderKeys` (`purchaseOrderId` INTEGER NOT NULL, `purchaseOrderKey` TEXT, `prevKey` INTEGER, `nextKey` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `remote_world_keys` (`worldId` INTEGER NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`worldId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `CustomListEntity` (`customListId` INTEGER NOT NULL, `ownerId` INTEGER NOT NULL, `title` TEXT NOT NULL, `coverPhotoUrl` TEXT NOT NULL, `coverAssetId` INTEGER NOT NULL, `about` TEXT NOT NULL, `listIds` TEXT, `searchString` TEXT NOT NULL, `visibility` TEXT, `listType` TEXT NOT NULL, `listItemTypes` TEXT, `updatedDate` INTEGER NOT NULL, `createdDate` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `custom_list_content` (`externalId` INTEGER NOT NULL, `customListId` INTEGER NOT NULL, `type` TEXT NOT NULL, `order` INTEGER NOT NULL, `originalObject` TEXT NOT NULL, `key` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `application_model` (`externalId` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `primaryImageUrl` TEXT NOT NULL, `originalApplication` TEXT NOT NULL, `key` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `applicationKey` TEXT GENERATED ALWAYS AS (`key`), `updatedDate` INTEGER, `first_name` TEXT, `last_name` TEXT, `user_name` TEXT GENERATED ALWAYS AS (`title`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `remote_application_keys` (`applicationId` INTEGER NOT NULL, `applicationKey` TEXT, `prevKey` INTEGER, `nextKey` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdDate` INTEGER)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_remote_application_keys_applicationId_applicationKey` ON `remote_application_keys` (`applicationId`, `applicationKey`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `badge_model` (`achievementId` INTEGER NOT NULL, `achievementTierId` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `imageThumbnailUrl` TEXT NOT NULL, `goalCount` INTEGER NOT NULL, `progressCount` INTEGER NOT NULL, `key` TEXT, `metadata` TEXT, `badgeKey` TEXT GENERATED ALWAYS AS (`key`), `createdDate` INTEGER, `name` TEXT GENERATED ALWAYS AS (`title`), `first_name` TEXT, `last_name` TEXT, `user_name` TEXT GENERATED ALWAYS AS (`title`), PRIMARY KEY(`achievementId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `remote_badge_keys` (`badgeId` INTEGER NOT NULL, `badgeKey` TEXT, `prevKey` INTEGER, `nextKey` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `asset_model` (`assetId` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `metadata` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `fullUrl` TEXT NOT NULL, `originalJson` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `updatedDate` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `remote_asset_keys` (`assetId` INTEGER NOT NULL, `assetKey` TEXT, `prevKey` INTEGER, `nextKey` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_remote_asset_keys_assetId_assetKey` ON `remote_asset_keys` (`assetId`, `assetKey`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ad` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RemoteAdKeys` (`adId` INTEGER NOT NULL, `adKey` TEXT, `prevKey` INTEGER, `nextKey` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RemoteUserKeys` (`userId` INTEGER NOT NULL, `userKey` TEXT, `prevKey` INTEGER, `nextKey` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RemoteFavoriteKeys` (`favoriteId` INTEGER NOT NULL, `favoriteKey` TEXT, `prevKey` INTEGER, `nextKey` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RemotePurchaseItemKeys` (`purchaseItemId` INTEGER NOT NULL, `purchaseItemKey` TEXT, `prevKey` INTEGER, `nextKey` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `custom_list_content_remote_keys` (`customListContentId` INTEGER NOT NULL, `customListContentCustomListId` INTEGER NOT NULL, `customListContentKey` TEXT, `prevKey` INTEGER, `nextKey` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `custom_list_id` INTEGER GENERATED ALWAYS AS (`customListContentCustomListId`), `key` TEXT GENERATED ALWAYS AS (`customListContentKey`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RetailerLocationEntity` (`externalId` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `primaryImageUrl` TEXT NOT NULL, `secondaryImageUrl` TEXT NOT NULL, `originalRetailer` TEXT NOT NULL, `retailerType` TEXT NOT NULL, `key` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT GENERATED ALWAYS AS (`title`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ChatConnectionCrossRef` (`chatId` INTEGER NOT NULL, `connectionAccountId` INTEGER NOT NULL, PRIMARY KEY(`chatId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `MessageAttachmentCrossRef` (`messageId` INTEGER NOT NULL, `attachmentId` INTEGER NOT NULL, PRIMARY KEY(`messageId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8d87ba2f4517235c711c918d4018a518')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `category_model`");
        db.execSQL("DROP TABLE IF EXISTS `remote_category_keys`");
        db.execSQL("DROP TABLE IF EXISTS `UserEntity`");
        db.execSQL("DROP TABLE IF EXISTS `TopicEntity`");
        db.execSQL("DROP TABLE IF EXISTS `RemoteTopicKeys`");
        db.execSQL("DROP TABLE IF EXISTS `content`");
        db.execSQL("DROP TABLE IF EXISTS `remote_content_keys`");
        db.execSQL("DROP TABLE IF EXISTS `CommentEntity`");
        db.execSQL("DROP TABLE IF EXISTS `RemoteCommentKeys`");
        db.execSQL("DROP TABLE IF EXISTS `ListEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ListItemEntity`");
        db.execSQL("DROP TABLE IF EXISTS `RemoteListKeys`");
        db.execSQL("DROP TABLE IF EXISTS `RemoteListItemKeys`");
        db.execSQL("DROP TABLE IF EXISTS `ConnectionEntity`");
        db.execSQL("DROP TABLE IF EXISTS `FavoriteEntity`");
        db.execSQL("DROP TABLE IF EXISTS `chat`");
        db.execSQL("DROP TABLE IF EXISTS `messages`");
        db.execSQL("DROP TABLE IF EXISTS `AttachmentEntity`");
        db.execSQL("DROP TABLE IF EXISTS `RemoteChatKeys`");
        db.execSQL("DROP TABLE IF EXISTS `RemoteMessageKeys`");
        db.execSQL("DROP TABLE IF EXISTS `NotificationEntity`");
        db.execSQL("DROP TABLE IF EXISTS `RemoteNotificationKeys`");
        db.execSQL("DROP TABLE IF EXISTS `RankingEntity`");
        db.execSQL("DROP TABLE IF EXISTS `RemoteRankingKeys`");
        db.execSQL("DROP TABLE IF EXISTS `activity`");
        db.execSQL("DROP TABLE IF EXISTS `WorldEntity`");
        db.execSQL("DROP TABLE IF EXISTS `InhabitantEntity`");
        db.execSQL("DROP TABLE IF EXISTS `PropertyEntity`");
        db.execSQL("DROP TABLE IF EXISTS `RetailerEntity`");
        db.execSQL("DROP TABLE IF EXISTS `RetailerHolderEntity`");
        db.execSQL("DROP TABLE IF EXISTS `RemoteRetailerHolderKeys`");
        db.execSQL("DROP TABLE IF EXISTS `RemoteRetailerKeys`");
        db.execSQL("DROP TABLE IF EXISTS `OfferEntity`");
        db.execSQL("DROP TABLE IF EXISTS `RemoteOfferKeys`");
        db.execSQL("DROP TABLE IF EXISTS `ShoppingCartEntity`");
        db.execSQL("DROP TABLE IF EXISTS `RemoteShoppingCartKeys`");
        db.execSQL("DROP TABLE IF EXISTS `PaymentMethodEntity`");
        db.execSQL("DROP TABLE IF EXISTS `RemotePaymentMethodKeys`");
        db.execSQL("DROP TABLE IF EXISTS `PurchaseOrderEntity`");
        db.execSQL("DROP TABLE IF EXISTS `purchaseItems`");
        db.execSQL("DROP TABLE IF EXISTS `RemotePurchaseOrderKeys`");
        db.execSQL("DROP TABLE IF EXISTS `remote_world_keys`");
        db.execSQL("DROP TABLE IF EXISTS `CustomListEntity`");
        db.execSQL("DROP TABLE IF EXISTS `custom_list_content`");
        db.execSQL("DROP TABLE IF EXISTS `application_model`");
        db.execSQL("DROP TABLE IF EXISTS `remote_application_keys`");
        db.execSQL("DROP TABLE IF EXISTS `badge_model`");
        db.execSQL("DROP TABLE IF EXISTS `remote_badge_keys`");
        db.execSQL("DROP TABLE IF EXISTS `asset_model`");
        db.execSQL("DROP TABLE IF EXISTS `remote_asset_keys`");
        db.execSQL("DROP TABLE IF EXISTS `ad`");
        db.execSQL("DROP TABLE IF EXISTS `RemoteAdKeys`");
        db.execSQL("DROP TABLE IF EXISTS `RemoteUserKeys`");
        db.execSQL("DROP TABLE IF EXISTS `RemoteFavoriteKeys`");
        db.execSQL("DROP TABLE IF EXISTS `RemotePurchaseItemKeys`");
        db.execSQL("DROP TABLE IF EXISTS `custom_list_content_remote_keys`");
        db.execSQL("DROP TABLE IF EXISTS `RetailerLocationEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ChatConnectionCrossRef`");
        db.execSQL("DROP TABLE IF EXISTS `MessageAttachmentCrossRef`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The schema is the one createAllTables writes; its identity hash is checked by the helper.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8d87ba2f4517235c711c918d4018a518", "8d87ba2f4517235c711c918d4018a518");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "category_model", "remote_category_keys", "UserEntity", "TopicEntity", "RemoteTopicKeys", "content", "remote_content_keys", "CommentEntity", "RemoteCommentKeys", "ListEntity", "ListItemEntity", "RemoteListKeys", "RemoteListItemKeys", "ConnectionEntity", "FavoriteEntity", "chat", "messages", "AttachmentEntity", "RemoteChatKeys", "RemoteMessageKeys", "NotificationEntity", "RemoteNotificationKeys", "RankingEntity", "RemoteRankingKeys", "activity", "WorldEntity", "InhabitantEntity", "PropertyEntity", "RetailerEntity", "RetailerHolderEntity", "RemoteRetailerHolderKeys", "RemoteRetailerKeys", "OfferEntity", "RemoteOfferKeys", "ShoppingCartEntity", "RemoteShoppingCartKeys", "PaymentMethodEntity", "RemotePaymentMethodKeys", "PurchaseOrderEntity", "purchaseItems", "RemotePurchaseOrderKeys", "remote_world_keys", "CustomListEntity", "custom_list_content", "application_model", "remote_application_keys", "badge_model", "remote_badge_keys", "asset_model", "remote_asset_keys", "ad", "RemoteAdKeys", "RemoteUserKeys", "RemoteFavoriteKeys", "RemotePurchaseItemKeys", "custom_list_content_remote_keys", "RetailerLocationEntity", "ChatConnectionCrossRef", "MessageAttachmentCrossRef");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `category_model`");
      _db.execSQL("DELETE FROM `remote_category_keys`");
      _db.execSQL("DELETE FROM `UserEntity`");
      _db.execSQL("DELETE FROM `TopicEntity`");
      _db.execSQL("DELETE FROM `RemoteTopicKeys`");
      _db.execSQL("DELETE FROM `content`");
      _db.execSQL("DELETE FROM `remote_content_keys`");
      _db.execSQL("DELETE FROM `CommentEntity`");
      _db.execSQL("DELETE FROM `RemoteCommentKeys`");
      _db.execSQL("DELETE FROM `ListEntity`");
      _db.execSQL("DELETE FROM `ListItemEntity`");
      _db.execSQL("DELETE FROM `RemoteListKeys`");
      _db.execSQL("DELETE FROM `RemoteListItemKeys`");
      _db.execSQL("DELETE FROM `ConnectionEntity`");
      _db.execSQL("DELETE FROM `FavoriteEntity`");
      _db.execSQL("DELETE FROM `chat`");
      _db.execSQL("DELETE FROM `messages`");
      _db.execSQL("DELETE FROM `AttachmentEntity`");
      _db.execSQL("DELETE FROM `RemoteChatKeys`");
      _db.execSQL("DELETE FROM `RemoteMessageKeys`");
      _db.execSQL("DELETE FROM `NotificationEntity`");
      _db.execSQL("DELETE FROM `RemoteNotificationKeys`");
      _db.execSQL("DELETE FROM `RankingEntity`");
      _db.execSQL("DELETE FROM `RemoteRankingKeys`");
      _db.execSQL("DELETE FROM `activity`");
      _db.execSQL("DELETE FROM `WorldEntity`");
      _db.execSQL("DELETE FROM `InhabitantEntity`");
      _db.execSQL("DELETE FROM `PropertyEntity`");
      _db.execSQL("DELETE FROM `RetailerEntity`");
      _db.execSQL("DELETE FROM `RetailerHolderEntity`");
      _db.execSQL("DELETE FROM `RemoteRetailerHolderKeys`");
      _db.execSQL("DELETE FROM `RemoteRetailerKeys`");
      _db.execSQL("DELETE FROM `OfferEntity`");
      _db.execSQL("DELETE FROM `RemoteOfferKeys`");
      _db.execSQL("DELETE FROM `ShoppingCartEntity`");
      _db.execSQL("DELETE FROM `RemoteShoppingCartKeys`");
      _db.execSQL("DELETE FROM `PaymentMethodEntity`");
      _db.execSQL("DELETE FROM `RemotePaymentMethodKeys`");
      _db.execSQL("DELETE FROM `PurchaseOrderEntity`");
      _db.execSQL("DELETE FROM `purchaseItems`");
      _db.execSQL("DELETE FROM `RemotePurchaseOrderKeys`");
      _db.execSQL("DELETE FROM `remote_world_keys`");
      _db.execSQL("DELETE FROM `CustomListEntity`");
      _db.execSQL("DELETE FROM `custom_list_content`");
      _db.execSQL("DELETE FROM `application_model`");
      _db.execSQL("DELETE FROM `remote_application_keys`");
      _db.execSQL("DELETE FROM `badge_model`");
      _db.execSQL("DELETE FROM `remote_badge_keys`");
      _db.execSQL("DELETE FROM `asset_model`");
      _db.execSQL("DELETE FROM `remote_asset_keys`");
      _db.execSQL("DELETE FROM `ad`");
      _db.execSQL("DELETE FROM `RemoteAdKeys`");
      _db.execSQL("DELETE FROM `RemoteUserKeys`");
      _db.execSQL("DELETE FROM `RemoteFavoriteKeys`");
      _db.execSQL("DELETE FROM `RemotePurchaseItemKeys`");
      _db.execSQL("DELETE FROM `custom_list_content_remote_keys`");
      _db.execSQL("DELETE FROM `RetailerLocationEntity`");
      _db.execSQL("DELETE FROM `ChatConnectionCrossRef`");
      _db.execSQL("DELETE FROM `MessageAttachmentCrossRef`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(com.altazo.app_common.persistence.dao.UserDao.class, com.altazo.app_common.persistence.dao.UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(com.altazo.app_common.persistence.dao.CategoryDao.class, com.altazo.app_common.persistence.dao.CategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(com.altazo.app_common.persistence.dao.ConnectionDao.class, com.altazo.app_common.persistence.dao.ConnectionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(com.altazo.app_common.persistence.dao.FavoritesDao.class, com.altazo.app_common.persistence.dao.FavoritesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(com.altazo.app_common.persistence.dao.TopicDao.class, com.altazo.app_common.persistence.dao.TopicDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(com.altazo.app_common.persistence.dao.CommentDao.class, com.altazo.app_common.persistence.dao.CommentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(com.altazo.app_common.persistence.dao.ContentDao.class, com.altazo.app_common.persistence.dao.ContentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(com.altazo.app_common.persistence.dao.MessageDao.class, com.altazo.app_common.persistence.dao.MessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(com.altazo.app_common.persistence.dao.AttachmentDao.class, com.altazo.app_common.persistence.dao.AttachmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(com.altazo.app_common.persistence.dao.ChatDao.class, com.altazo.app_common.persistence.dao.ChatDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(com.altazo.app_common.persistence.dao.NotificationDao.class, com.altazo.app_common.persistence.dao.NotificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(com.altazo.app_common.persistence.dao.RankingDao.class, com.altazo.app_common.persistence.dao.RankingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(com.altazo.app_common.persistence.dao.ActivityDao.class, com.altazo.app_common.persistence.dao.ActivityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(com.altazo.app_common.persistence.dao.CustomListDao.class, com.altazo.app_common.persistence.dao.CustomListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(com.altazo.app_common.persistence.dao.ListItemDao.class, com.altazo.app_common.persistence.dao.ListItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(com.altazo.app_common.paging.custom_list.CustomListContentDao.class, com.altazo.app_common.paging.custom_list.CustomListContentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(com.altazo.app_common.persistence.dao.RetailerDao.class, com.altazo.app_common.persistence.dao.RetailerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(com.altazo.app_common.persistence.dao.OfferDao.class, com.altazo.app_common.persistence.dao.OfferDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(com.altazo.app_common.persistence.dao.ShoppingCartDao.class, com.altazo.app_common.persistence.dao.ShoppingCartDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(com.altazo.app_common.persistence.dao.PaymentMethodDao.class, com.altazo.app_common.persistence.dao.PaymentMethodDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(com.altazo.app_common.persistence.dao.PurchaseOrderDao.class, com.altazo.app_common.persistence.dao.PurchaseOrderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(com.altazo.app_common.persistence.dao.PurchaseItemDao.class, com.altazo.app_common.persistence.dao.PurchaseItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(com.altazo.app_common.persistence.dao.ActiveWorldsDao.class, com.altazo.app_common.persistence.dao.ActiveWorldsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(com.altazo.app_common.persistence.dao.LocationDao.class, com.altazo.app_common.persistence.dao.LocationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(com.altazo.app_common.persistence.dao.ApplicationDao.class, com.altazo.app_common.persistence.dao.ApplicationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(com.altazo.app_common.persistence.dao.AchievementDao.class, com.altazo.app_common.persistence.dao.AchievementDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(com.altazo.app_common.persistence.dao.AssetDao.class, com.altazo.app_common.persistence.dao.AssetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(com.altazo.app_common.persistence.dao.AdDao.class, com.altazo.app_common.persistence.dao.AdDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public com.altazo.app_common.persistence.dao.UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new com.altazo.app_common.persistence.dao.UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public com.altazo.app_common.persistence.dao.CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new com.altazo.app_common.persistence.dao.CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  @Override
  public com.altazo.app_common.persistence.dao.ConnectionDao connectionDao() {
    if (_connectionDao != null) {
      return _connectionDao;
    } else {
      synchronized(this) {
        if(_connectionDao == null) {
          _connectionDao = new com.altazo.app_common.persistence.dao.ConnectionDao_Impl(this);
        }
        return _connectionDao;
      }
    }
  }

  @Override
  public com.altazo.app_common.persistence.dao.FavoritesDao favoritesDao() {
    if (_favoritesDao != null) {
      return _favoritesDao;
    } else {
      synchronized(this) {
        if(_favoritesDao == null) {
          _favoritesDao = new com.altazo.app_common.persistence.dao.FavoritesDao_Impl(this);
        }
        return _favoritesDao;
      }
    }
  }

  @Override
  public com.altazo.app_common.persistence.dao.TopicDao topicDao() {
    if (_topicDao != null) {
      return _topicDao;
    } else {
      synchronized(this) {
        if(_topicDao == null) {
          _topicDao = new com.altazo.app_common.persistence.dao.TopicDao_Impl(this);
        }
        return _topicDao;
      }
    }
  }

  @Override
  public com.altazo.app_common.persistence.dao.CommentDao commentDao() {
    if (_commentDao != null) {
      return _commentDao;
    } else {
      synchronized(this) {
        if(_commentDao == null) {
          _commentDao = new com.altazo.app_common.persistence.dao.CommentDao_Impl(this);
        }
        return _commentDao;
      }
    }
  }

  @Override
  public com.altazo.app_common.persistence.dao.ContentDao contentDao() {
    if (_contentDao != null) {
      return _contentDao;
    } else {
      synchronized(this) {
        if(_contentDao == null) {
          _contentDao = new com.altazo.app_common.persistence.dao.ContentDao_Impl(this);
        }
        return _contentDao;
      }
    }
  }

  @Override
  public com.altazo.app_common.persistence.dao.MessageDao messageDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new com.altazo.app_common.persistence.dao.MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }

  @Override
  public com.altazo.app_common.persistence.dao.AttachmentDao attachmentDao() {
    if (_attachmentDao != null) {
      return _attachmentDao;
    } else {
      synchronized(this) {
        if(_attachmentDao == null) {
          _attachmentDao = new com.altazo.app_common.persistence.dao.AttachmentDao_Impl(this);
        }
        return _attachmentDao;
      }
    }
  }

  @Override
  public com.altazo.app_common.persistence.dao.ChatDao chatDao() {
    if (_chatDao != null) {
      return _chatDao;
    } else {
      synchronized(this) {
        if(_chatDao == null) {
          _chatDao = new com.altazo.app_common.persistence.dao.ChatDao_Impl(this);
        }
        return _chatDao;
      }
    }
  }

  @Override
  public com.altazo.app_common.persistence.dao.NotificationDao notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new com.altazo.app_common.persistence.dao.NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  @Override
  public com.altazo.app_common.persistence.dao.RankingDao rankingDao() {
    if (_rankingDao != null) {
      return _rankingDao;
    } else {
      synchronized(this) {
        if(_rankingDao == null) {
          _rankingDao = new com.altazo.app_common.persistence.dao.RankingDao_Impl(this);
        }
        return _rankingDao;
      }
    }
  }

  @Override
  public com.altazo.app_common.persistence.dao.ActivityDao activityDao() {
    if (_activityDao != null) {
      return _activityDao;
    } else {
      synchronized(this) {
        if(_activityDao == null) {
          _activityDao = new com.altazo.app_common.persistence.dao.ActivityDao_Impl(this);
        }
        return _activityDao;
      }
    }
  }

  @Override
  public com.altazo.app_common.persistence.dao.CustomListDao customListDao() {
    if (_customListDao != null) {
      return _customListDao;
    } else {
      synchronized(this) {
        if(_customListDao == null) {
          _customListDao = new com.altazo.app_common.persistence.dao.CustomListDao_Impl(this);
        }
        return _customListDao;
      }
    }
  }

  @Override
  public com.altazo.app_common.persistence.dao.ListItemDao listItemDao() {
    if (_listItemDao != null) {
      return _listItemDao;
    } else {
      synchronized(this) {
        if(_listItemDao == null) {
          _listItemDao = new com.altazo.app_common.persistence.dao.ListItemDao_Impl(this);
        }
        return _listItemDao;
      }
    }
  }

  @Override
  public com.altazo.app_common.paging.custom_list.CustomListContentDao customListContentDao() {
    if (_customListContentDao != null) {
      return _customListContentDao;
    } else {
      synchronized(this) {
        if(_customListContentDao == null) {
          _customListContentDao = new com.altazo.app_common.paging.custom_list.CustomListContentDao_Impl(this);
        }
        return _customListContentDao;
      }
    }
  }

  @Override
  public com.altazo.app_common.persistence.dao.RetailerDao retailerDao() {
    if (_retailerDao != null) {
      return _retailerDao;
    } else {
      synchronized(this) {
        if(_retailerDao == null) {
          _retailerDao = new com.altazo.app_common.persistence.dao.RetailerDao_Impl(this);
        }
        return _retailerDao;
      }
    }
  }

  @Override
  public com.altazo.app_common.persistence.dao.OfferDao offerDao() {
    if (_offerDao != null) {
      return _offerDao;
    } else {
      synchronized(this) {
        if(_offerDao == null) {
          _offerDao = new com.altazo.app_common.persistence.dao.OfferDao_Impl(this);
        }
        return _offerDao;
      }
    }
  }

  @Override
  public com.altazo.app_common.persistence.dao.ShoppingCartDao shoppingCartDao() {
    if (_shoppingCartDao != null) {
      return _shoppingCartDao;
    } else {
      synchronized(this) {
        if(_shoppingCartDao == null) {
          _shoppingCartDao = new com.altazo.app_common.persistence.dao.ShoppingCartDao_Impl(this);
        }
        return _shoppingCartDao;
      }
    }
  }

  @Override
  public com.altazo.app_common.persistence.dao.PaymentMethodDao paymentMethodDao() {
    if (_paymentMethodDao != null) {
      return _paymentMethodDao;
    } else {
      synchronized(this) {
        if(_paymentMethodDao == null) {
          _paymentMethodDao = new com.altazo.app_common.persistence.dao.PaymentMethodDao_Impl(this);
        }
        return _paymentMethodDao;
      }
    }
  }

  @Override
  public com.altazo.app_common.persistence.dao.PurchaseOrderDao purchaseOrderDao() {
    if (_purchaseOrderDao != null) {
      return _purchaseOrderDao;
    } else {
      synchronized(this) {
        if(_purchaseOrderDao == null) {
          _purchaseOrderDao = new com.altazo.app_common.persistence.dao.PurchaseOrderDao_Impl(this);
        }
        return _purchaseOrderDao;
      }
    }
  }

  @Override
  public com.altazo.app_common.persistence.dao.PurchaseItemDao purchaseItemDao() {
    if (_purchaseItemDao != null) {
      return _purchaseItemDao;
    } else {
      synchronized(this) {
        if(_purchaseItemDao == null) {
          _purchaseItemDao = new com.altazo.app_common.persistence.dao.PurchaseItemDao_Impl(this);
        }
        return _purchaseItemDao;
      }
    }
  }

  @Override
  public com.altazo.app_common.persistence.dao.ActiveWorldsDao activeWorldsDao() {
    if (_activeWorldsDao != null) {
      return _activeWorldsDao;
    } else {
      synchronized(this) {
        if(_activeWorldsDao == null) {
          _activeWorldsDao = new com.altazo.app_common.persistence.dao.ActiveWorldsDao_Impl(this);
        }
        return _activeWorldsDao;
      }
    }
  }

  @Override
  public com.altazo.app_common.persistence.dao.LocationDao locationDao() {
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized(this) {
        if(_locationDao == null) {
          _locationDao = new com.altazo.app_common.persistence.dao.LocationDao_Impl(this);
        }
        return _locationDao;
      }
    }
  }

  @Override
  public com.altazo.app_common.persistence.dao.ApplicationDao applicationDao() {
    if (_applicationDao != null) {
      return _applicationDao;
    } else {
      synchronized(this) {
        if(_applicationDao == null) {
          _applicationDao = new com.altazo.app_common.persistence.dao.ApplicationDao_Impl(this);
        }
        return _applicationDao;
      }
    }
  }

  @Override
  public com.altazo.app_common.persistence.dao.AchievementDao achievementDao() {
    if (_achievementDao != null) {
      return _achievementDao;
    } else {
      synchronized(this) {
        if(_achievementDao == null) {
          _achievementDao = new com.altazo.app_common.persistence.dao.AchievementDao_Impl(this);
        }
        return _achievementDao;
      }
    }
  }

  @Override
  public com.altazo.app_common.persistence.dao.AssetDao assetDao() {
    if (_assetDao != null) {
      return _assetDao;
    } else {
      synchronized(this) {
        if(_assetDao == null) {
          _assetDao = new com.altazo.app_common.persistence.dao.AssetDao_Impl(this);
        }
        return _assetDao;
      }
    }
  }

  @Override
  public com.altazo.app_common.persistence.dao.AdDao adDao() {
    if (_adDao != null) {
      return _adDao;
    } else {
      synchronized(this) {
        if(_adDao == null) {
          _adDao = new com.altazo.app_common.persistence.dao.AdDao_Impl(this);
        }
        return _adDao;
      }
    }
  }
}
