/*
 * Carries the optional metadata of one activity entry. Every field is nullable and defaults to
 * null, so a record can be built from any subset of values. The single method derives a repost
 * flag from source_model.
 */
package com.altazo.white_label.data_model

import com.altazo.sdk.enums.MediaType

/**
 * As a data class, equality, hashCode and copy cover all of the constructor properties listed
 * here.
 */
data class SkylabActivityMetaData(
    val task_count:	Int?=null,
    val photo_verify: Int?=null,
    val actionTitle: String?=null,
    val rankType: String?=null,
    val summary: String?=null,
    val audience_dictionary: Map<String, AudienceInfo>?=null,
    val link_preview_asset_id: Long?=null,
    val task_type_id: Long?=null,
    val source_model: String?=null,
    val hashkey: String?=null,
    val main_asset_id: Long?=null,
    val card_size: String?=null,
    val timestamp: String?=null,
    val tag_ids: List<Long>?=null,
    val audience: Int?=null,
    val video_id: String?=null,
    val source_id: Long?=null,
    val show_category_tasks: Boolean?=null,
    val url: String?=null,
    val linkto: ActivityLinkTo?=null,
    val link_preview_full_url: String?=null,
    val main_asset_full_url: String?=null,
    val object_id: String?=null,
    val user_id: Long?=null,
    val attributionlinkto: ActivityLinkTo?=null,
    val main_asset_attached_media_type: MediaType?=null,
    val main_asset_attached_url: String?=null,
    val source_type_id: String?=null,
    val related_object: ActivityRelatedObject?=null
) {

    /**
     * Compares with ==, so a null source_model yields a Boolean rather than throwing.
     */
    fun isRepost(): Boolean {
        return (source_model==SourceModel.REPOST.value)
    }
}
