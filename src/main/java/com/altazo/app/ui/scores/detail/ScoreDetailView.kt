/*
 * Renders the score detail screen as a single vertically scrolling list. The list holds a matchup
 * header with team logos or pennants, names, records and scores, then social and rating buttons,
 * then an optional tab row, and finally the rows of whichever tab is selected. The view model is
 * reached through many interfaces by casting; several of the casts are unconditional, so it must
 * implement those interfaces. The selected tab index lives in local state that the pager callback
 * updates. Heights recorded in the view model's collapsable sections are subtracted from the
 * captured screen constraints to size the tab content.
 */
package com.altazo.app.ui.scores.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app.ui.card.ListingDataModel
import com.altazo.app.ui.scores.ScoreCardDataModel
import com.altazo.app.ui.shapes.LeftPennant
import com.altazo.app.ui.shapes.RightPennant
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.ui.IconTextButton
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.tabs.AppTab
import com.altazo.common.compose.ui.tabs.AppTabRow
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelPager
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelResumable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.views.ui.comment.CommentUI
import com.altazo.views.ui.content.ShowContent
import com.altazo.views.ui.content.ShowContentHeader
import com.altazo.views.ui.content_detail.ContentDetailTabType
import com.altazo.views.ui.content_detail.interfaces.IContentDetailSocialInteractions
import com.altazo.views.ui.content_detail.interfaces.IContentRateable
import com.altazo.views.ui.main.MainFullScreenImageBackground
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.ui.rating.RatingRow
import com.altazo.views.ui.utility.IUsesCommentRepository
import com.altazo.views.ui.utility.PreviewStringResourceProvider
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IDisplayVerticalListOfContentLists

/**
 * Preview entry point that builds the screen from the shared placeholder view model inside the
 * full-screen background and common theme. It passes a null app bar composer.
 */
@Composable
fun PreviewScoreDetail() {
    val context = LocalContext.current
    // Theme templates resolve resources through this lambda, so it is set before anything themed
    // is composed.
    IThemeTemplate.setResources { context.resources }
    // The placeholder is a single shared object, so `apply` changes its string provider for every
    // later user of it as well, not only for this preview.
    val model = PlaceholderScoreDetailViewModel.apply {
        stringResourceProvider = PreviewStringResourceProvider(context)
    }
    MainFullScreenImageBackground {
        AppCommonTheme3 {
            ScoreDetailView(Modifier, model, null)
        }
    }
}

/**
 * Public entry point: it notifies a resumable view model, gives the app bar hook its turn, then
 * draws the content. `onResume` runs each time this composable body executes, including on
 * recomposition, not once per screen visit.
 */
@Composable
fun ScoreDetailView(
    modifier: Modifier,
    viewModel: IScoreDetailViewModel,
    appBarComposer: AppBarComposer?
) {
    (viewModel as? IViewModelResumable)?.onResume()
    AssignAppBarComposer(viewModel, appBarComposer)
    ScoreDetailViewContent(modifier, viewModel)
}

@Composable
private fun AssignAppBarComposer(viewModel: IScoreDetailViewModel, appBarComposer: AppBarComposer?) {
    // The score detail screen puts nothing into the app bar.
}

/**
 * Builds the whole scrolling screen. The view model must implement `IViewModelRefreshable`,
 * `ICollapsableHeader`, `IContentDetailSocialInteractions` and `IContentRateable`, because those
 * casts are unconditional and throw a ClassCastException otherwise. Pager support is optional:
 * without it no tab row is shown and `currentPage` stays -1.
 */
