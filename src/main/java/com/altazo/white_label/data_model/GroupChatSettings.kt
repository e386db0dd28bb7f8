package com.altazo.white_label.data_model

/**
 * Model representing group chat settings with an enabled flag.
 *
 */
data class GroupChatSettings(
  val enabled: Boolean? = null
)
