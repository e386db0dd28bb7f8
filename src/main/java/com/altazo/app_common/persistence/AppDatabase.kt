/*
 * Declares the app's single Room database: every entity class that becomes a table, the type
 * converters Room applies when reading and writing those tables, and one accessor per DAO. Most
 * feature areas pair a content table with a Remote…Keys table, and the DAOs below query both, each
 * filtered by a string key column, so one table can hold several independently paged lists. Room's
 * annotation processor generates the concrete subclass and every DAO implementation from these
 * declarations, and checks at build time that each table a DAO query names is listed here.
 */
package com.altazo.app_common.persistence

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.altazo.app_common.datamodel.achievement.BadgeEntity
import com.altazo.app_common.datamodel.activeworlds.InhabitantEntity
import com.altazo.app_common.datamodel.activeworlds.PropertyEntity
import com.altazo.app_common.datamodel.activeworlds.WorldEntity
import com.altazo.app_common.datamodel.activity.ActivityEntity
import com.altazo.app_common.datamodel.ad.AdEntity
import com.altazo.app_common.datamodel.application.ApplicationEntity
import com.altazo.app_common.datamodel.asset.AssetEntity
import com.altazo.app_common.datamodel.category.CategoryEntity
import com.altazo.app_common.datamodel.chat.AttachmentEntity
import com.altazo.app_common.datamodel.chat.ChatEntity
import com.altazo.app_common.datamodel.chat.MessageEntity
import com.altazo.app_common.datamodel.comment.CommentEntity
import com.altazo.app_common.datamodel.connections.ConnectionEntity
import com.altazo.app_common.datamodel.content.ContentEntity
import com.altazo.app_common.paging.custom_list.CustomListContentEntity
import com.altazo.app_common.datamodel.custom_list.CustomListEntity
import com.altazo.app_common.datamodel.favorite.FavoriteEntity
import com.altazo.app_common.datamodel.list.ListEntity
import com.altazo.app_common.datamodel.list.ListItemEntity
import com.altazo.app_common.datamodel.notification.NotificationEntity
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.app_common.datamodel.purchase.PaymentMethodEntity
import com.altazo.app_common.datamodel.purchase.PurchaseItemEntity
import com.altazo.app_common.datamodel.purchase.PurchaseOrderEntity
import com.altazo.app_common.datamodel.ranking.RankingEntity
import com.altazo.app_common.datamodel.retailer.RetailerEntity
import com.altazo.app_common.datamodel.retailer.RetailerHolderEntity
import com.altazo.app_common.datamodel.shoppingcart.ShoppingCartEntity
import com.altazo.app_common.datamodel.topic.TopicEntity
import com.altazo.app_common.datamodel.user.UserEntity
import com.altazo.app_common.paging.achievement.RemoteBadgeKeys
import com.altazo.app_common.paging.user.RemoteUserKeys
import com.altazo.app_common.paging.favorite.RemoteFavoriteKeys
import com.altazo.app_common.paging.purchase.RemotePurchaseItemKeys
import com.altazo.app_common.paging.custom_list.CustomListContentRemoteKeys
import com.altazo.app_common.datamodel.retailer.RetailerLocationEntity
import com.altazo.app_common.datamodel.chat.ChatConnectionCrossRef
import com.altazo.app_common.datamodel.chat.MessageAttachmentCrossRef
import com.altazo.app_common.paging.activeworlds.RemoteWorldKeys
import com.altazo.app_common.paging.ad.RemoteAdKeys
import com.altazo.app_common.paging.application.RemoteApplicationKeys
import com.altazo.app_common.paging.asset.RemoteAssetKeys
import com.altazo.app_common.paging.category.RemoteCategoryKeys
import com.altazo.app_common.paging.chat.RemoteChatKeys
import com.altazo.app_common.paging.chat.RemoteMessageKeys
import com.altazo.app_common.paging.comment.RemoteCommentKeys
import com.altazo.app_common.paging.content.RemoteContentKeys
import com.altazo.app_common.paging.custom_list.CustomListContentDao
import com.altazo.app_common.paging.list.RemoteListItemKeys
import com.altazo.app_common.paging.list.RemoteListKeys
import com.altazo.app_common.paging.notification.RemoteNotificationKeys
import com.altazo.app_common.paging.offer.RemoteOfferKeys
import com.altazo.app_common.paging.purchase.RemotePaymentMethodKeys
import com.altazo.app_common.paging.purchase.RemotePurchaseOrderKeys
import com.altazo.app_common.paging.ranking.RemoteRankingKeys
import com.altazo.app_common.paging.retailer.RemoteRetailerHolderKeys
import com.altazo.app_common.paging.retailer.RemoteRetailerKeys
import com.altazo.app_common.paging.shoppingcart.RemoteShoppingCartKeys
import com.altazo.app_common.paging.topic.RemoteTopicKeys
import com.altazo.app_common.persistence.dao.AchievementDao
import com.altazo.app_common.persistence.dao.ActiveWorldsDao
import com.altazo.app_common.persistence.dao.ActivityDao
import com.altazo.app_common.persistence.dao.AdDao
import com.altazo.app_common.persistence.dao.ApplicationDao
import com.altazo.app_common.persistence.dao.AssetDao
import com.altazo.app_common.persistence.dao.AttachmentDao
import com.altazo.app_common.persistence.dao.CategoryDao
import com.altazo.app_common.persistence.dao.ChatDao
import com.altazo.app_common.persistence.dao.CommentDao
import com.altazo.app_common.persistence.dao.ConnectionDao
import com.altazo.app_common.persistence.dao.ContentDao
import com.altazo.app_common.persistence.dao.CustomListDao
import com.altazo.app_common.persistence.dao.FavoritesDao
import com.altazo.app_common.persistence.dao.ListItemDao
import com.altazo.app_common.persistence.dao.LocationDao
import com.altazo.app_common.persistence.dao.MessageDao
import com.altazo.app_common.persistence.dao.NotificationDao
import com.altazo.app_common.persistence.dao.OfferDao
import com.altazo.app_common.persistence.dao.PaymentMethodDao
import com.altazo.app_common.persistence.dao.PurchaseItemDao
import com.altazo.app_common.persistence.dao.PurchaseOrderDao
import com.altazo.app_common.persistence.dao.RankingDao
import com.altazo.app_common.persistence.dao.RetailerDao
import com.altazo.app_common.persistence.dao.ShoppingCartDao
import com.altazo.app_common.persistence.dao.TopicDao
import com.altazo.app_common.persistence.dao.UserDao

