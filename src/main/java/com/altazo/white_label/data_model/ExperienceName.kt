package com.altazo.white_label.data_model

/**
 * Model for experience name, including both singular and plural forms.
 *
 */
data class ExperienceName(
  var singular: String? = null,
  var plural: String? = null
)
