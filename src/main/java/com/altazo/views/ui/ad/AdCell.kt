/*
 * Shows a tappable ad image whose state lives in a view model held per cell key. AdCell builds a
 * factory from the repository, ad id and type, then gets the view model for that key, or creates
 * it if none exists yet. It also passes the navigation settings into the model and wraps the tap
 * handler with analytics and a click guard. AdCellContent sets the image height from the ad size
 * and draws the model's current ad URL.
 */
package com.altazo.views.ui.ad

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.ExploreWidgetButtonSize
import com.altazo.common.compose.IBaseComponentActivity
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.sdk.enums.CreativeType
import com.altazo.views.utility.navigation.MasterNavigationSettings

@Composable
fun AdCell(
	modifier: Modifier = Modifier,
	key: String,
	adNavigationSettings: MasterNavigationSettings,
	adId: Long,
	adType: CreativeType,
	adSize: ExploreWidgetButtonSize,
	adRepository: com.altazo.app_common.repository.ad.AdRepository,
	analytic: Analytic? = null,
	canClickAd: () -> Boolean = { true },
	onAdClicked: () -> Unit = {},
) {
	val adViewModelFactory = AdRotateViewModelFactory(
		adRepository = adRepository,
		missionId = adId,
		adType = adType
	)

	// The key scopes the view model, so cells that share a key share one model. The factory is
	// used only when no model exists yet for that key.
	val model: AdRotateViewModel = viewModel(key = key, factory = adViewModelFactory)
	// This runs on every recomposition, so the model always holds the latest settings passed in.
	model.adNavigationSettings = adNavigationSettings

	val adUrl = model.currentAdUrl

	// The analytics record is sent on every tap, even when canClickAd returns false. Its items
	// hold the current ad's name, or are empty when model.ad() is null.
	val adClicked = {
		analytic?.let {
			AppCommonApplication.addAnalytic(
				Analytic(
					category = it.category,
					section = it.section,
					action = it.action,
					items = model.ad()?.let { ad -> listOf(ad.name) } ?: emptyList(),
					type = it.type
				)
			)
		}

		if (canClickAd()) {
			model.onClickAd()
			onAdClicked()
		}
	}

	AdCellContent(modifier, model, adUrl, adSize, adClicked)

}

@Composable
internal fun AdCellContent(
	modifier: Modifier = Modifier,
	model: AdRotateViewModel,
	adUrl: String,
	adSize: ExploreWidgetButtonSize,
	onAdClicked: () -> Unit
) {

	val context = LocalContext.current
	val density = LocalDensity.current

	// The height is set again each time orientationState changes. For example, heightPoints 120
	// gives 120.dp.
	LaunchedEffect(IBaseComponentActivity.orientationState) {
		model.imageHeight = Dp(adSize.heightPoints.toFloat())
	}

	// A negative adIndex leaves the cell empty, so nothing is drawn and nothing can be tapped.
	if (model.adIndex >= 0) {
		AsyncImage(
			model = ImageRequest
				.Builder(context)
				.data(adUrl)
				.crossfade(true)
				.build(),
			contentDescription = null,
			contentScale = ContentScale.Crop,
			alignment = Alignment.Center,
			modifier = modifier
				.fillMaxWidth()
				.height(model.imageHeight)
				.onGloballyPositioned {
				}
				.background(Color.Transparent)
				.padding(0.dp, 0.dp)
				.clip(RectangleShape)
				.clickable {
					onAdClicked()
				}
		)
	}
}

@Preview
@Composable
fun PreviewAdCell() {
	// The preview renders only the empty theme, without an ad.
	AppCommonTheme3 {
	}
}
