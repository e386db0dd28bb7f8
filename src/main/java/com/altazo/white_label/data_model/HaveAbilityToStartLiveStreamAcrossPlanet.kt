/*
 * Data holder with three nullable mutable string fields, all defaulting to null.
 */
package com.altazo.white_label.data_model

data class HaveAbilityToStartLiveStreamAcrossPlanet(var value: String? = null, var key: String? = null, var user_env: String? = null)
