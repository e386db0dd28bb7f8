/*
 * Draws the row of social buttons under a content detail screen and picks the layout from the
 * content's type. ContentDetailSocial checks showSocialInteractions first. Posts then get a themed
 * divider and SkylabPostButtons with an overflow menu. Custom lists get a plain divider and
 * Buttons with their own overflow menu. Every other type gets GenericContentDetailSocial, where
 * each button has its own show flag. Overflow and action buttons open
 * Utility.showBasicOptionsDialog, and every text the dialogs need is read with stringResource
 * during composition, because the onClick lambdas are not composable and cannot read resources.
 */
package com.altazo.skylab_views.ui.content_detail

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.TextUnit
import com.altazo.app_common.datamodel.interfaces.IFavoritable
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.datamodel.interfaces.IShareable
import com.altazo.app_common.ui.IconTextButton
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ICommentable
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.skylab_views.ui.content_detail.interfaces.IContentDetailSocialInteractions
import com.altazo.views.R
import com.altazo.views.ui.card.Buttons
import com.altazo.views.ui.card.interfaces.ISocialInteractionInfoProvider
import com.altazo.views.ui.content_detail.interfaces.IContentHeaderTextPost
import com.altazo.views.utility.navigation.defaults.MembersListParameters

/**
 * Entry point for the social area. When showSocialInteractions is false it emits nothing at all,
 * not even the trailing spacer. Otherwise it emits the chosen layout and then a spacer as
 * siblings, so how they stack depends on the caller's parent layout.
 */
@Composable
fun ContentDetailSocial(viewModel: IContentDetailSocialInteractions, viewModelTextPost: IContentHeaderTextPost)
{
    if (viewModel.showSocialInteractions) {
        // Only Type.Post and Type.CustomList get a divider and an overflow menu. Any other type
        // value, including ones added later, falls through to the generic row.
        when(viewModel.content.type){
            Type.Post -> {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // This divider takes its color from textPostDetailTemplate, while the
                    // custom-list divider below uses HorizontalDivider's default color. Changing
                    // one does not change the other.
                    HorizontalDivider(
                        color = LocalThemeTemplate.current.textPostDetailTemplate().contentDetailTextPostSocialButtonsDividerColor,
                        thickness = 1.dp
                    )
                    // Both view models go on. viewModelTextPost is used only inside the overflow
                    // dialog's options; the three buttons read everything from viewModel.
                    ButtonsWithOverflow(viewModel = viewModel, viewModelTextPost = viewModelTextPost)
                }
            }
            Type.CustomList -> {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    HorizontalDivider(
                        thickness = 1.dp
                    )
                    // Custom lists need no text-post view model, because their overflow options
                    // are built from viewModel alone.
                    ButtonsWithOverflowCustomList(viewModel = viewModel)
                }
            }
            else -> {
                // This branch has no divider, so the generic row sits right below whatever the
                // caller drew above it.
                GenericContentDetailSocial(viewModel)
            }
        }


        // A Spacer with no size gets its height only from this padding, 20dp top plus 20dp bottom,
        // so 40dp. It is emitted after every branch of the when.
        Spacer(modifier = Modifier.padding(vertical = 20.dp))
    }
}

/**
 * Shows up to seven buttons in this fixed order: like, share, comment, watched, members, favorite,
 * actions. Each one is gated by its own view-model flag. SpaceBetween spreads whichever buttons
 * are visible across the full width, so turning one flag off moves the others.
 */
