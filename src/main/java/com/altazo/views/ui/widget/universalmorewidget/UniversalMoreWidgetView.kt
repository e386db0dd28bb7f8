/*
 * Renders the view model's explore options as a top-aligned vertical list. Each entry whose type
 * is "profile" becomes a user greeting widget between two 15dp spacers, and every other entry
 * becomes a full-width image card. Both paths open the option's deep link through
 * navigationSettings.toInternalBrowser, passing a scope and true. The greeting widget gets the
 * parent model's navigation settings, and the card uses the parent model directly. The card starts
 * square and switches to the loaded image's own aspect ratio, then logs usage analytics before it
 * navigates.
 */
package com.altazo.views.ui.widget.universalmorewidget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.ExploreOptionResponse
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.widget.usergreeting.UserGreetingWidget
import com.altazo.views.ui.widget.usergreeting.UserGreetingWidgetViewModel

/**
 * A null moreOptions list is treated as empty, so the column renders with no children instead of
 * failing.
 */
@Composable
fun UniversalMoreWidgetView(
    modifier: Modifier, viewModel: IUniversalMoreWidgetViewModel
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Conditional rendering based on the data type for each card
        for (exploreOption in viewModel.moreOptions.orEmpty()) {
            // The caller's modifier goes to each option, not to the column, so any size or padding
            // in it applies to every card separately.
            RenderOption(modifier, exploreOption, viewModel)
        }
    }
}

@Composable
private fun RenderOption(
    modifier: Modifier,
    exploreOptionResponse: ExploreOptionResponse,
    model: IUniversalMoreWidgetViewModel
) {
    // The match ignores case, so "Profile" or "PROFILE" also takes the greeting path.
    if (exploreOptionResponse.type.equals("profile", true)) {
        Spacer(modifier = Modifier.height(15.dp))
        // These properties are assigned on every recomposition before UserGreetingWidget reads
        // them, so the greeting always reflects the current option.
        val usergreetingWidgetModel = hiltViewModel<UserGreetingWidgetViewModel>()
        // The greeting widget reuses the parent's navigation settings, so its click opens links
        // through the same internal browser handler as the generic cards.
        usergreetingWidgetModel.navigationSettings = model.navigationSettings
        // With a null deepLink the click does nothing. Otherwise it navigates using the greeting
        // model's own scope, not the parent's.
        usergreetingWidgetModel.containerClickAction = {
            if (exploreOptionResponse.deepLink != null) {
                usergreetingWidgetModel.navigationSettings.toInternalBrowser.invoke(
                    usergreetingWidgetModel.scope,
                    exploreOptionResponse.deepLink,
                    true
                )
            }
        }
        // An empty image value is passed as null, so the greeting widget gets no background URL at
        // all rather than an empty one.
        usergreetingWidgetModel.containerBackgroundUrl = if (exploreOptionResponse.mobileImage.isNotEmpty()) {
            exploreOptionResponse.mobileImage
        } else {
            null
        }
        UserGreetingWidget(
            modifier,
            LocalThemeTemplate.current.userGreetingWidgetTemplate(),
            usergreetingWidgetModel
        )
        Spacer(modifier = Modifier.height(15.dp))
        // Returning here stops a profile entry from also being drawn as a generic card below.
        return
    }

    // Generic fallback for non-profile types
    GenericMoreOptionCard(modifier, exploreOptionResponse, model)
}

/**
 * Draws one non-profile option as a clickable, full-width image that keeps its loaded proportions.
 */
@Composable
private fun GenericMoreOptionCard(
    modifier: Modifier,
    exploreOptionResponse: ExploreOptionResponse,
    model: IUniversalMoreWidgetViewModel
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        val imageUrl = exploreOptionResponse.mobileImage
        // Without an image the Box stays empty, so the option shows nothing and offers no click
        // target.
        if (imageUrl != null) {
            // Keying remember on the URL resets the ratio to 1 when the URL changes, so a new
            // image starts square until it has loaded.
            var aspectRatio by remember(imageUrl) { mutableFloatStateOf(1f) }

            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(imageUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = "Background Image",
                contentScale = ContentScale.Fit,
                alignment = Alignment.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(aspectRatio)
                    .align(Alignment.Center)
                    .clip(LocalThemeTemplate.current.userGreetingWidgetTemplate().containerShape)
                    .clickable(
                        enabled = !exploreOptionResponse.deepLink.isNullOrBlank()
                    ) {
                        // Two events are logged per click: this one without items, and the next
                        // one carrying the deep link as its single item.
                        AppCommonApplication.addAnalytic(
                            tag = Analytic.createAnalyticsTag(
                                category = Category.Usage.toString(),
                                section = "More_Widget_Button",
                                action = Action.Clicked.toString()
                            )
                        )
                        AppCommonApplication.addAnalytic(
                            tag = Analytic.createAnalyticsTag(
                                category = Category.Usage.toString(),
                                section = "More_Widget_Button",
                                action = Action.Clicked.toString(),
                                items = listOf(exploreOptionResponse.deepLink)
                            )
                        )
                        // Navigation runs only after both analytics events have been recorded.
                        model.navigationSettings.toInternalBrowser.invoke(
                            model.scope,
                            exploreOptionResponse.deepLink,
                            true
                        )
                    },
                onState = { state ->
                    when (state) {
                        is AsyncImagePainter.State.Success -> {
                            val size = state.painter.intrinsicSize
                            // Derives the ratio from the loaded image so the full-width box takes
                            // the image's own shape; e.g. a 1200x400 image gives 3.0. A painter
                            // with unspecified or zero size keeps the current ratio.
                            val ratio = size.width / size.height
                            if (ratio.isFinite() && ratio > 0f) {
                                aspectRatio = ratio
                            }
                        }

                        else -> {}
                    }
                }
            )
        }
    }
}
