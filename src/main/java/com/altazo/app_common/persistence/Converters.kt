package com.altazo.app_common.persistence

import androidx.room.TypeConverter
import com.altazo.sdk.Altazo
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import com.altazo.app_common.datamodel.activeworlds.PropertyEntity
import com.altazo.app_common.datamodel.ad.AdEntity
import com.altazo.app_common.datamodel.application.ApplicationEntity
import com.altazo.app_common.datamodel.asset.AssetEntity
import com.altazo.app_common.datamodel.content.ContentEntity
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.app_common.datamodel.purchase.PaymentMethodEntity
import com.altazo.app_common.datamodel.purchase.PurchaseOrderEntity
import com.altazo.app_common.datamodel.retailer.RetailerEntity
import com.altazo.app_common.datamodel.retailer.RetailerHolderEntity
import com.altazo.app_common.datamodel.shoppingcart.ShoppingCartEntity
import com.altazo.app_common.datamodel.topic.TopicEntity
import com.altazo.app_common.datamodel.user.UserEntity

/*
 * The Room type converters AppDatabase names: each stores one stored row type (or a list of them)
 * as JSON text, with the Gson instance from Altazo.getInstance(), like TypeResponseConverter.
 */

class UserConverter {
    @TypeConverter
    fun fromUserEntity(value: UserEntity?): String? = value?.let { Altazo.getInstance().gson.toJson(it) }

    @TypeConverter
    fun toUserEntity(value: String?): UserEntity? = value?.let { Altazo.getInstance().gson.fromJson(it, UserEntity::class.java) }
}

class TopicConverter {
    @TypeConverter
    fun fromTopicEntity(value: TopicEntity?): String? = value?.let { Altazo.getInstance().gson.toJson(it) }

    @TypeConverter
    fun toTopicEntity(value: String?): TopicEntity? = value?.let { Altazo.getInstance().gson.fromJson(it, TopicEntity::class.java) }
}

class ContentConverter {
    @TypeConverter
    fun fromContentEntity(value: ContentEntity?): String? = value?.let { Altazo.getInstance().gson.toJson(it) }

    @TypeConverter
    fun toContentEntity(value: String?): ContentEntity? = value?.let { Altazo.getInstance().gson.fromJson(it, ContentEntity::class.java) }
}

class OfferConverter {
    @TypeConverter
    fun fromOfferEntity(value: OfferEntity?): String? = value?.let { Altazo.getInstance().gson.toJson(it) }

    @TypeConverter
    fun toOfferEntity(value: String?): OfferEntity? = value?.let { Altazo.getInstance().gson.fromJson(it, OfferEntity::class.java) }
}

class PaymentMethodListConverter {
    companion object {
        val listType: Type = object : TypeToken<List<PaymentMethodEntity>?>() {}.type
    }

    @TypeConverter
    fun fromList(value: List<PaymentMethodEntity>?): String? = value?.let { Altazo.getInstance().gson.toJson(it, listType) }

    @TypeConverter
    fun toList(value: String?): List<PaymentMethodEntity>? = value?.let { Altazo.getInstance().gson.fromJson<List<PaymentMethodEntity>>(it, listType) }
}

class ShoppingCartListConverter {
    companion object {
        val listType: Type = object : TypeToken<List<ShoppingCartEntity>?>() {}.type
    }

    @TypeConverter
    fun fromList(value: List<ShoppingCartEntity>?): String? = value?.let { Altazo.getInstance().gson.toJson(it, listType) }

    @TypeConverter
    fun toList(value: String?): List<ShoppingCartEntity>? = value?.let { Altazo.getInstance().gson.fromJson<List<ShoppingCartEntity>>(it, listType) }
}

class PurchaseOrderListConverter {
    companion object {
        val listType: Type = object : TypeToken<List<PurchaseOrderEntity>?>() {}.type
    }

    @TypeConverter
    fun fromList(value: List<PurchaseOrderEntity>?): String? = value?.let { Altazo.getInstance().gson.toJson(it, listType) }

    @TypeConverter
    fun toList(value: String?): List<PurchaseOrderEntity>? = value?.let { Altazo.getInstance().gson.fromJson<List<PurchaseOrderEntity>>(it, listType) }
}

class RetailerHolderListConverter {
    companion object {
        val listType: Type = object : TypeToken<List<RetailerHolderEntity>?>() {}.type
    }

    @TypeConverter
    fun fromList(value: List<RetailerHolderEntity>?): String? = value?.let { Altazo.getInstance().gson.toJson(it, listType) }

    @TypeConverter
    fun toList(value: String?): List<RetailerHolderEntity>? = value?.let { Altazo.getInstance().gson.fromJson<List<RetailerHolderEntity>>(it, listType) }
}

class RetailerHolderConverter {
    @TypeConverter
    fun fromRetailerHolderEntity(value: RetailerHolderEntity?): String? = value?.let { Altazo.getInstance().gson.toJson(it) }

    @TypeConverter
    fun toRetailerHolderEntity(value: String?): RetailerHolderEntity? = value?.let { Altazo.getInstance().gson.fromJson(it, RetailerHolderEntity::class.java) }
}

class RetailerConverter {
    @TypeConverter
    fun fromRetailerEntity(value: RetailerEntity?): String? = value?.let { Altazo.getInstance().gson.toJson(it) }

    @TypeConverter
    fun toRetailerEntity(value: String?): RetailerEntity? = value?.let { Altazo.getInstance().gson.fromJson(it, RetailerEntity::class.java) }
}

class PropertyConverter {
    @TypeConverter
    fun fromPropertyEntity(value: PropertyEntity?): String? = value?.let { Altazo.getInstance().gson.toJson(it) }

    @TypeConverter
    fun toPropertyEntity(value: String?): PropertyEntity? = value?.let { Altazo.getInstance().gson.fromJson(it, PropertyEntity::class.java) }
}

class AssetConverter {
    @TypeConverter
    fun fromAssetEntity(value: AssetEntity?): String? = value?.let { Altazo.getInstance().gson.toJson(it) }

    @TypeConverter
    fun toAssetEntity(value: String?): AssetEntity? = value?.let { Altazo.getInstance().gson.fromJson(it, AssetEntity::class.java) }
}

class ApplicationConverter {
    @TypeConverter
    fun fromApplicationEntity(value: ApplicationEntity?): String? = value?.let { Altazo.getInstance().gson.toJson(it) }

    @TypeConverter
    fun toApplicationEntity(value: String?): ApplicationEntity? = value?.let { Altazo.getInstance().gson.fromJson(it, ApplicationEntity::class.java) }
}

class AdConverter {
    @TypeConverter
    fun fromAdEntity(value: AdEntity?): String? = value?.let { Altazo.getInstance().gson.toJson(it) }

    @TypeConverter
    fun toAdEntity(value: String?): AdEntity? = value?.let { Altazo.getInstance().gson.fromJson(it, AdEntity::class.java) }
}
