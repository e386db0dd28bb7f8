/*
 * Builds the district management screen as one scrolling lazy list that reads from and writes to
 * an IDistrictManagementViewModel. DistrictManagementUI stores a list state in the view model the
 * first time it composes, and adds sections in a fixed order: header, name, about, interests, an
 * optional multiverse section, teleport, privacy, admin rows, member rows and delete. Three focus
 * requesters pass keyboard focus forward from name to about to link. GroupVisibility shows a
 * privacy switch whose value lives in the view model's editablePrivacy.
 */
package com.altazo.views.ui.districts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.views.ui.main.MainFullScreenImageBackground

/**
 * Preview that sets the theme's resources from the current context and then draws only the
 * full-screen background with empty content.
 */
@Composable
@DefaultPreview
fun PreviewGroupManagementUI() {
    val context = LocalContext.current
    IThemeTemplate.setResources { context.resources }
    MainFullScreenImageBackground { }
}

@Composable
fun DistrictManagementUI(viewModel: IDistrictManagementViewModel) {
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    // remember keeps the same three requesters across recompositions, so focus targets stay stable
    // while the list recomposes.
    val focusRequesters = remember { FocusRequester.createRefs() }
    // Each section gets its own requester plus the next one in the chain, so the name field can
    // hand focus to about and about can hand it to link.
    val (nameFocusRequester, aboutFocusRequester, linkFocusRequester) = focusRequesters
    // A list state is created only when the view model has none yet; after that the list always
    // uses the state held by the view model.
    if (!viewModel.isLazyListStateInitialized()) {
        viewModel.lazyListState = rememberLazyListState()
    }

    // When row clicks are not allowed, tap is null and no handler reaches the rows; otherwise a
    // click opens the profile for that user id through the view model's navigation settings.
    val tap = if (viewModel.allowUserRowClick) { { userId: Long -> viewModel.navigationSettings.toProfile(userId) } } else null
    val surfaceColor = LocalThemeTemplate.current.groupManagementTemplate().surfaceColor
    val contentColor = LocalThemeTemplate.current.groupManagementTemplate().contentColor

    Surface(
        color = surfaceColor,
        contentColor = contentColor,
    ) {

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = viewModel.lazyListState
        ) {
            item { HeaderSection(viewModel) }

            item { GroupNameSection(viewModel, nameFocusRequester, aboutFocusRequester, focusManager) }

            item { GroupAboutSection(viewModel, aboutFocusRequester, linkFocusRequester, focusManager) }

            item { InterestsSection(viewModel, context) }

            // The multiverse section is added only after the first load has finished and the view
            // model asks to show the provider.
            if (viewModel.hasBeenLoadedOnce && viewModel.showMultiverseProvider) {
                item { MultiverseSection(viewModel) }
            }

            // Teleport gets the same about and link requesters as the about section.
            item { TeleportSection(viewModel, aboutFocusRequester, linkFocusRequester, focusManager) }

            item { PrivacySection(viewModel) }

            item { }

            // One padding value shared by every admin and member row.
            val p = 7.dp
            // One row per entry in editableAdminList; admin rows also receive the view model and
            // the tap handler, while member rows get only the handler.
            items(viewModel.editableAdminList) { admin ->
                AdminItem(admin, p, tap, viewModel)
            }

            item { AdminHeaderSection(viewModel) }

            item { }

            items(viewModel.editableMemberList) { member ->
                MemberItem(member, p, tap)
            }

            item { MemberHeaderSection(viewModel) }

            item { DeleteSection(viewModel, context) }

        }

    }

}


/**
 * Puts the caller's modifier only on the inner row, while the outer column keeps a fixed 16 dp end
 * padding.
 */
@Composable
fun GroupVisibility(viewModel: IDistrictManagementViewModel, modifier: Modifier) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(modifier),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            val color = LocalThemeTemplate.current.availabilityWidgetTemplate()

            // weight(1f) lets the title and description take all width left over, which keeps the
            // switch at the row's end.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                Text(
                    text = stringResource(R.string.make_private),
                    color = color.availabilityTitleTextColor,
                    style = color.availabilityTitleTextStyle,
                )

                Text(
                    text = stringResource(R.string.make_group_private_description),
                    modifier = Modifier.padding(top = 9.dp),
                    color = color.availabilityDescriptionTextColor,
                    style = color.availabilityDescriptionTextStyle,
                )
            }

            // Both thumb and track colours, checked and unchecked, come from the availability
            // widget template.
            val colors = androidx.compose.material3.SwitchDefaults.colors(
                checkedThumbColor = color.availabilityCheckedThumbColor,
                checkedTrackColor = color.availabilityCheckedTrackColor,
                uncheckedThumbColor = color.availabilityUncheckedThumbColor,
                uncheckedTrackColor = color.availabilityUncheckedTrackColor
            )


            // Two-way binding: the switch shows editablePrivacy, and each toggle writes the new
            // value straight back into the view model.
            Switch(
                checked = viewModel.editablePrivacy,
                onCheckedChange = { viewModel.editablePrivacy = it },
                modifier = Modifier.size(31.dp),
                colors = colors
            )
        }
    }
}
