/*
 * Carries the post id that DefaultPostDetailNavigationSettings puts into the post detail route.
 */
package com.altazo.views.utility.navigation.defaults

import com.altazo.views.utility.navigation.IPostDetailParameters

class DefaultPostDetailParameters (
    override val postId: Long
): IPostDetailParameters
