/*
 * Ids of the album and audience linked to a category. A value of -1 means not linked.
 */
package com.altazo.app_common.datamodel.category

data class CategoryLinkedAlbumMetaData(val albumId: Long = -1, val audienceId: Long = -1)
