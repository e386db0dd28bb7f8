/*
 * Describes a link target whose type string, together with which ids are non-empty, decides what
 * each is-check reports. The header values and url hold templates, which the suspend methods
 * resolve through an IUrlPlaceholderParser.
 */
package com.altazo.white_label.data_model

import android.text.TextUtils
import com.altazo.white_label.persistence.IUrlPlaceholderParser

data class ObjectId(

    val channel_id: String? = null,
    /** channel names for channel elements */
    val channel_title: String? = null,
    val label: String? = null,
    val level_id: String? = null,
    val linkto_headers: Map<String, String>? = null,
    val post_id: String? = null,
    val tier_id: String? = null,
    val tier_title: String? = null,
    val type: String? = null,
    var url: String? = null
) {
    /**
     * True only when type is channel and channel_id is non-empty; TextUtils.isEmpty treats null as
     * empty.
     */
    fun isChannel(): Boolean {
        return "channel" == type && !TextUtils.isEmpty(
            channel_id
        )
    }

    fun isChannelPost(): Boolean {
        return "post" == type
                && !TextUtils.isEmpty(channel_id) && !TextUtils.isEmpty(
            post_id
        )
    }

    /**
     * Unlike isChannelPost, this needs no channel_id; a null url gives false through the elvis.
     */
    fun isChannelPostV4(): Boolean {
        return "post" == type && url?.contains("channel_post") ?: false && !TextUtils.isEmpty(
            post_id
        )
    }

    fun isExternalLink(): Boolean {
        return "link" == type
    }

    fun isTournamentPost(): Boolean {
        return "tournament" == type
    }

    /**
     * A post that also carries channel_id and post_id can match both this and isChannelPost, since
     * the checks don't exclude each other.
     */
    fun isTrainingPost(): Boolean {
        return "post" == type && !TextUtils.isEmpty(level_id) && !TextUtils.isEmpty(
            tier_id
        ) && !TextUtils.isEmpty(
            tier_title
        )
    }

    fun isTrainingPostV4(): Boolean {
        return "post" == type && !TextUtils.isEmpty(post_id) && url?.contains("training_post") ?: false
    }

    /**
     * Builds a new immutable map of resolved values: a null parse result becomes an empty string,
     * and null headers give an empty map.
     */
    suspend fun linkto_headers(processor: IUrlPlaceholderParser): Map<String, String> {
        val newMap = mutableMapOf<String, String>()

        if (linkto_headers == null) {
            return newMap.toMap()
        }

        linkto_headers.iterator().forEach {
            newMap[it.key] = processor.processPlaceholderString(it.value) ?: ""

        }

        return newMap.toMap()
    }

    fun assignUrl(url: String) {
        this.url = url
    }

    suspend fun Url(processor: IUrlPlaceholderParser): String {
        return processor.processPlaceholderString(url ?: "") ?: ""
    }
}
