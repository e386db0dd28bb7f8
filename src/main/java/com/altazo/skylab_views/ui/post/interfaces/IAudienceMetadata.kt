/*
 * Declares suspend calls that derive string-keyed audience maps from text or create one hashtag
 * entry, beside a mutable metadata map.
 */
package com.altazo.skylab_views.ui.post.interfaces

import com.altazo.white_label.data_model.AudienceInfo

interface IAudienceMetadata {
    val audienceMetadata: MutableMap<String, AudienceInfo>

    suspend fun getCreateHashTagsFromText(text: String): Map<String, AudienceInfo>

    suspend fun getMentionsAudienceFromText(text: String): Map<String, AudienceInfo>

    suspend fun createHashTag(hashTag: String): AudienceInfo?
}
