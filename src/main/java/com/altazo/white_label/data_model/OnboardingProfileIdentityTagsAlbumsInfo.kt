/*
 * All four properties default to null, so unset differs from zero or false.
 */
package com.altazo.white_label.data_model

data class OnboardingProfileIdentityTagsAlbumsInfo (
    var albumId: Long? = null,
    var order: Int? = null,
    var active: Boolean? = null,
    var title: String? = null
)
