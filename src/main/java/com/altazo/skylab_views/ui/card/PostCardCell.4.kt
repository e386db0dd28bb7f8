package com.altazo.skylab_views.ui.card

import android.text.SpannableStringBuilder
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.ui.view.common.UserRowContentLocation
import com.altazo.app_common.ui.view.common.UserRowHorizontal
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.card.ShowTimestamp

/**
 * Card header showing the owner's avatar, name and how many others took part, with the activity
 * status and timestamp stacked under the name.
 */
@Composable
fun ShowStackedCardHeader(
    modifier: Modifier,
    viewModel: ActivityCardCellViewModel,
    activity: Activity
) {
    val subTextBuilder = SpannableStringBuilder()

    // Missing counts are treated as zero, so the "other(s)" text is left out instead of showing a
    // null count.
    val peopleCount: Long = activity.totalPeopleCount ?: 0
    val friendsCount: Long = activity.totalFriendsCount ?: 0

    // "and N other(s)" line shown under the user name, only when other people took part
    val otherStr = when {
        // Zero or a missing count yields an empty string, which later becomes a null subName, so
        // the user row shows no sub line. Exactly 1 picks the singular resource, e.g. 3 gives the
        // plural form with 3 as its count argument.
        peopleCount > 0 -> {
            stringResource(
                id = if (peopleCount == 1L) com.altazo.skylab_views.R.string.format_username_other
                else com.altazo.skylab_views.R.string.format_username_others, "",
                peopleCount
            )
        }

        else -> {
            ""
        }
    }

    // The status line and timestamp are passed as the row's button slot and drawn under the name
    // text, not beside it.
    UserRowHorizontal(modifier = modifier,
        profileId = viewModel.profileId,
        profileThumbnail = viewModel.profileThumbnail,
        profileName = viewModel.profileName,
        profileHandle = viewModel.profileHandle,
        verified = viewModel.activity.owner.isVerified,
        avatarSize = 40.dp,
        nameTextSize = 14.sp,
        subNameTextSize = 12.sp,
        nameTextColor = LocalThemeTemplate.current.postCardTemplate().userRowNameTextColor,
        subNameTextColor = Color(0xFF707070),
        singleLineName = true,
        horizontalPadding = PaddingValues(),
        contentLocation = UserRowContentLocation.UnderTextNoHeightConstrait,
        subName = otherStr.ifBlank { null },
        onClick = { viewModel.navigateToProfile() },
        userRowButton = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Tapping the status line calls onTitleClicked, separate from the row's onClick
                // that opens the profile.
                ShowStackedCardStatus(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { viewModel.onTitleClicked() },
                    viewModel = viewModel,
                    activity = activity
                )

                ShowTimestamp(
                    viewModel = viewModel,
                    content = viewModel.content,
                    textColor = LocalThemeTemplate.current.postCardTemplate().timeStampTextColor
                )

            }
        })

}

@Composable
fun ShowStackedCardStatus(
    modifier: Modifier,
    viewModel: ActivityCardCellViewModel,
    activity: Activity
) {
    val profileName = viewModel.profileName
    val mainStringBuilder = SpannableStringBuilder()
    val peopleCount: Long = activity.totalPeopleCount ?: 0
    val friendsCount: Long = activity.totalFriendsCount ?: 0

    // Uses viewModel.activity rather than the activity parameter, so the title shown always comes
    // from the view model. A null title becomes the text "null".
    var mainStr = viewModel.activity.title.toString()
    mainStringBuilder.append(mainStr)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Long titles are cut to two lines and end with an ellipsis, so the header height stays
        // bounded.
        Text(
            text = mainStringBuilder.toString(),
            modifier = Modifier
                .fillMaxWidth(),
            color = Color(0xFF707070),
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}
