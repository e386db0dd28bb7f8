/*
 * Renders one tournament entry as a card and handles its buttons. TournamentVotesCardCell gets a
 * Hilt view model for the card, copies every parameter into it on each composition, and hands
 * drawing to the caller's customContent lambda. DefaultTournamentVotesCardCellContent is one such
 * renderer: it stacks the media chosen by TournamentCardCellMedia, a title with a vote pill, and
 * comment, share and vote-count counters. Every pill click goes through handleVotesButtonClick,
 * which validates the button type and then votes, flags, opens list selection or creation, or
 * navigates.
 */
package com.altazo.views.ui.card

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.altazo.app_common.datamodel.appconfig.ButtonConfig
import com.altazo.app_common.datamodel.appconfig.ButtonItem
import com.altazo.app_common.datamodel.appconfig.ButtonType
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.interfaces.IWorksOnVotable
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.app_common.ui.IconTextButton
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.datamodel.general.JoinState
import com.altazo.common.compose.datamodel.interfaces.IHasTimestamp
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.MediaType
import com.altazo.sdk.responses.AlbumFullResponse
import com.altazo.sdk.responses.TournamentResponse
import com.altazo.views.R
import com.altazo.views.ui.card.interfaces.ICardCellViewModel
import com.altazo.views.ui.content.selection.ContentSelectionViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.ContentSelectionParameters
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToCustomListManagementParameters

@Composable
fun TournamentVotesCardCell(
  modifier: Modifier,
  contentDetailNavigationSettings: MasterNavigationSettings,
  content: Content,
  displayLocation: IDisplayLocation.DisplayLocation,
  cardBackgroundColor: Color = LocalThemeTemplate.current.genericsTemplate().inactiveButton,
  customContent: (@Composable (Modifier, TournamentVotesCardCellViewModel) -> Unit)? = null,
  voted: Boolean = false,
  votable: IWorksOnVotable? = null,
  tournamentScoreCount: Long = 0L,
  response: TournamentResponse?,
) {

  // Create a more specific ViewModel key to ensure each card gets its own ViewModel instance
  val viewModelKey = "TournamentVoteCard:${content.contentType}-${content.albumId}"
  // The key joins content type and album id. Cards for different albums get separate view models,
  // while two cards showing the same type and album share one instance and its state.
  val model = hiltViewModel<TournamentVotesCardCellViewModel>(key = viewModelKey)

  model.DefaultSyncTimeZoneValuesEffect()

  // Configure the ViewModel
  model.content = content
  // These assignments run on every recomposition and overwrite what the view model held. Renderers
  // read isVoted, tournaentScoreCount and tournament from the model rather than from these
  // parameters, so the fields must be set before customContent runs below.
  model.navigationSettings = contentDetailNavigationSettings
  model.displayLocation = displayLocation
  model.cardBackgroundColor = cardBackgroundColor
  model.onVoteListener = votable
  model.isVoted = voted
  model.tournaentScoreCount = tournamentScoreCount
  model.tournament = response

  // Render the content
  if (customContent != null) {
    // With customContent left null the function draws nothing. A caller has to pass a renderer
    // such as DefaultTournamentVotesCardCellContent to get a visible card.
    customContent(modifier, model)
  }
}

/**
 * Default renderer for the card. It reads everything from the view model that
 * TournamentVotesCardCell has already filled, so it should only be called as that function's
 * customContent.
 */
