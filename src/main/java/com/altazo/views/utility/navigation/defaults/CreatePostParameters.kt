/*
 * Carries the single content id being posted about, as a value.
 */
package com.altazo.views.utility.navigation.defaults

import com.altazo.views.utility.navigation.ICreatePostParameters

class CreatePostParameters(override val creatingContentId: Long) : ICreatePostParameters
