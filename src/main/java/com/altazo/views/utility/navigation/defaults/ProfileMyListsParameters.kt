package com.altazo.views.utility.navigation.defaults

import com.altazo.views.utility.navigation.IProfileMyListsParameters

/**
 * View parameters class used to pass data to the profile my lists fragment
 * @param userId the id of the user whose content should be presented
 */
class ProfileMyListsParameters(override val userId: Long) : IProfileMyListsParameters
