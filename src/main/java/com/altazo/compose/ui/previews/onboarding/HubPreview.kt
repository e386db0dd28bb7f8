/*
 * Renders HubView in a Compose preview inside AppCommonTheme3 and the full-screen image
 * background, with a view model object declared in this file. That object exposes a fixed state
 * holding one application as a single-emission PagingData flow. It reports hasBeenLoadedOnce as
 * true, returns no portal code and does nothing on loadCommunities or assignPortalCode.
 */
package com.altazo.compose.ui.previews.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.paging.PagingData
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.skylab_views.ui.onboarding.ApplicationData
import com.altazo.skylab_views.ui.onboarding.HubView
import com.altazo.skylab_views.ui.onboarding.HubViewState
import com.altazo.skylab_views.ui.onboarding.IHubViewModel
import com.altazo.views.ui.main.MainFullScreenImageBackground
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf

@Preview
@Composable
private fun HubPreview() {
    val context = LocalContext.current
    // Resources are registered from the preview's context before AppCommonTheme3 composes, and the
    // call runs again on each recomposition.
    IThemeTemplate.setResources { context.resources }
    AppCommonTheme3 {
        MainFullScreenImageBackground {
            HubView(
                viewModel = Placeholder,
                null
            )
        }
    }
}

private val Placeholder = object: IHubViewModel {
    // Here this is the enclosing object itself, and flowOf emits one static PagingData built from
    // the one-item list.
    override val state: StateFlow<HubViewState> = MutableStateFlow(
        HubViewState(
            this,
            applications = flowOf(
                PagingData.from(
                    listOf<ApplicationData>(
                        ApplicationData(
                            applicationId = -1,
                            applicationName = "Bookworm Cabin",
                            applicationDescription = "Our clients are people's heroes"
                        ),
                    )
                )
            )
        )
    )

    override fun loadCommunities() {

    }

    // Reads always return true, and the setter discards any value.
    override var hasBeenLoadedOnce: Boolean
        get() = true
        set(value) {}

    override fun assignPortalCode(
        portalCode: String,
        completion: () -> Unit
    ) {

    }

    override fun getPortalCodeFor(application: ApplicationData): String? = null
}
