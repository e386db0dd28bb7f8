package com.altazo.skylab_views.ui.onboarding

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.altazo.common.compose.navigation.LocalNavigation
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.views.navigation.Screen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf

/**
 * The hub: the list of communities. Tapping one that has a portal code applies that portal's
 * white label and goes on to the welcome (log in) screen. The list loads on first show.
 */
@Composable
fun HubView(viewModel: IHubViewModel, appBarComposer: AppBarComposer?) {
    val state by viewModel.state.collectAsState()
    LaunchedEffect(Unit) {
        if (!viewModel.hasBeenLoadedOnce) viewModel.loadCommunities()
    }
    val navigation = LocalNavigation.current
    val applications = state.applications.collectAsLazyPagingItems()

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        items(applications.itemCount) { index ->
            val application = applications[index] ?: return@items
            HubApplicationRow(application) {
                viewModel.getPortalCodeFor(application)?.let { portalCode ->
                    viewModel.assignPortalCode(portalCode) {
                        navigation.navController.navigate(Screen.Welcome.createRoute(true))
                    }
                }
            }
        }
    }
}

@Composable
private fun HubApplicationRow(application: ApplicationData, onClick: () -> Unit) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clickable(onClick = onClick),
        color = Color.Black.copy(alpha = 0.6f),
        shape = MaterialTheme.shapes.medium
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(
                text = application.applicationName,
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            if (application.applicationDescription.isNotBlank()) {
                Text(
                    text = application.applicationDescription,
                    color = Color.White,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}

/**
 * Stand-in view model for previews: one fixed community, and loading and portal-code actions do
 * nothing.
 */
internal val Placeholder: IHubViewModel = object : IHubViewModel {
    override val state: StateFlow<HubViewState> = MutableStateFlow(
        HubViewState(
            this,
            applications = flowOf(
                PagingData.from(
                    listOf(
                        ApplicationData(
                            applicationId = -1,
                            applicationName = "Community",
                            applicationDescription = "A community to join"
                        )
                    )
                )
            )
        )
    )

    override var hasBeenLoadedOnce: Boolean
        get() = true
        set(value) {}

    override fun loadCommunities() {}

    override fun assignPortalCode(portalCode: String, completion: () -> Unit) {}

    override fun getPortalCodeFor(application: ApplicationData): String? = null
}
