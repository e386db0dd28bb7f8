/*
 * Renders the content detail screen at full size for a preview, building its view model from
 * preview and test providers and a saved state handle seeded with an episode album id.
 */
package com.altazo.skylab_views.ui.content_detail

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider
import com.altazo.views.ui.content_detail.TestContentDetailAdInfoProvider
import com.altazo.views.ui.content_detail.di.PreviewContentDetailContentProvider
import com.altazo.views.ui.utility.PreviewStringResourceProvider

@Composable
fun ContentDetailContentPreview(){
    // The key is set before the handle reaches the view model, so it is present from construction.
    val savedState = SavedStateHandle().apply {
        set("episode_album_id", 0L)
    }
    val contentDetailProvider = PreviewContentDetailContentProvider()
    val stringProvider = PreviewStringResourceProvider(LocalContext.current)
    val loggedInUserProvider = PreviewLoggedInUserProvider()
    val adProvider = TestContentDetailAdInfoProvider()
    // The trailing null fills the third positional parameter of ContentDetailContent.
    ContentDetailContent(
        Modifier.fillMaxSize(),
        viewModel = ContentDetailsViewModel(
            contentDetailProvider,
            stringProvider,
            loggedInUserProvider,
            adProvider,
            savedStateHandle = savedState
        ),
        null
    )
}
