/*
 * Category type record whose mutable fields are all nullable and default to null.
 */
package com.altazo.white_label.data_model

data class SkylabCategoryType(
    var is_auto_linked: Boolean? = null,
    var order: Int? = null,
    var title: String? = null
)
