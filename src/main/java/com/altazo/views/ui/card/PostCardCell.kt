/*
 * Renders a post card in Compose for one Activity. PostCardCell builds and remembers an
 * ActivityCardCellViewModel, gives it the navigation settings and passes it to
 * PostCardCellContent. PostCardCellContent stacks a header, the title, an optional image and a row
 * of social buttons inside a themed Surface. Each child reads the same view model, and takes its
 * colors, sizes and visibility flags from the post card template of LocalThemeTemplate. During
 * layout, the image writes image_width and cell_width back into the view model, so later layouts
 * size the image from those stored values.
 */
package com.altazo.views.ui.card

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.ui.view.common.UserRow
import com.altazo.app_common.ui.view.common.UserRowContentLocation
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.views.ui.card.interfaces.ISocialInteractionInfoProvider
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlin.math.min

/**
 * Entry point for one post card: it owns the view model and leaves all drawing to
 * PostCardCellContent.
 */
@Composable
fun PostCardCell(
    activityNavigationSettings: MasterNavigationSettings,
    activity: Activity,
    activityRepository: ActivityRepository,
    loggedInUserProvider: ILoggedInUserProvider,
    contentDisplay: IDisplayContent,
    editable: IActivityEditable?
) {
    // remember is keyed on the inputs, so the view model is rebuilt when a different activity,
    // editable, repository, user provider or content display is passed on recomposition.
    val viewModel = remember(activity, editable, activityRepository, loggedInUserProvider, contentDisplay) {
        // An empty list and shouldShowStackOnClick = false are passed on every build, so a post
        // card never starts with these set.
        ActivityCardCellViewModel(
            editable,
            activity,
            activityRepository,
            loggedInUserProvider,
            contentDisplay,
            emptyList(),
            shouldShowStackOnClick = false,
        )
    }
    // Called on every composition of PostCardCell, not only when the remembered view model is
    // rebuilt.
    viewModel.DefaultSyncTimeZoneValuesEffect()
    // Reassigned on each recomposition, so a view model kept by remember still picks up the newest
    // settings even when none of its keys changed.
    viewModel.navigationSettings = activityNavigationSettings

    // Reads profileId; the value itself is not used.
    val profileID = viewModel.profileId

    PostCardCellContent(viewModel)
}

/**
 * Takes a view model that is already set up, so it can be used without going through PostCardCell.
 */
@Composable
fun PostCardCellContent(
    viewModel: ActivityCardCellViewModel,
) {
    // Read here because a CompositionLocal can only be read in composable scope, and the click
    // lambda below runs outside it.
    val context = LocalContext.current

    // A tap anywhere on the card goes to the content. The image area has its own clickable, which
    // takes taps on the image and sends them to the post detail instead.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(0.dp)
            .clickable {
                viewModel.navigateToContent(context)
            },
        shape = LocalThemeTemplate.current.postCardTemplate().postCardShape,
        color = LocalThemeTemplate.current.postCardTemplate().postCardContainerColor,
        contentColor = LocalThemeTemplate.current.genericsTemplate().text,
        border = BorderStroke(1.dp, LocalThemeTemplate.current.postCardTemplate().postCardBorderColor)
    ) {
        // Vertical spacing from top to bottom is 10dp, the header with 10dp padding, 20dp, the
        // title, 10dp, the image, 5dp, then the divider.
        Column(modifier = Modifier) {
            Spacer(modifier = Modifier.height(10.dp))
            PostCardCellHeader(viewModel = viewModel, modifier = Modifier.padding(10.dp))
            Spacer(modifier = Modifier.height(20.dp))
            PostCardCellText(viewModel = viewModel, modifier = Modifier.padding(horizontal = 10.dp))
            Spacer(modifier = Modifier.height(10.dp))
            PostCardCellImage(viewModel = viewModel, modifier = Modifier.padding(horizontal = 0.dp))
            Spacer(modifier = Modifier.height(5.dp))
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(5.dp),
                thickness = 2.dp,
                color = LocalThemeTemplate.current.postCardTemplate().postCardSocialButtonsDividerColor,
            )
            // The same view model is passed as contentProvider, which works because it is typed as
            // an ISocialInteractionInfoProvider<Activity>.
            PostCardCellSocialButtons(viewModel = viewModel, contentProvider = viewModel)
        }
    }
}

