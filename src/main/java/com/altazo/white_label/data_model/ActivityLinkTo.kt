/*
 * Holds a nullable description of where an activity links to and classifies it by the string in
 * value: post lessons, internal or external URLs, chat features, channels or posts. Every check
 * compares value against a fixed string, so a null value makes all of them false.
 */
package com.altazo.white_label.data_model

data class ActivityLinkTo(
    val channel_id: String? = null,
    val channel_title: String? = null,
    val coverURL: String? = null,
    val handle: String? = null,
    val isAdminOrOwner: Boolean = false,
    val level_id: String? = null,
    val linkto_headers: MutableMap<String, String>? = null,
    val post_id: String? = null,
    val tier_id: String? = null,
    val tier_title: String? = null,
    val title: String? = null,
    val url: String? = null,
    val value: String? = null,
    val verified: Boolean? = null
){
    /**
     * True only when value is "post" and both level_id and tier_id are non-empty; for example,
     * value "post" with tier_id "" gives false.
     */
    fun isPostLesson(): Boolean {
        if("post" != value)  return false
        if(level_id.isNullOrEmpty() || level_id.length <= 0) return false
        if(tier_id.isNullOrEmpty() || tier_id.length <= 0) return false
        return true
    }
    fun isInternalLink(): Boolean { return "internal_url" == value }
    fun isExternalLink(): Boolean { return "external_url" == value }
    fun isFeature(): Boolean { return "chat" == value }
    /**
     * Passes for value "post" with a non-empty url, the same test isPost applies.
     */
    fun isChannel(): Boolean {
        if("post" != value)  return false
        if(url.isNullOrEmpty() || url.length <= 0) return false
        return true
    }
    fun isPost(): Boolean {
        if("post" != value)  return false
        if(url.isNullOrEmpty() || url.length <= 0) return false
        return true
    }
}
