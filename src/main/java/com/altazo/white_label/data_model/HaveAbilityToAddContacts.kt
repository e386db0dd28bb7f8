package com.altazo.white_label.data_model

/**
 * Model representing the ability to add contacts, with value, key, user_env, and title.
 *
 */
data class HaveAbilityToAddContacts(
  var value: String? = null,
  var key: String? = null,
  var user_env: String? = null,
  var title: String? = null
)