@Composable
internal fun ScoreDetailViewContent(modifier: Modifier, viewModel: IScoreDetailViewModel) {
    (viewModel as? IViewModelShowLoadingDialog)?.DefaultLoadingDialogImpl(LocalContext.current)
    (viewModel as? IViewModelShowAlertDialog)?.DefaultAlertDialogImpl(LocalContext.current)

    // The list state is created only once and then kept on the view model, so the scroll position
    // survives this composable being recreated while the same view model is in use.
    if (!viewModel.isLazyListStateInitialized())
        viewModel.lazyListState = rememberLazyListState()

    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    // -1 means no page has been reported yet. `getOrNull(-1)` below then yields null, so no tab
    // content is added until the pager callback fires.
    var currentPage by remember { mutableStateOf(-1) }
    (viewModel as? IViewModelPager)?.DefaultPagerStateInit { page ->
        currentPage = page
        // A page change resets the collapsed tabs and pushes the header back out
        val collapsableHeader = viewModel as ICollapsableHeader
        collapsableHeader.getCollapsable("Tabs").resetCollapsableValues(scope)
        // A large positive delta is presumably meant to drive the collapsable header fully back
        // out after the tab section is reset; the value is simply passed to
        // `onScrollDeltaChanged`.
        collapsableHeader.onScrollDeltaChanged(1000f)
    }

    // Captures the available layout constraints on the view model; `ShowTabs` and
    // `ScoreDetailTabContent` later turn `maxHeight` into the minimum height of tab content.
    BoxWithConstraints {
        (viewModel as? ICollapsableHeader)?.maximumConstraints = constraints
    }
    viewModel.DefaultPullRefreshBox(modifier, viewModel as IViewModelRefreshable) {
        Surface(
            modifier = Modifier.imePadding(),
            color = Color.Transparent,
            contentColor = LocalThemeTemplate.current.genericsTemplate.invoke().text
        ) {
            val listingDataModel =
                viewModel.listingDataModel
            val scoreData = viewModel.scoreData
            val collapsableHeader = viewModel as ICollapsableHeader
            val tabs = viewModel.contentTabs
            // Tab content is added to this same `LazyColumn` through its scope, not placed in a
            // nested pager, so it scrolls together with the header, social row and tabs.
            LazyColumn(state = viewModel.lazyListState) {
                item {
                    // The header is always the first item, regardless of which tab is selected.
                    ScoreDetailHeader(
                        modifier = Modifier,
                        listingDataModel,
                        scoreData
                    )
                }
                item {
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(8.dp)
                    )
                }
                item {
                    ScoreDetailSocial(
                        modifier = Modifier
                            .padding(start = 15.dp, top = 10.dp, end = 15.dp),
                        viewModel as IContentDetailSocialInteractions,
                        viewModel as IContentRateable
                    )
                }
                (viewModel as? IViewModelPager)?.let { pager ->
                    item {
                        // The tab row appears only when the view model implements
                        // `IViewModelPager`.
                        ScoreDetailTabView(
                            viewModel = pager,
                            tabs = tabs,
                            pagerState = pager.pagerState
                        )
                    }
                }
                // Only the currently reported page contributes items. An index past the end of
                // `tabs` is skipped the same way -1 is.
                tabs.getOrNull(currentPage)?.let { tab ->
                    ShowTabs(viewModel, collapsableHeader, tab, this)
                }
            }
        }
    }
}

/**
 * Lays out a 100dp tall band: away logo, a middle column holding both teams' text and a status
 * line, then home logo. The two team columns share equal weight, so each gets half of the width
 * left between the logos.
 */
@Composable
internal fun ScoreDetailHeader(
    modifier: Modifier,
    listingDataModel: ListingDataModel,
    scoreData: ScoreCardDataModel
) {
    // The same value sizes both the row and each square logo, so the logos fill the band's full
    // height.
    val height = 100.dp
    val template = LocalThemeTemplate.current

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .padding(horizontal = 5.dp)
            .background(template.genericsTemplate.invoke().tintedBackground),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // away team
        if (listingDataModel.participants.size >= 2) {
            // Logos are drawn only when the listing has at least two participants. With fewer, the
            // middle column spans the full width.
            scoreData.awayTeam.ShowTeamLogoOrPennantColors(true, height)
        }

        Row(modifier = Modifier.weight(1f).fillMaxHeight(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Column(modifier = Modifier
                .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    Column(modifier = Modifier
                        .weight(1f),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        ShowTeamData(scoreData.awayTeam)
                    }

                    Spacer(modifier = Modifier.width(5.dp))

                    Column(modifier = Modifier
                        .weight(1f),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        ShowTeamData(scoreData.homeTeam)
                    }
                }
                // Upcoming games show the start date and time joined by a space, for example
                // "startDate startTime". Every other status shows `statusDetail` instead.
                val text = when (scoreData.status) {
                    ScoreCardDataModel.Status.Upcoming -> "${scoreData.startDate} ${scoreData.startTime}"
                    else -> scoreData.statusDetail
                }
                Text(
                    text = text,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }

        // home team
        if (listingDataModel.participants.size >= 2) {
            scoreData.homeTeam.ShowTeamLogoOrPennantColors(false, height)
        }
    }
}

/**
 * Stacks one team's name, record and score, separated by 3dp and 10dp spacers. The club name is
 * preferred, and `teamName` is used only when `teamClubName` is null.
 */
@Composable
private fun ShowTeamData(teamData: ScoreCardDataModel.TeamData) {
    Text(
        text = teamData.teamClubName ?: teamData.teamName,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        textAlign = TextAlign.Center,
        modifier = Modifier.fillMaxWidth(),
        style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold)
    )
    Spacer(Modifier.height(3.dp))
    Text(
        text = teamData.teamRecord,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        textAlign = TextAlign.Center,
        modifier = Modifier.fillMaxWidth(),
        style = MaterialTheme.typography.bodySmall
    )
    Spacer(Modifier.height(10.dp))
    Text(
        text = teamData.teamScore,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        textAlign = TextAlign.Center,
        modifier = Modifier.fillMaxWidth(),
        style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold)
    )
}

