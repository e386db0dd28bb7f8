package com.altazo.white_label.data_model

/**
 * Model representing the ability to start a chat, with value, key, user_env, and title.
 *
 */
data class HaveAbilityToStartChat(
  var value: String? = null,
  var key: String? = null,
  var user_env: String? = null,
  var title: String? = null
)