/**
 * A user row on the left, followed by up to two optional trailing icons, each one turned on by a
 * template flag.
 */
@Composable
fun PostCardCellHeader(
    viewModel: ActivityCardCellViewModel,
    modifier: Modifier = Modifier
)
{
    // IntrinsicSize.Min sets the row height to the tallest child's minimum intrinsic height, so
    // the trailing icons center against the user row and timestamp.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
        ,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) gives the user row whatever width is left once the optional icons have been
        // measured, so the icons stay at the right edge.
        UserRow(
            modifier = Modifier.weight(1f),
            userId = viewModel.profileId,
            photoUrl = viewModel.profileThumbnail,
            userName = viewModel.profileName,
            userHandle = viewModel.profileHandle,
            isVerified = viewModel.activity.owner.isVerified,
            iconSize = 40.dp,
            nameTextSize = 14.sp,
            handleTextSize = 12.sp,
            nameColor = LocalThemeTemplate.current.postCardTemplate().userRowNameTextColor,
            handleColor = LocalThemeTemplate.current.postCardTemplate().userRowHandleTextColor,
            padding = PaddingValues(),
            onClick = { viewModel.navigateToProfile() },
            location = UserRowContentLocation.UnderTextNoHeightConstrait,
            content = {
                ShowTimestamp(
                    viewModel = viewModel,
                    content = viewModel.content,
                    LocalThemeTemplate.current.postCardTemplate().timeStampTextColor
                )
            }
        )
        // This flag is separate from postCardShowSocialOverflowIcon, so the overflow button can
        // appear in the header, in the social row, in both or in neither.
        if(LocalThemeTemplate.current.postCardTemplate().postCardShowHeaderOverflowIcon) {
            PostCardOverflowButton(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(horizontal = 1.dp, vertical = 1.dp)
                    .size(LocalThemeTemplate.current.postCardTemplate().postSocialButtonsIconSize),
                viewModel = viewModel,
            )
        }
        // The description text is hard-coded rather than taken from string resources.
        if(LocalThemeTemplate.current.postCardTemplate().postCardShowHeaderAppIcon) {
            Icon(
                modifier = Modifier.height(20.dp),
                painter = LocalThemeTemplate.current.postCardTemplate().postCardHeaderAppIcon,
                contentDescription = "Extra Icon",
                tint = LocalThemeTemplate.current.postCardTemplate().postCardHeaderAppIconContentColor,
            )
        }
    }
}

/**
 * Shows the activity title as the post message, styled by the template.
 */
@Composable
fun PostCardCellText(
    viewModel: ActivityCardCellViewModel,
    modifier: Modifier = Modifier
)
{
    val title = viewModel.activity.title
    Text(
        modifier = modifier,
        text = title,
        style = LocalThemeTemplate.current.postCardTemplate().postCardMessageTextStyle,
    )
}

/**
 * Shows the detail image of the activity when there is one, and records its measured size in the
 * view model.
 */
@Composable
fun PostCardCellImage(
    viewModel: ActivityCardCellViewModel,
    modifier: Modifier = Modifier
) {
    // The background color fills the full width even when a narrower image is letterboxed inside
    // it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .then(
                Modifier.background(
                    LocalThemeTemplate.current.postCardTemplate().postCardImageBackgroundColor
                ).clickable {
                    viewModel.navigateToPostDetail()
                }
            )
        ,
        contentAlignment = Alignment.TopStart
    ) {
        // Caps both the image height and the value stored back into image_width.
        val maxheight = LocalThemeTemplate.current.postCardTemplate().postCardImageMaxHeight

        // Captured now so the layout callback can turn pixels into dp without reading a
        // CompositionLocal.
        val localDensity = LocalDensity.current

        // Example: with the image laid out 600px tall at density 2 and a 250dp maximum, the height
        // is 300dp, the min gives 250dp, and image_width becomes 250dp. The next layout then caps
        // the width at 250dp through sizeIn.
        val imageModifier = Modifier
            .fillMaxWidth()
            .sizeIn(
                maxWidth = viewModel.image_width,
                maxHeight = maxheight,
            )
            .align(Alignment.Center)
            .onGloballyPositioned { layoutCoordinates ->
                viewModel.image_width = Dp(
                    min(
                        localDensity
                            .run { layoutCoordinates.size.height
                                .toDp() }
                            .value,
                        maxheight.value
                    )
                )
                // Copied each time the image is positioned, so cell_width follows contentCellWidth
                // as it was at the last layout.
                viewModel.cell_width = viewModel.contentCellWidth
            }

        // A null selfAsContent, a null detailImage or a blank string all skip AsyncImage, which
        // leaves the box with no content.
        val contenturi = (viewModel.activity.selfAsContent?.detailImage)
        if (!contenturi.isNullOrBlank()) {
            AsyncImage(
                modifier = imageModifier,
                model = ImageRequest.Builder(LocalContext.current)
                    .data(contenturi)
                    .crossfade(true)
                    .build(),
                alignment = Alignment.Center,
                contentDescription = null,
                contentScale = ContentScale.Fit,
            )
        }
    }
}