@Composable
fun DefaultTournamentVotesCardCellContent(
  modifier: Modifier,
  viewModel: TournamentVotesCardCellViewModel,
) {
  val context = LocalContext.current
  val viewTheme = LocalThemeTemplate.current.tournamentCardTemplate()

  // A tap anywhere on the card not taken by an inner button navigates to the content. The Surface
  // shape is rectangular, so the rounded corners come only from the clip in the modifier chain.
  Surface(
    onClick = { viewModel.navigateToContent(context) },
    modifier =
      modifier.padding(Constants.CARD_PADDING)
        .clip(RoundedCornerShape(8.dp)),
    shape = RectangleShape,
    color = viewTheme.tournamentVoteCardBackgroundColor,
    contentColor = viewTheme.tournamentVoteCardContentColor,
    border = BorderStroke(1.dp, viewTheme.tournamentCardBorderColor),
  ) {
    val cellHeight = viewTheme.tournamentCardCellHeight
    val cellWidth = viewTheme.tournamentCardCellWidth
    val optionsButtonHeight = viewTheme.optionsButtonDefaultHeight

    // This config has a single Vote item and the same text for both states.
    // TournamentVotesDisplayButton reads only its iconColor, and the button's label comes from the
    // vote or winner state instead.
    val config =
      ButtonConfig(
        active = true,
        text = context.getString(R.string.vote),
        selectedText = context.getString(R.string.vote),
        items =
          listOf(
            ButtonItem(
              active = true,
              order = 1,
              ButtonType.Vote.type,
            ),
          ),
      )

    // Card Content
    Box(
      modifier =
        Modifier
          .width(cellWidth)
          .height(cellHeight),
    ) {
      // Media
      Column(
        modifier = Modifier.fillMaxSize(),
      ) {
        // weight(1f) gives the media whatever height is left after the fixed-size rows below,
        // inside the fixed cellHeight of the card.
        Box(
          modifier =
            Modifier
              .weight(1f)
              .width(cellWidth),
        ) {
          // A fresh default ButtonConfig is passed here, not the vote config built above.
          TournamentCardCellMedia(Modifier.fillMaxSize(), viewModel, ButtonConfig())
        }

        Spacer(Modifier.height(5.dp))

        Column(
          modifier =
            Modifier
              .fillMaxWidth()
              .padding(horizontal = 5.dp, vertical = 0.dp),
        ) {
          // Content Identification & Button
          Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
          ) {
            // Nothing is drawn here when the model's shouldShowContentIdentification is false. The
            // vote button then sits alone in the SpaceBetween row.
            TournamentVoteIdentification(viewModel, viewModel.title, Modifier, TextAlign.Center)

            TournamentVotesDisplayButton(
              Modifier
                .height(optionsButtonHeight),
              viewModel,
              config,
            )
          }

          Spacer(Modifier.height(4.dp))

          Row(
            modifier =
              Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
          ) {
            Row(
              horizontalArrangement = Arrangement.Start,
              verticalAlignment = Alignment.CenterVertically,
            ) {
              // The counter shows viewModel.commentCount as plain text. Unlike share, the comment
              // click passes no context.
              IconTextButton(
                modifier = Modifier.padding(0.dp),
                kIcon = painterResource(R.drawable.icn_comments),
                text = viewModel.commentCount.toString(),
                hideIfNotActive = false,
                onClick = { viewModel.commentContent() },
                padding = PaddingValues(start = 0.dp, top = 5.dp, end = 5.dp, bottom = 5.dp),
                tint = LocalThemeTemplate.current.tournamentCardTemplate().interactionButtonColor,
                textColor = LocalContentColor.current,
                textPadding = PaddingValues(start = 5.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
              )

              Spacer(Modifier.width(5.dp))

              IconTextButton(
                modifier = Modifier.padding(0.dp),
                kIcon = painterResource(R.drawable.icn_share),
                text = viewModel.shareCount.toString(),
                hideIfNotActive = false,
                onClick = { viewModel.shareContent(context) },
                padding = PaddingValues(start = 0.dp, top = 5.dp, end = 5.dp, bottom = 5.dp),
                tint = LocalThemeTemplate.current.tournamentCardTemplate().interactionButtonColor,
                textColor = LocalContentColor.current,
                textPadding = PaddingValues(start = 5.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
              )
            }
            // The singular string is used only when the count is exactly 1L. For example, 0 and 7
            // both take the plural resource, and the count is also passed as the format argument.
            val tempString =
              if (viewModel.tournaentScoreCount == 1L) {
                stringResource(R.string.submission_card_number_of_vote, viewModel.tournaentScoreCount)
              } else {
                stringResource(R.string.submission_card_number_of_votes, viewModel.tournaentScoreCount)
              }
            Text(
              text = tempString,
              modifier =
                Modifier
                  .fillMaxWidth()
                  .padding(horizontal = 0.dp, vertical = 0.dp),
              fontSize = 12.sp,
              textAlign = TextAlign.End,
              overflow = TextOverflow.Ellipsis,
              maxLines = 1,
            )
          }

          Spacer(Modifier.height(18.dp))
        }
      }
    }
  }
}

/**
 * Draws the bold, single-line, ellipsized title. The early return leaves no space when
 * identification is turned off.
 */
@Composable
private fun <T> TournamentVoteIdentification(
  model: ICardCellViewModel<T>,
  identificationTitle: String,
  modifier: Modifier = Modifier,
  textAlign: TextAlign = TextAlign.Start,
) where T : ISourceableContent, T : IHasTimestamp {
  if (!model.shouldShowContentIdentification) return

  val backgroundColor = model.cardBackgroundColor

  // If the template has no identification background colour, the Surface falls back to transparent
  // so the card background shows through.
  Surface(
    modifier = modifier,
    color =
      LocalThemeTemplate.current
        .tournamentCardTemplate()
        .tournamentVoteIdentificationBackgroundColor ?: Color.Transparent,
    contentColor =
      LocalThemeTemplate.current
        .tournamentCardTemplate()
        .tournamentVoteCardContentColor,
  ) {
    Text(
      text = identificationTitle,
      modifier = Modifier.padding(horizontal = 0.dp, vertical = 0.dp),
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      textAlign = textAlign,
      style =
        MaterialTheme.typography.bodySmall.copy(
          fontWeight = FontWeight.Bold,
        ),
    )
  }
}

/**
 * The pill renders only for a TournamentVotesCardCellViewModel; any other model returns before
 * drawing. Its state has a fixed precedence: winner beats voted, which beats the default vote
 * state. For example, a voted entry that is also the winner shows the winner text and colours.
 */
@Composable
fun <T> TournamentVotesDisplayButton(
  modifier: Modifier,
  viewModel: ICardCellViewModel<T>,
  buttonConfig: ButtonConfig,
) where T : ISourceableContent, T : IHasTimestamp {
  val tempMod = viewModel as? TournamentVotesCardCellViewModel ?: return
  val viewTheme = LocalThemeTemplate.current.tournamentCardTemplate()
  val context = LocalContext.current

  var localVoted = tempMod.isVoted
  // The winner id comes from the tournament's winner game object. A null tournament, winner, album
  // or id all give null.
  val winnerAlbumId = tempMod.tournament?.winnerGameObject?.album?.albumId

  // The non-null check means a missing winner never matches, even if the content's albumId is also
  // null.
  val isTournamentWinner = winnerAlbumId != null && winnerAlbumId == tempMod.content.albumId

  var votedText = stringResource(R.string.vote)
  var buttonColor = viewTheme.voteButtonVoteStateColor
  var textColor = viewTheme.voteButtonVoteStateTextColor
  var borderColor = viewTheme.voteButtonVoteStateBorderColor

  if (isTournamentWinner) {
    votedText = stringResource(R.string.winner)
    buttonColor = viewTheme.voteButtonWinnerStateColor
    textColor = viewTheme.voteButtonWinnerStateTextColor
    borderColor = viewTheme.voteButtonWinnerStateBorderColor
  } else {
    if (localVoted) {
      votedText = stringResource(R.string.voted)
      buttonColor = viewTheme.voteButtonHasVotedStateColor
      textColor = viewTheme.voteButtonHasVotedStateTextColor
      borderColor = viewTheme.voteButtonHasVotedStateBorderColor
    }
  }

  // Whatever state is shown, a click always sends ButtonType.Vote with the model's content.
  // Whether the vote goes through is decided in handleVotesButtonClick.
  GenericPillButtonWithText(
    modifier = modifier,
    text = votedText,
    fontSize = 12.sp,
    icon = null,
    borderColor = borderColor,
    contentPadding = PaddingValues(0.dp, 0.dp),
    buttonShape = LocalThemeTemplate.current.genericsTemplate().genericPillButtonShape,
    buttonColor = buttonColor,
    contentColor = textColor,
    tint = buttonConfig.iconColor?.let { Utility.parseColorStringOrNull(it) },
    onClick = {
      handleVotesButtonClick(
        context,
        viewModel,
        tempMod.content,
        ButtonType.Vote,
      )
    },
  )
}

/**
 * Draws a button for the first item in buttons only; an empty list or a null typeEnum returns
 * without drawing. None draws nothing, Vote uses the view model's isVoted, and every other type
 * uses the flags on the content.
 */
@Composable
private fun <T> DisplaySingleButton(
  modifier: Modifier,
  model: ICardCellViewModel<T>,
  content: ISourceableContent,
  config: ButtonConfig,
  buttons: List<ButtonItem>,
) where T : ISourceableContent, T : IHasTimestamp {
  val buttonType = buttons.firstOrNull()?.typeEnum ?: return

  when (buttonType) {
    ButtonType.None -> {
      //No Op
    }
    ButtonType.Vote -> { // Changes color based on vote state
      // Vote styling needs the tournament votes view model; any other model type draws nothing for
      // a Vote button.
      val tempModel = model as? TournamentVotesCardCellViewModel ?: return
      val viewTheme = LocalThemeTemplate.current.contentCardTemplate()
      val context = LocalContext.current

      // If the text for the current state is missing from the config, the label is an empty string
      // instead of falling back to the other state's text.
      val selectedText = if (tempModel.isVoted) config.selectedText ?: "" else config.text ?: ""
      // When voted, the colour is the parsed activeColor or, failing that, the theme's overflow
      // button colour. When not voted it is the parsed inactiveColor or Color.Unspecified.
      var selectedColor =
        if (tempModel.isVoted) {
          Utility.parseColorStringOrNull(config.activeColor)
            ?: viewTheme.contentCardOverflowButtonColor
        } else {
          Utility.parseColorStringOrNull(config.inactiveColor) ?: Color.Unspecified
        }

      val contentColor = LocalThemeTemplate.current.tournamentCardTemplate().tournamentVoteCardContentColor

      val icon =
        if (tempModel.isVoted) {
          config.selectedIcon
        } else {
          config.icon
        }

      GenericPillButtonWithText(
        modifier = modifier,
        text = selectedText,
        fontSize = 12.sp,
        iconUrl = icon,
        borderSize = 10.dp,
        borderColor = Utility.parseColorStringOrNull(config.activeColor) ?: viewTheme.contentCardOverflowButtonColor,
        contentPadding = PaddingValues(0.dp, 0.dp),
        buttonShape= viewTheme.contentCardOverflowButtonShape,
        startColor = selectedColor,
        contentColor = contentColor,
        tint = config.iconColor?.let { Utility.parseColorStringOrNull(it) },
        onClick = {
          handleVotesButtonClick(
            context,
            model,
            content,
            buttonType,
          )
        },
      )
    }
    else -> {
      val context = LocalContext.current
      // For types other than Vote, the checked state is read from the flags on the passed content,
      // not from the view model.
      val isChecked = isItemSelected(model, content, buttonType)

      val selectedText = if (isChecked) config.selectedText ?: "" else config.text ?: ""

      // When checked, inactiveColor is parsed, otherwise activeColor. If that colour is null or
      // fails to parse, the theme's overflow button colour is used. The same colour fills both the
      // border and the start colour.
      val buttonColor =
        Utility.parseColorStringOrNull(
          if (isChecked) config.inactiveColor else config.activeColor,
        ) ?: LocalThemeTemplate.current.contentCardTemplate().contentCardOverflowButtonColor

      val textColor =
        Utility.parseColorStringOrNull(
          config.textColor,
        ) ?: LocalThemeTemplate.current.contentCardTemplate().contentCardOverflowButtonContentColor
      GenericPillButtonWithText(
        modifier = modifier,
        text = selectedText,
        iconUrl = if (isChecked) config.selectedIcon else config.icon,
        borderSize = 10.dp,
        borderColor = buttonColor,
        contentPadding = PaddingValues(0.dp, 5.dp),
        buttonShape = LocalThemeTemplate.current.contentCardTemplate().contentCardOverflowButtonShape,
        startColor = buttonColor,
        contentColor = textColor,
        tint = config.iconColor?.let { Utility.parseColorStringOrNull(it) },
        onClick = {
          handleVotesButtonClick(
            context,
            model,
            content,
            buttonType,
          )
        },
      )
    }
  }
}

/**
 * Maps a button type to the matching flag on the content. Input that is not a Content makes every
 * case false, because each comparison is against a non-null true or Joined.
 */
private fun <T> isItemSelected(
  viewModel: ICardCellViewModel<T>,
  sourceableContent: ISourceableContent,
  type: ButtonType,
): Boolean where T : ISourceableContent, T : IHasTimestamp {
  val content = (sourceableContent as? Content)
  return when (type) {
    ButtonType.Vote ->
      content?.isVoted() == true
    ButtonType.Join ->
      content?.joinState == JoinState.Joined
    ButtonType.Like ->
      content?.isLiked == true
    ButtonType.Favorite ->
      content?.isFavorite == true

    else -> false // For unsupported ButtonTypes, default to not selected
  }
}

// Handle button clicks
private fun <T> handleVotesButtonClick(
  context: Context,
  viewModel: ICardCellViewModel<T>,
  sourceableContent: ISourceableContent,
  type: ButtonType,
) where T : ISourceableContent, T : IHasTimestamp {
  // First validate the button type
  val validatedType = ButtonLayoutUtils.validateButtonType(type)
  // Then handle the click with the validated type
  when (validatedType) {
    // Flagging works only when the model is a TournamentCardCellViewModel and its content is a
    // Content; otherwise the click does nothing.
    ButtonType.Flag -> {
      val content = viewModel.content as? Content
      val flagViewModel = viewModel as? TournamentCardCellViewModel
      if (content != null && flagViewModel != null) {
        flagViewModel.performFlagContent(context, content)
      }
    }

    // The vote uses the view model's content, not the sourceableContent argument, and is sent only
    // when isVotable is true. A model that is not a TournamentVotesCardCellViewModel turns the
    // safe call into a no-op.
    ButtonType.Vote -> {
      val content = viewModel.content as? Content
      if (content?.isVotable == true) {
        (viewModel as? TournamentVotesCardCellViewModel)?.performVote(context, content.albumId)
      }
    }

    // Opens content selection to add this content to a list. Only custom-list management types and
    // the "MINE" source are allowed, and the content's current list ids are passed along, or an
    // empty list if it has none.
    ButtonType.AddToList -> {
      val content = viewModel.content as? Content
      val select = viewModel.navigationSettings.toContentSelection
      val accountId = AccountHelp.accountId()
      val listIds = content?.asCustomList?.listIds ?: emptyList()
      val selectionType = ContentSelectionViewModel.Companion.SelectionTaskType.AddContentToSelection.toString()
      val listManagementTypes = listOf(Constants.LIST_CONTENT_TYPE_CUSTOM_LIST)
      val allowedSources = listOf("MINE")

      select(
        ContentSelectionParameters(
          accountId,
          listIds,
          selectionType,
          listManagementTypes,
          allowedSources,
        ),
      )
    }

    // Navigates to custom list management in CREATE mode with a one-element list holding this
    // content's id. A null or non-Content content skips the navigation.
    ButtonType.CreateList -> {
      val content = viewModel.content as? Content
      if (content != null) {
        val navigate = viewModel.navigationSettings.toCustomListManagement
        val contentIds = listOf(content.id)

        navigate.invoke(
          DefaultNavigateToCustomListManagementParameters(0L, ContentManagementMode.CREATE, 0L, contentIds, false),
        )
      }
    }

    // View does the same as tapping the card body: it navigates to the content.
    ButtonType.View -> {
      viewModel.navigateToContent(context)
    }

    else -> { // No-op
    }
  }
}

/**
 * Picks the media view from the content's original album data. The cover's media type selects
 * video, audio, image or an empty Box with the same modifier.
 */
@Composable
fun TournamentCardCellMedia(
  modifier: Modifier = Modifier,
  viewModel: TournamentVotesCardCellViewModel,
  config: ButtonConfig = ButtonConfig(),
) {
  // Any failure while reading or parsing the original data, including an exception, gives null.
  // That ends in the empty Box branch instead of crashing the card.
  val original: AlbumFullResponse? =
    try {
      Altazo.getInstance().gson.fromJson(
        Content.CREATOR.getOriginalData(viewModel.content),
        AlbumFullResponse::class.java,
      )
    } catch (e: Throwable) {
      null
    }
  val coverMediaType: MediaType? = original?.coverAsset?.attachedMediaType
  // The attached media type is checked first, so a cover with attached video plays the attached
  // URL even if its own mediaType says image or audio.
  if (coverMediaType == MediaType.VIDEO) {
    TournamentCardCellVideo(
      modifier,
      viewModel,
      config,
      original?.coverAsset?.attachedAssetURL ?: "",
    )
  } else {
    // A null original, a null cover, or any media type besides AUDIO or IMAGE leaves an empty Box
    // of the same size.
    when (original?.coverAsset?.mediaType) {
      MediaType.AUDIO -> {
        TournamentCardCellAudio(
          modifier,
          viewModel,
          config,
          audioUrl = original?.coverAsset?.fullURL ?: "",
          audioName = original?.coverAsset?.fileName ?: "",
        )
      }
      MediaType.IMAGE -> {
        TournamentCardCellImage(modifier, viewModel, config)
      }
      else -> Box(modifier = modifier)
    }
  }
}
