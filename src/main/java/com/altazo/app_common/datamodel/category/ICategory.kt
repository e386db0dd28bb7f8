/*
 * Describes a category record with hierarchy, favorite, image and external-source fields; only
 * categoryId and imageUrl are read-only.
 */
package com.altazo.app_common.datamodel.category

interface ICategory {
    var isActive: Boolean
    var metaData: String
    var parentName: String
    var type: String

    var parentId: Long
    val categoryId: Long
    var name: String
    var description: String
    var favoriteId: Long
    var favoriteCount: Long
    val imageUrl: String?
    var externalId: String
    var external: String
    var externalType: String
    var display: String
    var imageId: Long
    var isFavorite: Boolean
    var subCategoryCount: Int

}
