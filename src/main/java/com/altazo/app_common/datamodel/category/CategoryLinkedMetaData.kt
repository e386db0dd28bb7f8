/*
 * Parsed form of a category's metaData. When empty, it defaults to an unlinked album.
 */
package com.altazo.app_common.datamodel.category

data class CategoryLinkedMetaData(val linkedAlbum: CategoryLinkedAlbumMetaData = CategoryLinkedAlbumMetaData())
