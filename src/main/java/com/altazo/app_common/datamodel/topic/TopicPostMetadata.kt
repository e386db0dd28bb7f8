package com.altazo.app_common.datamodel.topic

import com.google.gson.Gson

/**
 * Unlike TopicMetadata, this type has no is_mandatory field and names its price field priceval.
 */
data class TopicPostMetadata( val is_published: Boolean = false,
                              val visibility_show: Boolean = false,
                              val access_filter_operator: String? = "",
                              val access_locked: Boolean = false,
                              val visibility_filter_operator: String? = "",
                              val completionTags: String? = "",
                              val assetsOrder: String? = "",
                              val assetIds: String? = "",
                              val verified: String? = "",
                              val priceval: String? = "") {

  /**
   * The same null mapping as TopicMetadata applies here: a missing key or a null parse result ends
   * as false or "". The last four arguments are passed by name, so they do not depend on
   * parameter order.
   */
  constructor(gson: Gson, jsonString: String,
              parsed: TopicPostMetadata? = rig { gson.fromJson(jsonString, TopicPostMetadata::class.java) } rescue TopicPostMetadata()
  ): this(
                parsed?.is_published ?: false,
                parsed?.visibility_show ?: false,
                parsed?.access_filter_operator ?: "",
                parsed?.access_locked ?: false ,
                parsed?.visibility_filter_operator ?: "",
                parsed?.completionTags ?: "",
                assetsOrder = parsed?.assetsOrder ?: "",
                assetIds = parsed?.assetIds ?: "",
                verified = parsed?.verified ?: "",
                priceval = parsed?.priceval ?: ""
  )
}
