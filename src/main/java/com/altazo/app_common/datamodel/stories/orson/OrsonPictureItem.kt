/*
 * A picture-set identifier with the list of files belonging to it.
 */
package com.altazo.app_common.datamodel.stories.orson

data class OrsonPictureItem(
    val pictureSetId: String,
    val files: List<String>
)
