/*
 * Holds a category's fields as a mutable model that can be built from a network CategoryResponse
 * or from a stored CategoryEntity, and serves as both ICategory and ISourceableContent. The
 * response path flattens the asset into imageUrl and imageId and stores the external object as
 * Gson JSON text. The entity path copies fields one to one. The metaData string is parsed on
 * demand into CategoryLinkedMetaData and cached, and hasLinkedAlbum reads that cached result.
 * Fields default to -1 or empty strings.
 */
package com.altazo.app_common.datamodel.category

import com.google.gson.Gson
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.sdk.Altazo
import com.altazo.sdk.responses.CategoryResponse

class Category(
    override var categoryId: Long = -1L,
    override var imageUrl: String = "",
    override var imageId: Long = -1L,
    override var name: String = "",
    override var display: String = "",
    override var parentName: String = "",
    override var parentId: Long = -1,
    override var external: String = "",
    override var externalType: String = "",
    override var externalId: String = "",
    override var description: String = "",
    override var type: String = "",
    override var favoriteCount: Long = -1,
    override var isFavorite: Boolean = false,
    override var favoriteId: Long = -1,
    override var isActive: Boolean = false,
    override var metaData: String = "",
    override var subCategoryCount: Int = -1
): ICategory, ISourceableContent {

    /**
     * Arguments are positional, so their order must match the primary constructor exactly. The
     * asset is split into fullURL and assetId, and external is serialized back to a JSON string.
     */
    constructor(categoryResponse: CategoryResponse, gson: Gson): this(
        categoryResponse.categoryId,
        categoryResponse.asset.fullURL,
        categoryResponse.asset.assetId,
        categoryResponse.name,
        categoryResponse.display,
        categoryResponse.parentName,
        categoryResponse.parentId,
        gson.toJson(categoryResponse.external),
        categoryResponse.externalType,
        categoryResponse.externalId,
        categoryResponse.description,
        categoryResponse.type,
        categoryResponse.favoriteCount,
        categoryResponse.isFavorite,
        categoryResponse.favoriteId,
        categoryResponse.isActive,
        categoryResponse.metaData,
        categoryResponse.subCategoryCount.toInt()
    ) {
    }

    /**
     * Takes the isValid implementation from ISourceableContent.
     */
    override val isValid: Boolean get() {
        return super<ISourceableContent>.isValid
    }

    /**
     * The generic content id is the categoryId.
     */
    override val id: Long
        get() {
            return categoryId
        }

    /**
     * Stays null until linkedMetaData is first read. It is not cleared when metaData is
     * reassigned, so a later metaData value is not parsed while a result is cached.
     */
    private var _linkedMetaData: CategoryLinkedMetaData? = null

    // Parsed from metaData on first access; unparsable data yields an empty default.
    val linkedMetaData: CategoryLinkedMetaData
        get() {
            if(_linkedMetaData == null) {
                // Any Throwable from parsing, such as malformed JSON, is replaced by a default
                // with no linked album.
                _linkedMetaData = try {
                    Altazo.getInstance().gson.fromJson(
                        metaData,
                        CategoryLinkedMetaData::class.java
                    )
                } catch (t: Throwable) {
                    CategoryLinkedMetaData()
                }
            }
            // Gson returns null for empty input, and in that case nothing is cached, so each
            // access parses again and returns a fresh default.
            return _linkedMetaData ?: CategoryLinkedMetaData()
        }
    fun hasLinkedAlbum(): Boolean {
        // For example, metaData {"linkedAlbum":{"albumId":5}} gives true, while unparsable
        // metaData gives the default albumId of -1 and returns false.
        return linkedMetaData.linkedAlbum.albumId != -1L
    }

    companion object {
        fun from(categoryResponse: CategoryResponse): Category {
            // Uses the Gson held by the shared Altazo instance.
            return Category(categoryResponse, Altazo.getInstance().gson)
        }

        fun from(categoryEntity: CategoryEntity): Category {
            // The entity's row id and key have no counterpart in Category and are dropped.
            return Category(
                categoryEntity.categoryId,
                categoryEntity.imageUrl,
                categoryEntity.imageId,
                categoryEntity.name,
                categoryEntity.display,
                categoryEntity.parentName,
                categoryEntity.parentId,
                categoryEntity.external,
                categoryEntity.externalType,
                categoryEntity.externalId,
                categoryEntity.description,
                categoryEntity.type,
                categoryEntity.favoriteCount,
                categoryEntity.isFavorite,
                categoryEntity.favoriteId,
                categoryEntity.isActive,
                categoryEntity.metaData,
                categoryEntity.subCategoryCount
            )
        }
    }

}
