/*
 * Renders a horizontally paged ad carousel whose state lives in a view model. AdCarousel gets a
 * Hilt view model scoped by key, pushes the ad list and click callback into it, then hands off to
 * AdCarouselContent. AdCarouselContent stores the pager state on the view model, starts
 * auto-refresh, and launches auto-scrolling once a refresh has happened. Each page draws an AdItem
 * card whose scale and alpha depend on how far that page lies behind the current one, and whose
 * clicks go to the view model's callback.
 */
package com.altazo.common.compose.ui.ads.carousel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.altazo.common.compose.datamodel.ads.DirectAdResponse
import kotlinx.coroutines.launch

@Composable
fun AdCarousel(
    modifier: Modifier = Modifier,
    key: String,
    adCarouselList: List<DirectAdResponse>,
    onAdClicked: (ad: DirectAdResponse) -> Unit = {}
) {
    // The key gives each carousel its own view model instance; the assignments below run on every
    // recomposition, so the model always holds the latest list and callback.
    val model = hiltViewModel<AdCarouselViewModel>(key = key)
    model.apply {

        this.adCarouselList = adCarouselList
        this.onAdClicked = onAdClicked
    }
    AdCarouselContent(
        modifier,
        model
    )
}

@Composable
fun AdCarouselContent(
    modifier: Modifier = Modifier,
    viewModel: BaseAdCarouselViewModel
) {
    // Re-runs whenever the refresh interval changes, re-registering the refresh frequency with
    // auto-refresh on but no immediate refresh.
    DisposableEffect(viewModel.refreshIntervalMillis) {
        viewModel.updateRefreshFrequency(viewModel.refreshIntervalMillis, refreshNow = false, startAutoRefresh = true)

        onDispose {
            // Cancel the callback
        }
    }

    // The page count is a lambda read when needed, so a replaced ad list changes the number of
    // pages.
    viewModel.pagerState = rememberPagerState(pageCount = { viewModel.adCarouselList.size })
    val coroutineScope = rememberCoroutineScope()

    // Auto-scroll waits for the first refresh; a new refreshAutoScroll value cancels the running
    // autoScrollPager and starts it again.
    if (viewModel.hasRefreshedOnce) {
        LaunchedEffect(key1 = viewModel.refreshAutoScroll) {
            autoScrollPager(viewModel)
        }
    }
    
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the pager all the height the indicator leaves free.
        HorizontalPager(
            state = viewModel.pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        ) { page ->
            val adData = viewModel.adCarouselList[page]

            Box(modifier = Modifier
                .fillMaxSize()
            ) {
                AdItem(
                    viewModel = viewModel,
                    adIndex = page,
                    ad = adData,
                    modifier = Modifier
                        .align(Alignment.Center)
                )
            }
        }

        HorizontalPagerIndicator(
            pagerState = viewModel.pagerState,
            pageCount = viewModel.adCarouselList.size,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(16.dp)
        )
    }

}

@Composable
fun BoxScope.AdItem(
    modifier: Modifier = Modifier,
    viewModel: BaseAdCarouselViewModel,
    adIndex: Int,
    ad: DirectAdResponse,
) {
    Card(
        modifier = modifier
            .graphicsLayer {
                // Example: currentPage 2 with fraction 0.3 gives page 2 an offset of 0.3, so scale
                // 0.925 and alpha 0.85; page 1 gets 1.3, clamped to 1, so scale 0.75 and alpha
                // 0.5. Later pages give negative offsets, clamped to 0, so they draw at full size.
                val pageOffset = viewModel.pagerState.currentPage - adIndex + viewModel.pagerState.currentPageOffsetFraction
                scaleX = lerp(0.75f, 1f, 1f - pageOffset.coerceIn(0f, 1f))
                scaleY = lerp(0.75f, 1f, 1f - pageOffset.coerceIn(0f, 1f))
                alpha = lerp(0.5f, 1f, 1f - pageOffset.coerceIn(0f, 1f))
            }
            .clickable {
                viewModel.onAdClicked(ad)
            }
    ) {
        val context = LocalContext.current
        val request =  ImageRequest.Builder(context)
            .data(ad.mediaUrl)
            .crossfade(true)
            .build()

        AsyncImage(
            model = request,
            contentDescription = "Ad Carousel Image #$adIndex",
            modifier = Modifier,
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit
        )
    }
}
