package com.altazo.views.ui.ad

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.altazo.app_common.datamodel.appconfig.ExploreWidgetButtonSize
import com.altazo.common.compose.datamodel.ad.placeholderAd

object ComposableSingletonsAdCardCellKt {
    /**
     * One shared composable, created once with the object, that renders AdCardCellContent with an
     * empty string, the content-ad button size and a click callback that does nothing.
     */
    internal val lambda_1: @Composable () -> Unit = {
        // The view model is filled with a placeholder ad but not handed to the content.
        val rotateViewModel = AdRotateViewModel()
        val singletonList = listOf(placeholderAd())
        rotateViewModel.ads = singletonList
        val modifier: Modifier = Modifier
        val widgetButtonSize = ExploreWidgetButtonSize.forContentAds()
        AdCardCellContent(
            modifier,
            "",
            widgetButtonSize,
            {}
        )
    }
}
