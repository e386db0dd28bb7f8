/*
 * Pairs a related object's data with the string naming its type.
 */
package com.altazo.white_label.data_model

data class ActivityRelatedObject(
    val object_data: RelatedObjectData? = null,
    val object_type: String? = null
)