@Composable
fun GenericContentDetailSocial(viewModel: IContentDetailSocialInteractions)
{
    val socialInteractionsTemplate = LocalThemeTemplate.current.socialButtonsTemplate()
    // The context is captured during composition, because the click lambdas below run outside
    // composition and cannot read LocalContext there.
    val context = LocalContext.current

    Row(
        modifier = Modifier
            .padding(start = 0.dp, top = 0.dp, end = 0.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    )
    {
        // The count text is blanked when hideStatCounts is true; for example, likeCount 12 shows
        // "12", or "" when hidden. The pressed look follows viewModel.isLiked, not
        // content.isLiked, which SkylabPostButtons reads instead. performLikeUnlike gets an empty
        // trailing lambda.
        if (viewModel.showLikeButtonContent) {
            IconTextButton(
                unpressedIcon = socialInteractionsTemplate.likeButtonIconUnpressed,
                pressedIcon = socialInteractionsTemplate.likeButtonIconPressed,
                unpressedIconColor = socialInteractionsTemplate.likeButtonIconUnpressedColor,
                pressedIconColor = socialInteractionsTemplate.likeButtonIconPressedColor,
                buttonText = (if (viewModel.hideStatCounts) "" else { viewModel.content.likeCount.toString() }),
                isPressed = viewModel.isLiked,
                onClick = {
                    viewModel.performLikeUnlike(
                        context = context,
                        content = viewModel.content
                    ) {}
                }
            )
        }

        // Share has no pressed icon or pressed color. It always shows the neutral unpressed icon,
        // with shareCount as its text unless counts are hidden.
        if (viewModel.showShareButtonContent) {
            IconTextButton(
                unpressedIcon = socialInteractionsTemplate.shareButtonIconUnpressed,
                unpressedIconColor = socialInteractionsTemplate.shareButtonIconUnpressedColorNeutral,
                buttonText = (if (viewModel.hideStatCounts) "" else { viewModel.content.shareCount.toString() }),
                fontWeight = FontWeight.Light,
                onClick = {
                    viewModel.performShare(
                        context = context,
                        content = viewModel.content,
                    ) {}
                },
            )
        }
        // isPressed is fixed at false, so the comment button never shows a pressed state. The
        // click hands the content to performComment.
        if (viewModel.showCommentButtonContent) {
            IconTextButton(
                unpressedIcon = socialInteractionsTemplate.commentButtonIconUnpressed,
                unpressedIconColor = socialInteractionsTemplate.commentButtonIconUnpressedColorNeutral,
                buttonText = (if (viewModel.hideStatCounts) "" else { viewModel.content.commentCount.toString() }),
                isPressed = false,
                onClick = {
                    viewModel.performComment(
                        context = context,
                        content = viewModel.content
                    )
                },
            )
        }
        // Shows watchedCount, following the same hideStatCounts rule as the other counts, and
        // always keeps the unpressed look.
        if (viewModel.showWatchedButtonContent) {
            IconTextButton(
                unpressedIcon = socialInteractionsTemplate.watchedButtonIconUnpressed,
                unpressedIconColor = socialInteractionsTemplate.watchedButtonIconUnpressedColor,
                buttonText = (if (viewModel.hideStatCounts) "" else { viewModel.content.watchedCount.toString() }),
                isPressed = false,
                onClick = {},
            )
        }
        // The text is viewModel.membersCount used as given, so hideStatCounts does not blank it. A
        // click calls navigationSettings.toMembersList with MembersListParameters built from
        // viewModel.contentId.
        if (viewModel.showMemberButtonContent) {
            IconTextButton(
                modifier = Modifier,
                unpressedIcon = socialInteractionsTemplate.membersButtonIconUnpressed,
                unpressedIconColor = socialInteractionsTemplate.membersButtonIconUnpressedColor,
                buttonText = viewModel.membersCount,
                isPressed = false,
                onClick = {
                    viewModel.navigationSettings.toMembersList.invoke(
                        MembersListParameters(
                            content_id = viewModel.contentId
                        )
                    )
                },
            )
        }
        // Like the like button, this one switches icon and color on viewModel.isFavorited. Its
        // count comes from content.favoriteCount.
        if (viewModel.showFavoriteButtonContent) {
            IconTextButton(
                unpressedIcon = socialInteractionsTemplate.favoriteButtonIconUnpressed,
                pressedIcon = socialInteractionsTemplate.favoriteButtonIconPressed,
                unpressedIconColor = socialInteractionsTemplate.favoriteButtonIconUnpressedColor,
                pressedIconColor = socialInteractionsTemplate.favoriteButtonIconPressedColor,
                buttonText = (if (viewModel.hideStatCounts) "" else { viewModel.content.favoriteCount.toString() }),
                isPressed = viewModel.isFavorited,
                onClick = {
                    viewModel.performFavorite(
                        context = context,
                        content = viewModel.content
                    )
                },
            )
        }
        // An icon-only button, since its text is always "". It opens a dialog whose options are
        // the configured actions from ActionsDashboardsOptions.
        if (viewModel.showActions) {
            // This string is read inside the if, so the resource is only looked up while the
            // actions button is shown. It must still be read here in composition, not inside
            // onClick.
            val cancelText = stringResource(id = R.string.text_cancel)
            IconTextButton(
                unpressedIcon = socialInteractionsTemplate.actionButtonIconUnpressed,
                unpressedIconColor = socialInteractionsTemplate.actionButtonIconUnpressedColor,
                buttonText = "",
                fontWeight = FontWeight.Light,
                onClick = {
                    Utility.showBasicOptionsDialog(
                        context = context,
                        cancelText = cancelText,
                        optionsContent = {
                            ActionsDashboardsOptions(
                                context = context,
                                viewModel = viewModel
                            )
                        }
                    )
                }
            )
        }
    }
}

/**
 * Lays out the post row left to right: the like/share/comment buttons, a weighted filler, then the
 * overflow button. Row measures the fixed-size children first, so the filler gets whatever width
 * is left and the overflow button ends up at the right edge.
 */
@Composable
fun ButtonsWithOverflow(viewModel: IContentDetailSocialInteractions, viewModelTextPost: IContentHeaderTextPost)
{
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    )
    {
        val context = LocalContext.current
        // The three post buttons take half of the row's maximum width; on a 360dp row that is
        // 180dp, split into three by their weights.
        SkylabPostButtons(modifier = Modifier.fillMaxWidth(fraction = 0.5f), contentProvider = viewModel)
        // Empty filler that pushes the overflow button to the end of the row
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart,
            content = {})
        // All four menu strings are read before the click happens. Both the favorite and
        // unfavorite labels are passed on, so the menu content can choose between them. The two
        // favorite labels are capitalized with the current locale.
        val cancelText = stringResource(id = R.string.cancel)
        val deleteText = stringResource(id = R.string.delete)
        val favoriteText = stringResource(id = R.string.add_favorite).capitalize(locale = Locale.current)
        val unfavoriteText = stringResource(id = R.string.unfavorite).capitalize(locale = Locale.current)
        // padding comes before size, so the button takes 1dp + 40dp + 1dp = 42dp on each axis.
        // align(CenterVertically) overrides the row's Top alignment for this child only.
        IconButton(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(1.dp, 1.dp)
                .size(40.dp),
            onClick = {

                Utility.showBasicOptionsDialog(
                    context = context,
                    cancelText = cancelText,
                    optionsContent = {
                        // The options of this program's post overflow menu.
                        ButtonsWithOverflowContent(viewModelTextPost, context, deleteText, viewModel, unfavoriteText, favoriteText)()
                    }
                )
            },
            content = {
                Icon(
                    imageVector = Icons.Default.MoreVert,
                    contentDescription = "Overflow Button"
                )
            },
        )
    }
}

