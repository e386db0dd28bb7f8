/*
 * Holds one tag's title, audience id and count as plain value data.
 */
package com.altazo.skylab_views.ui.chat

data class TagItem(
  val title: String,
  val audienceId: Long,
  val count: Long
)
