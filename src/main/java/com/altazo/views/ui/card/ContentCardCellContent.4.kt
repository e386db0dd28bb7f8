package com.altazo.views.ui.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.ui.view.common.ShowTimestamp
import com.altazo.app_common.ui.view.common.UserRow
import com.altazo.app_common.ui.view.common.UserRowContentLocation
import com.altazo.common.compose.datamodel.interfaces.IHasTimestamp
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.card.interfaces.ICardCellViewModel

/**
 * Renders the attribution header of an activity card: the author's user row and the
 * content timestamp, followed by the activity's attribution text.
 *
 * @param viewModel The card-cell view model exposing the content, profile details, and actions.
 * @param T A sourceable, timestamped content type; the content is expected to be an [Activity].
 */
@Composable
fun <T: ISourceableContent> ShowActivityAttribution(
    viewModel: ICardCellViewModel<T>
) where T: IHasTimestamp {

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            Modifier
                .padding(5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // weight(1f) lets the user row take all width left over after the timestamp, keeping
            // the timestamp at the row's end instead of pushed off by a long name.
            UserRow(
                modifier = Modifier.weight(1f),
                profileId = viewModel.profileId,
                profileThumbnail = viewModel.profileThumbnail,
                profileName = viewModel.profileName,
                profileHandle = viewModel.profileHandle,
                includeName = false,
                profileThumbSize = LocalThemeTemplate.current.contentCardTemplate().contentCardUserRowIconSize,
                profileNamePartsRegex = null,
                profileNameSize = LocalThemeTemplate.current.contentCardTemplate().contentCardUserRowNameSize,
                profileHandleSize = LocalThemeTemplate.current.contentCardTemplate().contentCardUserRowHandleSize,
                profileVerificationTextSize = 0,
                profileNameTextColor = LocalThemeTemplate.current.contentCardTemplate().contentCardUserRowNameTextColor,
                profileHandleTextColor = LocalThemeTemplate.current.contentCardTemplate().contentCardUserRowHandleTextColor,
                includeDate = false,
                contentPadding = PaddingValues(
                    vertical = 0.dp,
                    horizontal = 0.dp
                ),
                viewProfile = { profileId -> viewModel.navigateToProfile() },
                contentLocation = UserRowContentLocation.None,
                bottomContent = null
            )

            // Passes the card template's color, overriding the timestamp template default.
            ShowTimestamp(
                viewModel = viewModel,
                content = viewModel.content,
                timestampTextColor = LocalThemeTemplate.current.contentCardTemplate().contentCardTimestampTextColor
            )
        }

        // The cast is unchecked at compile time: T only promises ISourceableContent and
        // IHasTimestamp, so content that is not an Activity throws ClassCastException here.
        ShowAttributionText(
            model = viewModel,
            activity = viewModel.content as Activity
        )
    }
}

/**
 * Small timestamp label displaying the relative time of the given content.
 *
 * @param viewModel The card view model the content belongs to.
 * @param content The content item whose [IHasTimestamp.timeAgo] drives the label.
 * @param timestampTextColor Optional color override; defaults to the themed default text color.
 */
@Composable
fun <T: ISourceableContent> ShowTimestamp(
    viewModel: ICardCellViewModel<T>,
    content: T,
    timestampTextColor: Color = LocalThemeTemplate.current.timestampTemplate().timestampDefaultTextColor
) where T: IHasTimestamp {

    // Read during composition because timeAgo needs a Context to build its text; it cannot be
    // fetched inside a non-composable callback.
    val mContext = LocalContext.current

    // This call resolves to the overload taking a plain string, not back to this function, so
    // there is no recursion.
    ShowTimestamp(
        timeAgoText = (content as IHasTimestamp).timeAgo(mContext),
        timestampTextColor = timestampTextColor
    )
}