/**
 * Same layout as the post row, except Buttons takes weight(1f) itself. It therefore fills all the
 * width except the 42dp overflow button, and no filler Box is needed.
 */
@Composable
fun ButtonsWithOverflowCustomList(viewModel: IContentDetailSocialInteractions)
{
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    )
    {
        val context = LocalContext.current
        Buttons(modifier = Modifier.weight(1f), contentProvider = viewModel)

        // These five strings are read in composition and passed positionally to
        // ButtonsWithOverflowCustomListContent. Their order in that call must match its parameter
        // order, or labels will be swapped.
        val cancelText = stringResource(id = R.string.cancel)
        val addFlagThisText = stringResource(id = R.string.flag_list)
        val addToWatchlistText = stringResource(id = R.string.add_to_watchlist)
        val createWatchlistText = stringResource(id = R.string.create_new_watchlist)
        val editCustomListText = stringResource(id = R.string.edit).capitalize(locale = Locale.current)
        // Same 42dp overflow button as the post row. The dialog is created fresh on every click
        // with the strings captured during the last composition.
        IconButton(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(1.dp, 1.dp)
                .size(40.dp),
            onClick = {

                Utility.showBasicOptionsDialog(
                    context = context,
                    cancelText = cancelText,
                    optionsContent = {
                        // The options of this program's custom-list overflow menu.
                        ButtonsWithOverflowCustomListContent(context, addToWatchlistText, createWatchlistText, viewModel, editCustomListText, addFlagThisText)()
                    }
                )
            },
            content = {
                Icon(
                    imageVector = Icons.Default.MoreVert,
                    contentDescription = "Overflow Button"
                )
            },
        )
    }
}

