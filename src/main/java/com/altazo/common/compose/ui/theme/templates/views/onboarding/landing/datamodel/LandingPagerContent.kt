package com.altazo.common.compose.ui.theme.templates.views.onboarding.landing.datamodel

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle

/**
 * The landing page data model used to compose and produce the landing page view
 * for the pager views.
 *
 * @property imagePainter The image to display on the landing page
 * @property imageAlignment Where to align the image, defaults to top center
 * @property imageContentScale How to scale the image within its bounding box, defaults to fill width
 * @property title The title text
 * @property subtitle The subtitle text
 */
data class LandingPagerContent(
    val modifier: Modifier = Modifier,
    val imagePainter: Painter,
    val imageAlignment: Alignment = Alignment.TopCenter,
    val imageContentScale: ContentScale = ContentScale.FillWidth,
    val contentDescription: String = "",
    val title: String,
    val titleTextStyle: TextStyle,
    val subtitle: String,
    val subtitleTextStyle: TextStyle
)
