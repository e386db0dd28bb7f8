/*
 * Builds the topic detail route from the id, substituting 0 when the id is null.
 */
package com.altazo.app

import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.views.navigation.Screen

class TopicDetailDestinationParameters(
    private val id: Long?
) : IDestinationParameters {

    override val route: String get() = Screen.TopicDetail.createRoute(id ?: 0)

}