/**
 * Draws a square logo of side `height`, or pennant shapes in the team colors, or an empty square
 * when the team itself is null. The empty square keeps both sides the same width in the header.
 * `width` overrides only the pennant width and falls back to `height`.
 */
@Composable
private fun ScoreCardDataModel.TeamData?.ShowTeamLogoOrPennantColors(isLeft: Boolean, height: Dp, width: Dp? = null) {
    // With a null receiver an empty square holds the space, and the early return skips the logo
    // and pennant branches.
    this ?: run{
        Box(modifier = Modifier.size(height))
        return
    }
    // The elvis branch below runs only when `teamIcon` is null, because this `let` block otherwise
    // evaluates to Unit, which is non-null.
    teamIcon?.let {
        val context = LocalContext.current
        // Coil loads the icon asynchronously with a crossfade. It is scaled with Fit, so the whole
        // logo stays visible inside the square.
        val request = ImageRequest.Builder(context).data(it).crossfade(true).build()
        AsyncImage(
            model = request,
            contentDescription = null,
            modifier = Modifier.size(height),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit
        )
    } ?: run {
        // no logo: fall back to the team's pennant colors
        if (isLeft) {
            // `isLeft` picks the pennant orientation: the away team on the left gets
            // `LeftPennant`, the home team on the right gets `RightPennant`.
            LeftPennant(Modifier.size(width = width ?: height, height = height),
                teamPennantColorTop, teamPennantColorBottom)
        } else {
            RightPennant(Modifier.size(width = width ?: height, height = height),
                teamPennantColorTop, teamPennantColorBottom)
        }
    }
}

/**
 * Shows like, favorite and share buttons followed by the rating, all in one row. Nothing at all is
 * drawn when `showSocialInteractions` is false, and that includes the rating. Each button has its
 * own visibility flag and calls back into `interactions` with the current content.
 */
