package com.altazo.app_common.repository.activity

import android.location.Location
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.custom_list.CustomList
import com.altazo.common.compose.datamodel.activity.ActivityType

/**
 * What an activity card is made from: the content (or the custom list and its contents) it is
 * about, its type, where it was made and the category filters it goes under.
 */
data class ActivityCreationParameters(
    val content: Content?,
    val activityType: ActivityType,
    val location: Location? = null,
    val categoryFilterIds: List<Long>? = null,
    val customList: CustomList? = null,
    val contents: List<Content>? = null
)
