/*
 * Pairs a title with the list of tag items under it.
 */
package com.altazo.skylab_views.ui.chat

data class TagGroup(val title: String,
                    val tagItems: List<TagItem>)
