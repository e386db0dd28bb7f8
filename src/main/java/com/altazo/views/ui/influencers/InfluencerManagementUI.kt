/*
 * Builds a Compose screen for editing a group as one scrolling list, plus a privacy toggle and a
 * preview. InfluencerManagementUI lays out header, name, about, share, optional multiverse,
 * handle, admin and member sections in a single LazyColumn, passing the view model to most of
 * them. Before the list reads its scroll state, the screen stores a remembered list state on the
 * view model. Taps on user rows lead to a profile only when the view model allows them.
 * GroupVisibility binds a switch to the view model's editablePrivacy.
 */
package com.altazo.views.ui.influencers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.views.ui.main.MainFullScreenImageBackground

/**
 * Preview that draws only the themed full-screen background around an empty padded column.
 */
@Preview
@Composable
fun PreviewGroupManagementUI() {
    val context = LocalContext.current
    // Hands the theme template a lambda that returns this context's resources before any themed
    // content is drawn.
    IThemeTemplate.setResources {context.resources}
    MainFullScreenImageBackground {
        Column(
            modifier = Modifier.fillMaxSize().padding(25.dp),
        ) {

        }
    }
}

@Composable
fun InfluencerManagementUI(viewModel: IInfluencerManagementViewModel) {
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    // Creates three focus requesters; each text section gets the requesters for its own field and
    // its neighbour: name gets name and about, about gets about and handle, and handle gets about
    // and handle.
    val (groupNameInput, groupAbout, handleInput) = remember { FocusRequester.createRefs() }
    // The list state lives on the view model, so one is remembered and stored only when the view
    // model has none yet; after that the same state is reused and keeps the scroll position.
    if(!viewModel.isLazyListStateInitialized()){
        viewModel.lazyListState = rememberLazyListState()
    }
    // When row clicks are not allowed, onClick is null and rows get no handler; otherwise a tap
    // passes the row's user model id to toProfile.
    val onClick = if(viewModel.allowUserRowClick){
        {
                altazoUserModelId: Long ->
            viewModel.navigationSettings.toProfile(altazoUserModelId)
        }
    }  else null

    // Surface and content colours both come from the group management template of the current
    // theme.
    Surface(
        color = LocalThemeTemplate.current.groupManagementTemplate().surfaceColor,
        contentColor = LocalThemeTemplate.current.groupManagementTemplate().contentColor
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = viewModel.lazyListState
        ) {
            item {
                HeaderSection(viewModel)
            }
            item {
                GroupNameSection(viewModel, groupNameInput, groupAbout, focusManager)
            }
            item {
                GroupAboutSection(viewModel, groupAbout, handleInput, focusManager)
            }
            item {
                ShareSection(viewModel, context)
            }
            // The multiverse section needs both flags: it appears only after the first load and
            // only when the provider is enabled.
            if(viewModel.hasBeenLoadedOnce){
                if(viewModel.showMultiverseProvider){
                    item {
                        MultiverseSection(viewModel)
                    }
                }
            }
            item {
                HandleSection(viewModel, groupAbout, handleInput, focusManager)
            }
            item {
                AdminHeader(viewModel)
            }
            // A single padding value shared by admin and member rows.
            val rowPadding = 7.dp
            item {
                Spacer(modifier = Modifier.height(7.dp))
            }

            // One row per admin; with no key given, items are tracked by position in
            // editableAdminList.
            items(viewModel.editableAdminList) { admin ->
                AdminRow(admin, viewModel, rowPadding, onClick)
            }

            item {
                AdminFooter(viewModel)
            }
            item {
                Spacer(modifier = Modifier.height(7.dp))
            }

            // One row per member; these rows get no view model, only padding and the optional
            // click handler.
            items(viewModel.editableMemberList) { member ->
                MemberRow(member, rowPadding, onClick)
            }

            item {
                MemberHeader(viewModel = viewModel)
            }

            item {
                MemberFooter(viewModel, context)
            }


        }
    }
}

/**
 * Row with a title and description on the left and a privacy switch on the right; the caller's
 * modifier is applied after full width.
 */
@Composable
fun GroupVisibility(viewModel: IInfluencerManagementViewModel, modifier: Modifier) {
    // Only the end side is padded, by 16dp.
    Column(
        modifier = Modifier.fillMaxWidth().padding(0.dp, 0.dp, 16.dp, 0.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().then(modifier),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val availabilityWidgetTemplate = LocalThemeTemplate.current.availabilityWidgetTemplate()
            // weight(1f) gives the text column all width the switch does not use, so the switch
            // stays at the row's end.
            Column(
                modifier = Modifier.fillMaxSize().weight(1f)
            ) {
                Text(
                    text = stringResource(id = R.string.make_private),
                    color = availabilityWidgetTemplate.availabilityTitleTextColor,
                    style = availabilityWidgetTemplate.availabilityTitleTextStyle,
                )
                Text(
                    text = stringResource(id = R.string.make_group_private_description),
                    modifier = Modifier.padding(top = 9.dp),
                    color = availabilityWidgetTemplate.availabilityDescriptionTextColor,
                    style = availabilityWidgetTemplate.availabilityDescriptionTextStyle
                )
            }
            // Controlled switch: checked reads editablePrivacy, and each toggle writes the new
            // value back to the view model.
            Switch(
                checked = viewModel.editablePrivacy,
                onCheckedChange = {
                    viewModel.editablePrivacy = it
                },
                Modifier.size(31.dp),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = availabilityWidgetTemplate.availabilityCheckedThumbColor,
                    checkedTrackColor = availabilityWidgetTemplate.availabilityCheckedTrackColor,
                    uncheckedThumbColor = availabilityWidgetTemplate.availabilityUncheckedThumbColor,
                    uncheckedTrackColor = availabilityWidgetTemplate.availabilityUncheckedTrackColor,
                )
            )

        }
    }
}
