/*
 * Returns the config list unchanged for followers or friends; otherwise drops each category whose
 * title is disabled for non-connections, checking a null title as an empty id.
 */
package com.altazo.skylab_views.ui.content

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse

internal suspend fun loadFeedCoroutine(
    model: BaseContentBrowseViewModel,
    listAppConfig: List<HardcodedCategoryResponse>,
): List<HardcodedCategoryResponse> {
    return if (!model.amIFollowerOrFriendOfUser()) {
        listAppConfig.filter {
            val id = it.title ?: ""
            !model.isSectionDisableForNonConnections(id)
        }.toMutableList()
    }else{
        listAppConfig
    }
}