/**
 * Each class listed here becomes one table, named by its own entity annotation or by the class
 * name. Changing this list or the columns of any listed class changes the schema, so version must
 * be raised from 20 together with a migration or a destructive fallback on the builder; otherwise
 * Room refuses to open an existing database whose stored schema no longer matches. With
 * exportSchema set, Room writes one JSON schema file per version when the room.schemaLocation
 * processor argument is configured, which migration tests compare against.
 */
@Database(
    entities = [

        CategoryEntity::class,
        RemoteCategoryKeys::class,

        UserEntity::class,

        TopicEntity::class,
        RemoteTopicKeys::class,

        ContentEntity::class,
        RemoteContentKeys::class,

        CommentEntity::class,
        RemoteCommentKeys::class,

        ListEntity::class,
        ListItemEntity::class,
        RemoteListKeys::class,
        RemoteListItemKeys::class,

        ConnectionEntity::class,

        FavoriteEntity::class,

        ChatEntity::class,
        MessageEntity::class,
        AttachmentEntity::class,
        RemoteChatKeys::class,
        RemoteMessageKeys::class,

        NotificationEntity::class,
        RemoteNotificationKeys::class,

        RankingEntity::class,
        RemoteRankingKeys::class,

        ActivityEntity::class,

        WorldEntity::class,
        InhabitantEntity::class,
        PropertyEntity::class,

        RetailerEntity::class,
        RetailerHolderEntity::class,
        RemoteRetailerHolderKeys::class,
        RemoteRetailerKeys::class,

        OfferEntity::class,
        RemoteOfferKeys::class,
        ShoppingCartEntity::class,
        RemoteShoppingCartKeys::class,

        PaymentMethodEntity::class,
        RemotePaymentMethodKeys::class,

        PurchaseOrderEntity::class,
        PurchaseItemEntity::class,
        RemotePurchaseOrderKeys::class,

        RemoteWorldKeys::class,
        CustomListEntity::class,
        CustomListContentEntity::class,

        ApplicationEntity::class,
        RemoteApplicationKeys::class,

        BadgeEntity::class,
        RemoteBadgeKeys::class,

        AssetEntity::class,
        RemoteAssetKeys::class,

        AdEntity::class,
        RemoteAdKeys::class,

        RemoteUserKeys::class,
        RemoteFavoriteKeys::class,
        RemotePurchaseItemKeys::class,
        CustomListContentRemoteKeys::class,
        RetailerLocationEntity::class,
        ChatConnectionCrossRef::class,
        MessageAttachmentCrossRef::class,

    ],
    version = 20,
    exportSchema = true )