/**
 * Lists up to eight fixed action slots, action1 to action8, as dialog options in slot order. A
 * slot shows up only when both actionSettings and that slot are non-null. When actionSettings is
 * null the column is empty, and the dialog shows only its cancel option.
 */
@Composable
fun ActionsDashboardsOptions(context: Context, viewModel: IContentDetailSocialInteractions) {

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

    )
    {
        // it is the slot's action object itself, handed unchanged to onSocialActionClick. A null
        // title becomes an empty label, but the option is still shown and can be clicked.
        viewModel.actionSettings?.action1?.let {
            Utility.SimpleBasicOptionsButton(
                context = context,
                title = it.title ?: "",
            ) {
                viewModel.onSocialActionClick(
                    context,
                    it
                )
            }
        }
        // Slots two to eight repeat the first block exactly. Skipping a null slot leaves no gap,
        // so a configuration with only action1 and action3 shows two options.
        viewModel.actionSettings?.action2?.let {
            Utility.SimpleBasicOptionsButton(
                context = context,
                title = it.title ?: ""
            ) {
                viewModel.onSocialActionClick(
                    context,
                    it
                )
            }
        }
        viewModel.actionSettings?.action3?.let {
            Utility.SimpleBasicOptionsButton(
                context = context,
                title = it.title ?: ""
            ) {
                viewModel.onSocialActionClick(
                    context,
                    it
                )
            }
        }
        viewModel.actionSettings?.action4?.let {
            Utility.SimpleBasicOptionsButton(
                context = context,
                title = it.title ?: ""
            ) {
                viewModel.onSocialActionClick(
                    context,
                    it
                )
            }
        }
        viewModel.actionSettings?.action5?.let {
            Utility.SimpleBasicOptionsButton(
                context = context,
                title = it.title ?: ""
            ) {
                viewModel.onSocialActionClick(
                    context,
                    it
                )
            }
        }
        viewModel.actionSettings?.action6?.let {
            Utility.SimpleBasicOptionsButton(
                context = context,
                title = it.title ?: ""
            ) {
                viewModel.onSocialActionClick(
                    context,
                    it
                )
            }
        }
        viewModel.actionSettings?.action7?.let {
            Utility.SimpleBasicOptionsButton(
                context = context,
                title = it.title ?: ""
            ) {
                viewModel.onSocialActionClick(
                    context,
                    it
                )
            }
        }
        // Eight is a hard limit here: any action beyond action8 would need another block like this
        // one.
        viewModel.actionSettings?.action8?.let {
            Utility.SimpleBasicOptionsButton(
                context = context,
                title = it.title ?: ""
            ) {
                viewModel.onSocialActionClick(
                    context,
                    it
                )
            }
        }
    }

}
/**
 * Draws three equal-width buttons for like, share and comment for any provider whose content meets
 * all four interface bounds. Favorite is required by the bounds but is never drawn here. The icon
 * size, text size and text background defaults are read from the theme's iconTextButtonTemplate
 * each time the function is called without them.
 */
