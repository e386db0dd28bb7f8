/*
 * Holds a group's metadata, built either directly or from a JSON string through the secondary
 * constructor. That constructor parses with Gson and copies each parsed field into the primary
 * constructor. The helper methods below derive chat and post flags and an audience id from these
 * fields.
 */
package com.altazo.white_label.data_model

import com.google.gson.Gson
import com.altazo.sdk.helpers.StringHelper

data class SkylabGroupMetaData(
    @Deprecated("v1 audienceId don't use in v4 o higher")
    val albumAudienceId: Long? = null, //V1 audienceId we dont want to use this
    val groupAudienceId: Long? = null,
    val groupCategoryId:Long? = null,
    val groupCode:String? = null,
    val groupLeaderboardId:Long? = null,
    val groupRankType: String? = null,
    val locationDescription: String? = null,
    val settings: GroupSettings? = null,
    var subGroups: String? = null,
    val spotlightUserAccountId: Long? = null,
    val spotlightUserLastUpdated: Long? = null,
    val chat_locked: Boolean? = null,
    val groupBroadcastAlbumId: Long? =null,  //Broadcast message feature

    val email: String? = null,
    val website: String? = null,
    val address: String? = null,
    val verified: Boolean? = null,
    val handle: String? = null
) {

  // Secondary constructor with safe JSON parsing
  constructor(
      gson: Gson,
      jsonString: String,
      parsed: SkylabGroupMetaData? =
          try {
            // If fromJson returns null, the safe calls below leave every field null.
            gson.fromJson(jsonString, SkylabGroupMetaData::class.java)
          } catch (e: Throwable) {
            // Any Throwable, including malformed JSON, yields an all-null instance instead of
            // escaping the constructor.
            SkylabGroupMetaData()
          }
  ) : this(
      albumAudienceId = parsed?.albumAudienceId,
      groupAudienceId = parsed?.groupAudienceId,
      groupCategoryId = parsed?.groupCategoryId,
      groupCode = parsed?.groupCode,
      groupLeaderboardId = parsed?.groupLeaderboardId,
      groupRankType = parsed?.groupRankType,
      locationDescription = parsed?.locationDescription,
      settings = parsed?.settings,
      subGroups = parsed?.subGroups,
      spotlightUserAccountId = parsed?.spotlightUserAccountId,
      spotlightUserLastUpdated = parsed?.spotlightUserLastUpdated,
      chat_locked = parsed?.chat_locked,
      groupBroadcastAlbumId = parsed?.groupBroadcastAlbumId,

      email = parsed?.email,
      website = parsed?.website,
      address = parsed?.address,
      verified = parsed?.verified,
      handle = parsed?.handle
  )

  /**
   * Recomputed from subGroups on every read, so reassigning that var changes the result.
   */
  val subgroupIds: List<Long>
    get() = StringHelper.extractCommaSeparatedLongs(subGroups)

  fun isChatEnabled() : Boolean {
      // A null settings means disabled, but a missing chat or enabled value means enabled. For
      // example, settings with chat = null gives true.
      return settings != null && (settings.chat?.enabled?:true)
  }

  fun isPostEnabled() : Boolean {
      return settings != null && (settings.post?.postEnabled?:true)
  }

  fun isFabPostEnabled() : Boolean {
      // Reads post.enabled, while isPostEnabled reads post.postEnabled.
      return settings != null && (settings.post?.enabled?:true)
  }

  fun getSafeAudienceId(): Long? {
    // A value of -1 counts as unset. For example, groupAudienceId -1 with albumAudienceId 5
    // returns 5, and the result may still be null.
    return if (groupAudienceId != null && groupAudienceId != -1L){
      groupAudienceId
    }else{
      albumAudienceId
    }
  }
}
