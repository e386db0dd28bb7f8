/*
 * Carries one user environment's settings; every field is mutable, and unsupplied ones stay null,
 * false or zero.
 */
package com.altazo.white_label.data_model

data class UserEnvResponse(
    var user_env_id: String? = null,
    var tag_ids: List<String>? = null,
    var active: Boolean = false,
    var title: String? = null,
    var is_default: Boolean = false,
    var is_published: Boolean = false,
    var tag_operator: String? = null,
    var order: Int = 0,
    var language: LanguageResponse? = null,
    var company: String? = null
)
