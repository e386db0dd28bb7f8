/*
 * Sets a JVM file name and declares an internal composable that draws nothing.
 */
@file:JvmName("ContentDetailDotSocialKt")

package com.altazo.skylab_views.ui.content_detail

import androidx.compose.runtime.Composable

@Composable
internal fun ContentDetailSocialPreview(){
}