@Composable
fun<T> SkylabPostButtons(
    modifier: Modifier = Modifier,
    contentProvider: ISocialInteractionInfoProvider<T>,
    iconSize: Dp = LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonDefaultIconSize,
    textSize: TextUnit = LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonDefaultTextSize,
    textBackgroundColor: Color = LocalThemeTemplate.current.iconTextButtonTemplate().iconTextButtonTextBackgroundColor
) where T: ILikeable, T: IFavoritable, T: IShareable, T: ICommentable
{
    // Unlike the generic row, these buttons use the non-neutral share and comment colors and set
    // their text colors from the template.
    val template = LocalThemeTemplate.current.socialButtonsTemplate()

    // The modifier from the caller, such as ButtonsWithOverflow's half width, is extended with
    // 10dp of horizontal padding. Each button gets weight(1f) and a PaddingValues of 1dp
    // horizontally plus Material's text-button top padding vertically. The pressed state of like
    // comes from content.isLiked.
    Row(
        modifier = modifier
            .padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
        content = {
            val context = LocalContext.current

            val padding = PaddingValues(1.dp, ButtonDefaults.TextButtonContentPadding.calculateTopPadding())

            IconTextButton(
                modifier = Modifier
                    .weight(1f)
                    .padding(0.dp),
                unpressedIcon = template.likeButtonIconUnpressed,
                pressedIcon = template.likeButtonIconPressed,
                buttonText = if (contentProvider.hideStatCounts){ "" } else { contentProvider.content.likeCount.toString() },
                isPressed = contentProvider.content.isLiked,
                unpressedIconColor = template.likeButtonIconUnpressedColor,
                pressedIconColor = template.likeButtonIconPressedColor,
                unpressedTextColor = template.likeButtonIconTextColor,
                textBackgroundColor = textBackgroundColor,
                iconSize = iconSize,
                textSize = textSize,
                padding = padding,
                fontWeight = FontWeight.Light,
                onClick = {
                    contentProvider.performLikeUnlike(
                        context = context,
                        content = contentProvider.content
                    ) {}
                }
            )
            IconTextButton(
                modifier = Modifier
                    .weight(1f)
                    .padding(0.dp),
                unpressedIcon = template.shareButtonIconUnpressed,
                buttonText = if (contentProvider.hideStatCounts){ "" } else { contentProvider.content.shareCount.toString() },
                unpressedIconColor = template.shareButtonIconUnpressedColor,
                unpressedTextColor = template.shareButtonIconTextColor,
                textBackgroundColor = textBackgroundColor,
                iconSize = iconSize,
                textSize = textSize,
                padding = padding,
                fontWeight = FontWeight.Light,
                onClick = {
                    contentProvider.performShare(
                        context = context,
                        content = contentProvider.content
                    ) {}
                }
            )
            IconTextButton(
                modifier = Modifier
                    .weight(1f)
                    .padding(0.dp),
                unpressedIcon = template.commentButtonIconUnpressed,
                buttonText = if (contentProvider.hideStatCounts){ "" } else { contentProvider.content.commentCount.toString()},
                unpressedIconColor = template.commentButtonIconUnpressedColor,
                unpressedTextColor = template.commentButtonIconTextColor,
                textBackgroundColor = textBackgroundColor,
                iconSize = iconSize,
                textSize = textSize,
                padding = padding,
                fontWeight = FontWeight.Light,
                onClick = {
                    contentProvider.performComment(
                        context = context,
                        content = contentProvider.content
                    )
                }
            )
        }
    )
}
