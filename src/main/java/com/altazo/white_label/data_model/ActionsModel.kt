/*
 * Holds an optional action: link target fields, icon name and path, and a title.
 */
package com.altazo.white_label.data_model

data class ActionsModel(
    val linkto_data: Long? = null,
    val linkto_url: String? = null,
    val linkto_value: String? = null,
    val png_icon_name: String? = null,
    val png_icon_path: String? = null,
    val title: String? = null
)
