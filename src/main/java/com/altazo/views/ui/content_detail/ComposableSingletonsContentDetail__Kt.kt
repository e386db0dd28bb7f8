/*
 * Holds top-level composable lambdas for content detail: the dialog's OK label, a full-screen
 * preview of ContentDetailContent, and a 15.dp spacer for lazy-list items. The preview builds its
 * own ContentDetailsViewModel from preview and test providers plus a SavedStateHandle, then passes
 * it to the screen with no drawer state.
 */
package com.altazo.views.ui.content_detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider
import com.altazo.views.R
import com.altazo.views.ui.content_detail.di.PreviewContentDetailContentProvider
import com.altazo.views.ui.utility.PreviewStringResourceProvider

/*
#########################################
###################Dialog################
#########################################
*/

val dialogOkButtonText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.dialog_ok))
}

/*
#########################################
#############ContentDetailContent################
#########################################
*/
val contentDetailPreview = @Composable {

    // The only entry in the handle given to the view model is "episode_album_id", set to 0L.
    val savedStateHandle = SavedStateHandle().apply {
        set(
            "episode_album_id",
            0L
        )
    }

    // The view model is constructed directly in the composable body with no remember, so every
    // recomposition of this lambda builds a new ContentDetailsViewModel and new providers.
    val contentDetailsViewModel = ContentDetailsViewModel(
        contentProvider = PreviewContentDetailContentProvider(),
        stringResourceProvider = PreviewStringResourceProvider(LocalContext.current),
        loggedInUserProvider =  PreviewLoggedInUserProvider(),
        adInfoProvider = TestContentDetailAdInfoProvider(),
        savedStateHandle = savedStateHandle
    )

    ContentDetailContent(
        modifier = Modifier.fillMaxSize(),
        contentDetailsViewModel = contentDetailsViewModel,
        drawerState = null
    )
}

/**
 * It is typed as a LazyItemScope receiver, so it can only be used as an item body inside a lazy
 * list, where it adds 15.dp of vertical gap.
 */
val listSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(15.dp))
}
