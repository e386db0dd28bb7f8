/*
 * Renders a rotating advertisement card in Compose. AdCardCell gets a per-key AdRotateViewModel
 * built from the ad id, type and repository, and hands it the navigation settings. It then reads
 * the view model's current image URL and wraps clicks so an analytic event is recorded before the
 * view model handles the click. AdCardCellContent draws that URL as a clickable image inside a
 * themed, padded Surface, sized from ExploreWidgetButtonSize unless the caller passes its own
 * modifier. The image's aspect ratio starts at 1 and switches to the loaded image's own ratio once
 * loading succeeds.
 */
package com.altazo.views.ui.ad

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.ExploreWidgetButtonSize
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.sdk.enums.CreativeType
import com.altazo.views.utility.navigation.MasterNavigationSettings

@Composable
fun AdCardCell(
    modifier: Modifier = Modifier,
    key: String,
    adNavigationSettings: MasterNavigationSettings,
    adId: Long,
    adType: CreativeType,
    adRepository: AdRepository,
    analytic: Analytic,
    size: ExploreWidgetButtonSize = ExploreWidgetButtonSize.forContentAds(),
) {
    // A new factory is built on every recomposition, but viewModel() only uses it when no view
    // model exists yet for this key, so later changes to adId, adType or adRepository do not reach
    // an existing view model.
    val viewModelFactory = AdRotateViewModelFactory(
        adId,
        adType,
        adRepository
    )

    // The key scopes the view model within the current ViewModelStoreOwner, so cells passing the
    // same key share one view model and its rotation state.
    val adViewModel =
        viewModel<AdRotateViewModel>(
            key = key,
            factory = viewModelFactory
        )
    // Assigned on every recomposition so the view model always holds the latest settings, even
    // though it may have been created earlier.
    adViewModel.adNavigationSettings = adNavigationSettings

    val adUrl = adViewModel.currentAdUrl

    // Copies the caller's analytic but sets items to the current ad's name, or an empty list when
    // ad() returns null, and logs it before onClickAd runs.
    val onAdClicked = {
        AppCommonApplication.addAnalytic(
            Analytic(
                category = analytic.category,
                section = analytic.section,
                type = analytic.type,
                action = analytic.action,
                items = adViewModel.ad()?.let { listOf(it.name) } ?: emptyList()
            )
        )
        adViewModel.onClickAd()
    }

    AdCardCellContent(adUrl = adUrl, size = size, modifier = modifier, onAdClicked = onAdClicked)
}

@Composable
internal fun AdCardCellContent(
    modifier: Modifier = Modifier,
    adUrl: String,
    size: ExploreWidgetButtonSize,
    onAdClicked: () -> Unit
) {
    // A null or blank URL emits no layout at all, so the cell takes no space until the view model
    // supplies a URL.
    if (!adUrl.isNullOrBlank()) {
        val defaultModifier = Modifier
            .width(
                size.widthPoints.dp
            )
            .height(
                size.heightPoints.dp
            )
        val theme = LocalThemeTemplate.current
        val contentAdCardTemplate = theme.adCardTemplate()
        val adCardShape = contentAdCardTemplate.adCardShape

        Surface(
            modifier = Modifier.padding(Constants.CARD_PADDING),
            shape = adCardShape
        ) {
            // Only the bare Modifier object selects the fixed size; any chained modifier replaces
            // it entirely, so the caller must then set the dimensions. For example, widthPoints
            // 150 and heightPoints 100 give a 150.dp by 100.dp column.
            val innerModifier = if (modifier == Modifier) defaultModifier else modifier
            Column(
                modifier = innerModifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val context = LocalContext.current
                val imageLoader = remember { ImageLoader(context) }
                // Keyed on adUrl so the ratio resets to 1 whenever the rotation switches URL,
                // until the new image succeeds.
                var adAspectRatio by remember(adUrl) { mutableFloatStateOf(1f) }
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(adUrl)
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    imageLoader = AppCommonApplication.adImageLoader,
                    onState = {
                        when (it) {
                            // Empty and Loading states leave the current ratio unchanged.
                            AsyncImagePainter.State.Empty -> {
                            }

                            is AsyncImagePainter.State.Error -> {
                                println("Ad Failed: $it")
                            }

                            is AsyncImagePainter.State.Loading -> {
                            }

                            is AsyncImagePainter.State.Success -> {
                                println("Ad Success: $it")
                                // This size shadows the size parameter and holds the painter's
                                // intrinsic size; a 1200 by 600 image gives a ratio of 2.0, so the
                                // image is drawn half as tall as it is wide.
                                val size = it.painter.intrinsicSize
                                adAspectRatio = size.width / size.height
                            }
                        }
                    },
                    alignment = Alignment.TopCenter,
                    contentScale = ContentScale.FillHeight,
                    modifier = Modifier.fillMaxSize()
                        .aspectRatio(adAspectRatio)
                        .padding(
                            horizontal = 0.dp,
                            vertical = 0.dp
                        ).clickable(
                            onClick = { onAdClicked() }
                        )
                )
            }
        }
    }

}

@Composable
@Preview(showSystemUi = false)
@Preview(showSystemUi = false, uiMode = UI_MODE_NIGHT_YES)
fun PreviewAdCardCell() {
    AppCommonTheme3 {
        // With an empty URL the content takes the blank branch and draws nothing, and the trailing
        // lambda is a no-op click handler.
        AdCardCellContent(modifier = Modifier, adUrl = "", size = ExploreWidgetButtonSize.forContentAds()) {

        }
    }
}