@Composable
internal fun ScoreDetailSocial(
    modifier: Modifier = Modifier,
    interactions: IContentDetailSocialInteractions,
    rateable: IContentRateable
) {
    val socialButtonsTemplate =
        LocalThemeTemplate.current.socialButtonsTemplate.invoke()
    val context = LocalContext.current
    if (interactions.showSocialInteractions) {
        Row(
            modifier = modifier
                .padding(start = 0.dp, top = 0.dp, end = 0.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(
                10.dp,
                alignment = Alignment.Start
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {

            if (interactions.showLikeButtonContent) {
                IconTextButton(
                    text = if (interactions.hideStatCounts) {
                        ""
                    } else {
                        // Counts are shown as plain integers; `hideStatCounts` swaps them for an
                        // empty label while keeping the icon and its selected state.
                        interactions.content.likeCount.toString()
                    },
                    isSelected = interactions.content.isLiked,
                    unselectedImageVector = socialButtonsTemplate.likeButtonIconUnpressed,
                    selectedImageVector = socialButtonsTemplate.likeButtonIconPressed,
                    unselectedImageColor = socialButtonsTemplate.likeButtonIconUnpressedColor,
                    selectedImageColor = socialButtonsTemplate.likeButtonIconPressedColor,
                    onPress = {
                        interactions.performLikeUnlike(context, interactions.content)
                    })
            }

            if (interactions.showFavoriteButtonContent) {
                IconTextButton(
                    text = if (interactions.hideStatCounts) {
                        ""
                    } else {
                        interactions.content.favoriteCount.toString()
                    },
                    isSelected = interactions.content.isFavorite,
                    unselectedImageVector = socialButtonsTemplate.favoriteButtonIconUnpressed,
                    selectedImageVector = socialButtonsTemplate.favoriteButtonIconPressed,
                    unselectedImageColor = socialButtonsTemplate.favoriteButtonIconUnpressedColor,
                    selectedImageColor = socialButtonsTemplate.favoriteButtonIconPressedColor,
                    onPress = {
                        interactions.performFavorite(context, interactions.content)
                    })
            }

            if (interactions.showShareButtonContent) {
                interactions.sharedCount
                // The share button never shows a count and has no selected state, so only its
                // unpressed icon and neutral color are supplied.
                IconTextButton(
                    text = "",
                    unselectedImageVector = socialButtonsTemplate.shareButtonIconUnpressed,
                    unselectedImageColor = socialButtonsTemplate.shareButtonIconUnpressedColorNeutral,
                    onPress = {
                        interactions.performShare(
                            context,
                            interactions.content
                        )
                    })
            }
            // The box takes whatever width the buttons leave, and the rating is aligned to its
            // end, pushing it to the right edge of the row.
            Box(
                modifier = Modifier.fillMaxHeight().weight(1f),
                contentAlignment = Alignment.TopStart) {
                RatingRow(Modifier.align(Alignment.CenterEnd), rateable)
            }
        }
    }
}

/**
 * Draws one tab per entry in `tabs`, highlighting the tab whose index matches the pager's current
 * page. Compact mode is used for exactly one tab or more than four. For example, 3 tabs are not
 * compact, while 1 or 5 are.
 */
@Composable
fun ScoreDetailTabView(
    modifier: Modifier = Modifier,
    viewModel: IViewModelPager,
    tabs: List<ContentDetailTabType>,
    pagerState: PagerState
) {
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    AppTabRow(
        modifier = modifier,
        pagerState = pagerState,
        compactMode = (tabs.size == 1 || tabs.size > 4)
    ){
        // A tab press first resets the "Tabs" collapsable section and then sets `pageIndex` to the
        // pressed index on the view model. `pageIndex` is the value the view model's pager is
        // driven from.
        tabs.forEachIndexed { index, tab ->
            AppTab(
                given = index,
                actual = pagerState.currentPage,
                text = tab.tabTitle,
                fontSize = 12.sp
            ){ it ->
                (viewModel as? ICollapsableHeader)?.getCollapsable("Tabs")?.resetCollapsableValues(scope)
                viewModel.pageIndex = it
            }
        }
    }
}

/**
 * Horizontal pager variant of the tab content. For each page its lambda evaluates to the height
 * left below the stacked sections. `tabs[page]` throws if the pager reports more pages than there
 * are tabs.
 */
@Composable
fun ScoreDetailTabContent(
    viewModel: IScoreDetailViewModel,
    tabs: List<ContentDetailTabType>
) {
    val density = LocalDensity.current
    (viewModel as? IViewModelPager)?.DefaultHorizontalPager(Modifier, Alignment.Top, true) { page ->
        val tabType = tabs[page]
        val collapsableHeader = viewModel as ICollapsableHeader
        // height taken by everything stacked above the pager
        val itemHeight = collapsableHeader.getCollapsable("Header").collapsableHeight +
                collapsableHeader.getCollapsable("HeaderSpacer").collapsableHeight +
                collapsableHeader.getCollapsable("Social").collapsableHeight +
                collapsableHeader.getCollapsable("Edit").collapsableHeight +
                collapsableHeader.getCollapsable("Tabs").collapsableHeight
        // Example: a `maxHeight` of 2000px at density 2 is 1000dp. With the five sections summing
        // to 400dp, this gives 600dp; it goes negative if the sections are taller than the screen.
        with(density) { collapsableHeader.maximumConstraints.maxHeight.toDp() } - itemHeight
    }
}

/**
 * Shows a titled row of paged content for one tab entry, passing the row itself as both header
 * arguments. The section handed to `ShowContent` is built fresh from the pager index and a default
 * category response. The view model must implement `IDisplayVerticalListOfContentLists` and
 * `IDisplayContent`.
 */
@Composable
private fun ShowRow(
    viewModel: IScoreDetailViewModel,
    item: ContentDetailRowContent,
    lazyPagingItems: ILazyPagingItems<ISourceItem>,
    pagerIndex: Int
) {
    val contentLists = viewModel as IDisplayVerticalListOfContentLists
    ShowContentHeader(contentLists, item, item)
    ShowContent(
        viewModel = contentLists,
        viewModelContentDisplay = viewModel as IDisplayContent,
        stringResourceProvider = viewModel.stringResourceProvider,
        loggedInUserProvider = viewModel.loggedInUserProvider,
        lazyFeedItems = lazyPagingItems,
        rowLazyListState = item.lazyListState,
        index = pagerIndex,
        displayLocation = IDisplayLocation.DisplayLocation.Marketplace,
        section = ContentDetailRowContent(
            index = pagerIndex,
            hardcodedCategory = HardcodedCategoryResponse()
        )
    )
}

/**
 * Plain function, not composable, that appends the selected tab's items to the caller's
 * `LazyListScope`. Tabs are matched by title: Comments adds a single item and Locations adds one
 * item per row. Any other tab adds nothing, and nothing appears until `hasBeenLoadedOnce` is true.
 */
fun ShowTabs(
    viewModel: IScoreDetailViewModel,
    collapsableHeader: ICollapsableHeader,
    tab: ContentDetailTabType,
    lazyListScope: LazyListScope
){
    if(tab.title == ContentDetailTabType.Comments.title){
        lazyListScope.item {
            val density = LocalDensity.current
            // height taken by everything stacked above the comments
            val itemHeight = collapsableHeader.getCollapsable("Header").collapsableHeight +
                    collapsableHeader.getCollapsable("HeaderSpacer").collapsableHeight +
                    collapsableHeader.getCollapsable("Social").collapsableHeight +
                    collapsableHeader.getCollapsable("Edit").collapsableHeight +
                    collapsableHeader.getCollapsable("Tabs").collapsableHeight

            // Subtracting the stacked sections from the captured screen height makes the comments
            // block at least tall enough to fill the screen below them, even with few comments.
            val commentsMinHeight = with(density) { collapsableHeader.maximumConstraints.maxHeight.toDp() } - itemHeight

            // The item is still added before the first load, but it stays empty until then.
            if(viewModel.hasBeenLoadedOnce) {
                if(viewModel.requiresRefresh){
                    // `refreshComments` is called directly during composition, so it can run again
                    // on each recomposition for as long as `requiresRefresh` stays true.
                    viewModel.refreshComments()
                }
                // The comments flow is remembered per row content object, so a new `getComments`
                // call happens only when `myListRowContent` is replaced. The collected paging
                // items are then written back onto the row content, where `CommentUI` reads them.
                viewModel.myListRowContent.lazyPagingItems = remember(viewModel.myListRowContent){
                    viewModel.myListRowContent.getComments() }.collectAsLazyPagingItems()
                // The view model is passed under several interfaces, and `IUsesCommentRepository`
                // is required because of the unconditional cast.
                CommentUI(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = commentsMinHeight),
                    viewModel = viewModel,
                    viewModelRepositories = viewModel as IUsesCommentRepository,
                    viewModelComment = viewModel,
                    viewModelIDisplayContent = viewModel,
                    myListsRowContent = viewModel.myListRowContent,
                    scope = viewModel.scope)
            }
        }
    }else if(tab.title == ContentDetailTabType.Locations.title) {
        if(viewModel.hasBeenLoadedOnce) {
            tab.rowContents.forEachIndexed { contentIndex, content ->
                lazyListScope.item {
                    // Each row keeps its own horizontal list state, created once and then held on
                    // the row content object.
                    if (!content.isLazyListStateInitialized()) {
                        content.lazyListState = rememberLazyListState()
                    }
                    // Paging items are re-collected only when the row reports it needs it, so an
                    // existing collection is reused across recompositions.
                    if (content.doesLazyPagingNeedRecollected()) {
                        content.lazyPagingItems = content.content.collectAsLazyPagingItems()
                    }
                    // `contentIndex` is the row's position in the tab and is used as the `index`
                    // passed to `ShowRow`.
                    ShowRow(
                        viewModel,
                        content,
                        content,
                        contentIndex
                    )
                }
            }
        }
    }
}