/**
 * Lays out the social buttons, with an optional overflow button pushed to the far right.
 */
@Composable
fun PostCardCellSocialButtons(
    viewModel: ActivityCardCellViewModel,
    contentProvider: ISocialInteractionInfoProvider<Activity>,
)
{
    Row(
        modifier = Modifier
            .fillMaxWidth()
        ,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Takes half of the row width, whatever the number of buttons.
        Buttons(
            modifier = Modifier.fillMaxWidth(fraction = 0.5f),
            contentProvider = contentProvider,
            iconSize = LocalThemeTemplate.current.postCardTemplate().postSocialButtonsIconSize,
            textSize = LocalThemeTemplate.current.postCardTemplate().postSocialButtonsTextSize,
            buttonTextBackgroundColor = Color.Transparent,
        )
        // The weighted Box fills the space between the buttons and the overflow icon, which pins
        // the icon to the end of the row.
        if(LocalThemeTemplate.current.postCardTemplate().postCardShowSocialOverflowIcon) {
            Box(modifier = Modifier.weight(1f))
            PostCardOverflowButton(
                modifier = Modifier.padding(horizontal = 1.dp, vertical = 1.dp)
                    .size(LocalThemeTemplate.current.postCardTemplate().postCardOverflowButtonIconSize),
                viewModel = viewModel,
            )
        }
    }
}

/**
 * The icon button opens an options dialog whose entries depend on whether the logged-in user owns
 * the post.
 */
@Composable
fun PostCardOverflowButton(
    modifier: Modifier,
    viewModel: ActivityCardCellViewModel
) {
    val context = LocalContext.current

    // Strings are looked up during composition because stringResource is composable and the
    // onClick lambda is not.
    val cancel = stringResource(id = R.string.cancel)
    val delete = stringResource(id = R.string.delete)
    // The favorite labels are capitalized using the current locale.
    val addToFavorites = stringResource(id = R.string.add_favorite).capitalize(Locale.current)
    val removeFromFavorites = stringResource(id = R.string.unfavorite).capitalize(Locale.current)

    // The cancel string is passed in as the dialog title.
    IconButton(
        onClick = {
            Utility.showBasicOptionsDialog(
                context = context,
                title = cancel,
                buttons = {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The owner gets only a delete option. Other users get flag and a favorite
                        // toggle.
                        if(viewModel.isLoggedInUserThePostOwner()) {
                            Utility.SimpleBasicOptionsButton(
                                context = context,
                                text = delete,
                                onClick = {
                                    viewModel.mainViewModel!!.DeletePost(context, viewModel.activity)
                                }
                            )
                        }
                        else {
                            Utility.SimpleBasicOptionsButton(
                                modifier = Modifier.padding(vertical = 20.dp),
                                context = context,
                                text = stringResource(id = R.string.flag),
                            )
                            // The label shows isFavorite as it was when the dialog content was
                            // composed.
                            Utility.SimpleBasicOptionsButton(
                                modifier = Modifier.padding(vertical = 20.dp),
                                context = context,
                                text = if (viewModel.activity.isFavorite) removeFromFavorites else addToFavorites,
                                onClick = {
                                    viewModel.performFavorite(context, viewModel.activity)
                                }
                            )
                        }
                    }
                }
            )
        },
        modifier = modifier,
    ) {
        // No content description is given, so accessibility services announce nothing for this
        // icon.
        Icon(
            imageVector = Icons.Default.MoreVert,
            contentDescription = null,
        )
    }
}
