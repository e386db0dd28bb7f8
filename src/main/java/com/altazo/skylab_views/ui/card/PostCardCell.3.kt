package com.altazo.skylab_views.ui.card

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.altazo.app_common.ui.view.common.UserRowContentLocation
import com.altazo.app_common.ui.view.common.UserRowHorizontal
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

// This part draws the repost header of a post card: a row with the repost icon
// and the reposting user, followed by a divider.
@Composable
fun PostCardCellRepostHeader(
    viewModel: ActivityCardCellViewModel,
    modifier: Modifier = Modifier
) {
    // Height is set to the children's minimum intrinsic height, so the header grows with the user
    // row and description instead of filling the available space.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = modifier.fillMaxWidth().height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Top alignment plus 10 dp top padding overrides the row's vertical centering, so the
            // icon lines up with the user name rather than the middle of a tall, two-line row.
            Icon(imageVector = LocalThemeTemplate.current.postCardTemplate().postCardRepostIcon,
                "Repost",
                modifier = Modifier
                    .padding(top = 10.dp)
                    .align(Alignment.Top)
                    .size(LocalThemeTemplate.current.postCardTemplate().postCardRepostIconSize))
            Spacer(Modifier.width(3.dp))
            // Weight 1 gives the user row all the width left after the icon and both spacers, so
            // long names and descriptions wrap or ellipsize instead of pushing the trailing spacer
            // off screen.
            UserRowHorizontal(modifier = Modifier.weight(1f),
                userId = viewModel.profileId,
                userProfileImage = String(),
                userName = viewModel.profileName,
                userHandle = viewModel.profileHandle,
                isVerified = viewModel.activity.owner.isVerified(),
                imageCornerRadius = 0.dp,
                imageShape = RectangleShape,
                userNameFontSize = 12.sp,
                userHandleFontSize = 10.sp,
                userNameTextColor = LocalThemeTemplate.current.postCardTemplate().userRowNameTextColor,
                userHandleTextColor = LocalThemeTemplate.current.postCardTemplate().userRowHandleTextColor,
                shouldShowHandle = true,
                contentLocation = UserRowContentLocation.UnderTextNoHeightConstrait,
                onClickImage = { viewModel.navigateToProfile() },
                bottomContent = {
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Only this description row calls onTitleClicked. Tapping the image calls
                        // navigateToProfile instead, so the two targets stay separate.
                        Row(
                            modifier = Modifier
                                .clickable { viewModel.onTitleClicked() },
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Long descriptions are capped at two lines with an ellipsis, which
                            // keeps the header height bounded.
                            Text(
                                text = viewModel.activity.description.toString(),
                                modifier = Modifier.fillMaxWidth(),
                                color = Color(0xFF707070),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Normal,
                                textAlign = TextAlign.Start,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2
                            )
                        }
                    }
                }
            )
            // Keeps a 5 dp gap at the trailing edge so the text never touches the card border.
            Spacer(Modifier.width(5.dp))
        }
        // The divider is inset 12 dp on each side and takes its color from the search bar
        // background in the theme template.
        HorizontalDivider(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp), thickness = 1.dp, color = LocalThemeTemplate.current.searchBarTemplate().searchBarBackgroundColor)
    }

}