/**
 * Converters declared on the database apply to every entity, DAO method and query in it, matched
 * by the field or parameter type they convert. Room instantiates each listed class itself, so each
 * needs a no-argument constructor unless it is marked as a provided converter and handed to the
 * builder. A field type that none of these converts, and that Room cannot store natively, fails
 * the build.
 */
@TypeConverters(
    UserConverter::class, TopicConverter::class, ContentConverter::class,
    OfferConverter::class, PaymentMethodListConverter::class,
    ShoppingCartListConverter::class, PurchaseOrderListConverter::class,
    RetailerHolderListConverter::class, RetailerHolderConverter::class,
    RetailerConverter::class, PropertyConverter::class, AssetConverter::class,
    ApplicationConverter::class, AdConverter::class
)
/**
 * Abstract so Room can generate its implementation; instances come from Room's database builder,
 * and each instance owns one SQLite file, so the DAOs it hands out share its transactions and
 * table invalidation tracking.
 */
abstract class AppDatabase : RoomDatabase() {

    // Each accessor is implemented by Room and returns a DAO whose queries run against this
    // database object's tables, so calling it on the temporary database held by DatabaseHelper
    // reads and writes that database instead of the main one.
    abstract fun userDao(): UserDao
    abstract fun categoryDao(): CategoryDao
    abstract fun connectionDao(): ConnectionDao
    abstract fun favoritesDao(): FavoritesDao
    abstract fun topicDao(): TopicDao
    abstract fun commentDao(): CommentDao
    abstract fun contentDao(): ContentDao
    abstract fun messageDao(): MessageDao
    abstract fun attachmentDao(): AttachmentDao
    abstract fun chatDao(): ChatDao
    abstract fun notificationDao(): NotificationDao
    abstract fun rankingDao(): RankingDao
    abstract fun activityDao(): ActivityDao

    // customListContentDao returns a DAO from the paging package, and its table,
    // CustomListContentEntity, is declared in that package as well rather than under datamodel.
    abstract fun customListDao(): CustomListDao
    abstract fun listItemDao(): ListItemDao
    abstract fun customListContentDao(): CustomListContentDao

    // Shopping DAOs for retailers, offers, cart, payment methods, orders and order items; each
    // area has its own entity table plus a matching remote keys table in the entity list.
    abstract fun retailerDao(): RetailerDao
    abstract fun offerDao(): OfferDao
    abstract fun shoppingCartDao(): ShoppingCartDao
    abstract fun paymentMethodDao(): PaymentMethodDao
    abstract fun purchaseOrderDao(): PurchaseOrderDao
    abstract fun purchaseItemDao(): PurchaseItemDao

    // Active worlds storage covers WorldEntity, InhabitantEntity, PropertyEntity and
    // RemoteWorldKeys; the ActiveWorldsDao methods use only WorldEntity and remote_world_keys.
    abstract fun activeWorldsDao(): ActiveWorldsDao
    abstract fun locationDao(): LocationDao

    // Applications, badges, assets and ads each pair an entity with its own remote keys table.
    abstract fun applicationDao(): ApplicationDao
    abstract fun achievementDao(): AchievementDao
    abstract fun assetDao(): AssetDao
    abstract fun adDao(): AdDao

}
