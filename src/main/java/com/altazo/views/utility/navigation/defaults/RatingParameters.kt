package com.altazo.views.utility.navigation.defaults

import com.altazo.views.utility.navigation.IRatingParameters

/**
 * View parameters class used to pass data to the rating view
 * @param contentId the id of the x.id value specifying the content to be rated
 * @param contentBackingType the backing content type ('BusinessLocation, Influencer, etc)
 */
class RatingParameters(override val contentId: Long, override val contentBackingType: String) : IRatingParameters
