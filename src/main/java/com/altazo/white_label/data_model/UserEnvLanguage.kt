/*
 * Holds a language record; absent fields default to id -1 and empty strings.
 */
package com.altazo.white_label.data_model

data class UserEnvLanguage(
    val id: Long = -1L,
    val creator: String = "",
    val code: String = "",
    val title: String = "",
    val flag_name: String = "",
    val created_at: String = ""
)
