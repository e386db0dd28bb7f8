/*
 * Room entity for the category_model table that mirrors the ICategory fields and adds a
 * Room-generated row id and an optional key. CategoryEntity.from turns the in-memory Category into
 * a row, with key set to null. Category.from(CategoryEntity) reads the row back, so the round trip
 * keeps every field except id and key. The constructor takes its parameters in a different order
 * from Category's, so conversions use named arguments.
 */
package com.altazo.app_common.datamodel.category

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "category_model")
class CategoryEntity: ICategory {
    /**
     * With autoGenerate and 0 as the starting value, Room assigns the id when the row is inserted.
     * This keeps the row's identity separate from categoryId.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    /**
     * categoryId and imageUrl are vals without initializers, so the single constructor must set
     * them. Each constructor parameter name matches a field.
     */
    override val categoryId: Long
    /**
     * key is not part of ICategory and is left null by from.
     */
    var key: String? = null
    override val imageUrl: String
    override var imageId: Long = -1L
    override var name: String = ""
    override var display: String = ""
    override var parentName: String = ""
    override var parentId: Long = -1
    override var external: String = ""
    override var externalType: String = ""
    override var externalId: String = ""
    override var description: String = ""
    override var type: String = ""
    override var favoriteCount: Long = -1
    override var isFavorite: Boolean = false
    override var favoriteId: Long = -1
    override var isActive: Boolean = false
    override var metaData: String = ""
    override var subCategoryCount: Int = -1

    /**
     * imageId and favoriteId come last here, unlike in Category's primary constructor, so
     * positional calls would bind the wrong values.
     */
    constructor(
        categoryId: Long,
        key: String?,
        imageUrl: String,
        name: String,
        parentName: String,
        parentId: Long,
        external: String,
        externalType: String,
        externalId: String,
        description: String,
        display: String,
        type: String,
        favoriteCount: Long,
        isFavorite: Boolean,
        isActive: Boolean,
        metaData: String,
        subCategoryCount: Int,
        imageId: Long,
        favoriteId: Long
    ) {
        this.categoryId = categoryId
        this.key = key
        this.imageUrl = imageUrl
        this.imageId = imageId
        this.name = name
        this.display = display
        this.parentName = parentName
        this.parentId = parentId
        this.external = external
        this.externalType = externalType
        this.externalId = externalId
        this.description = description
        this.type = type
        this.favoriteCount = favoriteCount
        this.isFavorite = isFavorite
        this.favoriteId = favoriteId
        this.isActive = isActive
        this.metaData = metaData
        this.subCategoryCount = subCategoryCount
    }

    companion object {
        fun from(category: Category): CategoryEntity {
            // The id stays 0, so inserting the result creates a new generated row.
            return CategoryEntity(
                categoryId = category.categoryId,
                key = null,
                imageUrl = category.imageUrl,
                imageId = category.imageId,
                name = category.name,
                display = category.display,
                parentName = category.parentName,
                parentId = category.parentId,
                external = category.external,
                externalType = category.externalType,
                externalId = category.externalId,
                description = category.description,
                type = category.type,
                favoriteCount = category.favoriteCount,
                isFavorite = category.isFavorite,
                favoriteId = category.favoriteId,
                isActive = category.isActive,
                metaData = category.metaData,
                subCategoryCount = category.subCategoryCount
            )
        }
    }
}
