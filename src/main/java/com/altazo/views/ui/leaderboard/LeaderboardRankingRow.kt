/*
 * Draws one leaderboard entry as a horizontal row of rank, profile photo, name with an optional
 * handle, score, and a trailing slot for caller content, all inside a colored Surface. Every value
 * comes in as a parameter, so the row holds no state, and the caller recomposes it with new values
 * to change what it shows. The rank and score sit in fixed minimum-width columns, and the name
 * column takes the remaining width.
 */
package com.altazo.views.ui.leaderboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

@Preview
@Composable
fun PreviewLeaderboardRankingRow() {
    AppCommonTheme3 {
    }
}

/**
 * contentColor defaults from containerColor, so passing only a new containerColor also changes the
 * default content color. Each text color left as Color.Unspecified falls back to its style's color
 * and then to the content color the Surface provides. The trailing content box is iconHeight tall,
 * so slot content taller than that (46dp by default) is constrained to it.
 */
@Composable
fun LeaderboardUserRow(
    modifier: Modifier = Modifier,
    containerColor: Color = Color.Transparent,
    contentColor: Color = contentColorFor(containerColor),
    rankValue: String,
    scoreValue: Long,
    photoUrl: String,
    userName: String,
    userHandle: String,
    iconHeight: Dp = 46.dp,
    iconShape: Shape = MaterialTheme.shapes.small,
    rankTextColor: Color = Color.Unspecified,
    rankTextStyle: TextStyle = MaterialTheme.typography.bodyLarge,
    valueTextColor: Color = Color.Unspecified,
    valueTextStyle: TextStyle = MaterialTheme.typography.bodyLarge,
    nameTextColor: Color = Color.Unspecified,
    nameTextStyle: TextStyle = MaterialTheme.typography.bodySmall,
    handleTextColor: Color = Color.Unspecified,
    handleTextStyle: TextStyle = MaterialTheme.typography.bodySmall,
    contentPadding: PaddingValues = PaddingValues(horizontal = 10.dp, vertical = 5.dp),
    content: @Composable () -> Unit = {},
) {
    // The Surface paints containerColor behind the whole row, including its padding, and provides
    // contentColor to every Text below.
    Surface(
        color = containerColor,
        contentColor = contentColor,
    ) {
        // The caller's modifier comes before the padding, so a background or click area it adds
        // covers the padding too. Children default to top alignment. Only the rank and score
        // override this to center vertically, so the photo and trailing box stay pinned to the
        // top.
        Row(
            modifier = modifier.then(Modifier.padding(contentPadding).fillMaxWidth()),
            verticalAlignment = Alignment.Top
        ) {
            // sizeIn comes before padding, so the 5dp side padding falls inside the 57dp minimum
            // rather than being added to it. Centering the text keeps one- to three-digit ranks
            // aligned in a column. The score below follows the same pattern with an 88dp minimum
            // and end alignment. It prints the Long unformatted, so 1234567 appears as "1234567".
            Text(
                modifier = Modifier
                    .sizeIn(minWidth = 57.dp)
                    .padding(horizontal = 5.dp)
                    .align(Alignment.CenterVertically),
                text = rankValue,
                color = rankTextColor,
                textAlign = TextAlign.Center,
                style = rankTextStyle
            )
            //Show profile Photo
            val context = LocalContext.current
            // The same theme profile image covers all three cases: loading (placeholder), a failed
            // load (error) and a null data model (fallback). Size is applied before padding, so the
            // clipped image is iconHeight minus 2dp on each side.
            AsyncImage(
                model =
                ImageRequest.Builder(context)
                    .data(
                        data = photoUrl
                    )
                    .crossfade(enable = true)
                    .build(),
                contentDescription = null,
                modifier =  Modifier
                    .size(iconHeight)
                    .padding(
                        horizontal = 2.dp,
                        vertical = 2.dp
                    )
                    .clip(iconShape),
                contentScale = ContentScale.Crop,
                alignment = Alignment.TopCenter,
                error = LocalThemeTemplate.current.genericsTemplate().profileImage,
                fallback = LocalThemeTemplate.current.genericsTemplate().profileImage,
                placeholder = LocalThemeTemplate.current.genericsTemplate().profileImage,
            )
            //Show User details
            Column(
                modifier = Modifier
                    .padding(
                        start = 5.dp
                    )
                    .weight(weight = 1f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // With maxLines = 1 and ellipsis, a long name is cut to fit the width that
                // weight(1f) leaves after the fixed-size siblings. It cannot push the score or
                // trailing box out of the row.
                Text(
                    text = userName,
                    color = nameTextColor,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = nameTextStyle
                )
                // When the handle is empty, its Text is left out entirely rather than drawn blank.
                // The Center arrangement then places the name alone in the middle of the column.
                if (userHandle.isNotEmpty()) {
                    Text(
                        text = userHandle,
                        color = handleTextColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = handleTextStyle
                    )
                }
            }

            //Show score
            Text(
                modifier = Modifier
                    .sizeIn(minWidth = 88.dp)
                    .padding(
                        horizontal = 5.dp
                    )
                    .align(Alignment.CenterVertically),
                text = scoreValue.toString(),
                color = valueTextColor,
                textAlign = TextAlign.End,
                style = valueTextStyle
            )

            //Show additional content
            Box(
                modifier = Modifier.height(iconHeight),
                contentAlignment = Alignment.TopStart
            ) { content() }
        }
    }
}
