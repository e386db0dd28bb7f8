package com.altazo.views.utility.navigation.defaults

import com.altazo.views.utility.navigation.ITopicDetailParameters

/**
 * Default implementation of [ITopicDetailParameters]
 * to be used to pass parameters to the view model
 * @param contentId - The identifier of the content to be shown
 */
class TopicDetailParameters(override val contentId: Long) : ITopicDetailParameters
