/*
 * Renders the detail screen for one retailer location, with every piece of state read from or
 * written to a BaseRetailerLocationDetailViewModel. There are three entry points. The Scaffold
 * variant draws its own top bar, while the two composer variants hand title and action slots to an
 * external AppBarComposer. All three converge on DetailContent, then DetailUI, then
 * DetailInternal, which stacks header images, call-to-action buttons, a header with segmented
 * control, a tab pager and comments in one LazyColumn, plus a comment editor overlaid only on the
 * Comments tab. The view model is cast at runtime to IViewModelShowBackButton and
 * IViewModelRefreshable, so an instance lacking either throws ClassCastException.
 */
package com.altazo.views.ui.retailer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_common.ui.IconTextButton
import com.altazo.app_common.datamodel.retailer.RetailerLocation
import com.altazo.common.compose.datamodel.SharedConstants
import com.altazo.common.compose.ui.appbar.BackNavigationIcon
import com.altazo.common.compose.ui.appbar.TopAppBarTitleText3
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.view.onboarding.OnboardingBackgroundForScaffolds
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowBackButton
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.comment.CommentEdit
import com.altazo.views.ui.main.MainTopAppBar
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader

/**
 * Standalone variant that owns its Scaffold over the onboarding background, with a transparent
 * container. The caller's modifier reaches only the content, and the app bar gets a plain
 * Modifier; the Scaffold's inner padding lambda argument is not applied to DetailContent.
 */
@Composable
fun RetailerLocationDetailView(
    modifier: Modifier = Modifier,
    viewModel: BaseRetailerLocationDetailViewModel
) {
    // Only the text color of this template is used, as the Scaffold's content color.
    val genericTheme = LocalThemeTemplate.current.genericsTemplate()

    OnboardingBackgroundForScaffolds(
        content = {
            Scaffold(
                topBar = {
                    AppBar(
                        modifier = Modifier,
                        viewModel = viewModel
                    )
                },
                containerColor = Color.Transparent,
                contentColor = genericTheme.text,
                content = {
                    DetailContent(
                        modifier = modifier,
                        viewModel = viewModel
                    )
                }
            )
        }
    )
}

/**
 * Composer variant: instead of drawing a bar, it pushes back icon, title and right-action slots
 * into a shared AppBarComposer, then renders only the content.
 */
@Composable
fun RetailerLocationDetailViewComposer(
    modifier: Modifier = Modifier,
    viewModel: BaseRetailerLocationDetailViewModel,
    appBarComposer: AppBarComposer?
) {
    // Keyed on Unit, so the slot assignments run once when this composable enters composition, not
    // on each recomposition; with a null appBarComposer nothing is assigned but the content still
    // renders.
    LaunchedEffect(key1 = Unit) {
        appBarComposer?.leftActions = {
            NavigationIcon(viewModel)
        }
        appBarComposer?.title = {
            Title(viewModel)
        }
        appBarComposer?.rightActions = {
            RightActions(viewModel)
        }
    }

    DetailContent(
        modifier = modifier,
        viewModel = viewModel
    )
}

/**
 * Same as the composer variant except leftActions is never assigned, so this screen contributes no
 * back icon and leaves that slot as it was.
 */
@Composable
fun RetailerLocationDetailViewBottomNav(
    modifier: Modifier = Modifier,
    viewModel: BaseRetailerLocationDetailViewModel,
    appBarComposer: AppBarComposer?
) {
    LaunchedEffect(key1 = Unit) {
        appBarComposer?.title = {
            Title(viewModel)
        }
        appBarComposer?.rightActions = {
            RightActions(viewModel)
        }
    }

    DetailContent(
        modifier = modifier,
        viewModel = viewModel
    )
}

/**
 * Used only by the Scaffold variant; the whole bar animates in and out with viewModel.showAppBar.
 */
@Composable
internal fun AppBar(
    modifier: Modifier = Modifier,
    viewModel: BaseRetailerLocationDetailViewModel
) {
    AnimatedVisibility(viewModel.showAppBar) {
        MainTopAppBar(
            modifier = modifier,
            navigationIcon = {
                NavigationIcon(
                    viewModel = viewModel
                )
            },
            title = {
                Title(viewModel = viewModel)
            },
            actions = {
                RightActions(
                    viewModel = viewModel
                )
            }
        )
    }
}

/**
 * The cast happens at click time, not at composition, so a view model without
 * IViewModelShowBackButton renders the icon and fails only when it is tapped.
 */
@Composable
internal fun NavigationIcon(
    viewModel: BaseRetailerLocationDetailViewModel
) {
    AnimatedVisibility(viewModel.showBackButton) {
        BackNavigationIcon(
            onBack = {
                (viewModel as IViewModelShowBackButton).onBackClicked()
            }
        )
    }
}

@Composable
internal fun Title(
    viewModel: BaseRetailerLocationDetailViewModel
) {
    AnimatedVisibility(viewModel.showTitle) {
        TopAppBarTitleText3(
            title = viewModel.title
        )
    }
}

/**
 * Renders nothing, yet both composer variants still register it as the right-action slot.
 */
@Composable
internal fun RightActions(
    viewModel: BaseRetailerLocationDetailViewModel
) {
    // Add Composable icon if needed
}

/**
 * Composes the screen body first, then the view model's loading and alert dialogs, both given the
 * same LocalContext.
 */
@Composable
fun DetailContent(
    modifier: Modifier = Modifier,
    viewModel: BaseRetailerLocationDetailViewModel
) {
    val context = LocalContext.current

    DetailUI(
        modifier = modifier,
        viewModel = viewModel
    )

    viewModel.DefaultLoadingDialogImpl(context)
    viewModel.DefaultAlertDialogImpl(context)
}

@Composable
internal fun DetailUI(
    modifier: Modifier = Modifier,
    viewModel: BaseRetailerLocationDetailViewModel
) {
    // The result is a comma-separated ID string; each part is trimmed and parsed, and unparsable
    // parts are dropped, e.g. "3, 7,x,,12" becomes [3, 7, 12] and an empty string yields an empty
    // list.
    viewModel.GetResult<String>(Screen.CategorySelectAndJoin.RESULT_CATEGORY_IDS) {
        viewModel.onCategoryIdsResult(it.split(",").mapNotNull { id -> id.trim().toLongOrNull() })
    }

    // Pull-to-refresh requires IViewModelRefreshable, and the body stays empty until
    // hasBeenLoadedOnce is true, so before the first load only the refresh box itself is shown.
    viewModel.DefaultPullRefreshBox(
        modifier = modifier,
        viewModel = viewModel as IViewModelRefreshable,
        content = {
            if (viewModel.hasBeenLoadedOnce) {
                // imePadding adds the keyboard inset as bottom padding so the comment editor is
                // not hidden when the keyboard opens.
                Surface(
                    modifier = Modifier.imePadding(),
                    color = Color.Transparent,
                    content = {
                        DetailInternal(
                            viewModel = viewModel
                        )
                    }
                )
            }
        }
    )
}

@Composable
internal fun DetailInternal(
    viewModel: BaseRetailerLocationDetailViewModel
) {
    // This template is used only for the comment editor's placeholder text.
    val template = LocalThemeTemplate.current.retailerLocationDetailTemplate()
    // Scope tied to this composable, handed to resetCollapsableValues whenever the main pager
    // changes page so the "Tabs" collapsable is reset and the scroll-delta handler is called with
    // a fixed 1000f.
    val coroutineScope = rememberCoroutineScope()

    // Initialize pager state for parent view pager
    viewModel.DefaultPagerStateInit(
        onPageChanged = { currentPage ->
            val collapsableHeader: ICollapsableHeader = viewModel

            // Always make sure the tab edit displays
            collapsableHeader.getCollapsable("Tabs").resetCollapsableValues(coroutineScope)
            val resetVeritically = collapsableHeader.onScrollDeltaChanged
            resetVeritically(1000f)
        }
    )

    // Measurement settings
    val density = LocalDensity.current
    // Draws nothing; it exists to capture the incoming layout constraints into
    // viewModel.maximumConstraints, and the assignment repeats on every pass of its content
    // lambda.
    BoxWithConstraints(
        modifier = Modifier
    ) {
        viewModel.maximumConstraints = constraints
    }

    // List scroll state survives recomposition but is kept local and not handed to the view model.
    val state = rememberLazyListState()
    // Shared horizontal inset for the call-to-action row and the header section, keeping their
    // edges aligned.
    val paddingValues = PaddingValues(horizontal = 15.dp)
    // Used only by the trailing Spacer, which gets width from this padding but no height.
    val itemModifier = Modifier.padding(horizontal = 10.dp)
    val listModifier = Modifier.fillMaxWidth()

    // spacedBy inserts 12.dp between each pair of the six items, not before the first or after the
    // last.
    LazyColumn(
        modifier = listModifier,
        state = state,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // 1️⃣ Header image
        item {
            // Pages are indexed directly into content.imageUrls, so the header pager's page count
            // must not exceed that list's size.
            HeaderImagesPager(
                modifier = Modifier.padding(bottom = 20.dp),
                viewModel = viewModel,
                content = viewModel.content
            )
        }

        // 2️⃣ Call-to-action buttons
        item {
            // The row gets a fixed height here, and each button inside fills that height through
            // fillParentMaxHeight.
            CallToActionsRow(
                modifier = Modifier.padding(paddingValues)
                    .height(viewModel.callToActionSectionHeight),
                viewModel = viewModel
            )
        }

        // 3️⃣ Header + segmented control
        item {
            // Every layout change stores this section's height in dp into the "DetailContent"
            // collapsable, e.g. 300 px at density 2.0 becomes 150.dp.
            Column(
                modifier = Modifier.padding(paddingValues)
                    .fillMaxWidth()
                    .background(
                        viewModel.lazyColumnBackground,
                        viewModel.lazyColumnShape
                    )
                    .onGloballyPositioned { layoutCoordinates ->
                        viewModel.getCollapsable("DetailContent").collapsableHeight = with(density) { layoutCoordinates.size.height.toDp() }
                    }
            ) {
                // Detail header section
                DetailHeader(
                    modifier = Modifier.padding(all = 10.dp),
                    viewModel = viewModel
                )

                // Segmented control
                TabSegmentedControl(
                    viewModel = viewModel,
                    sectionConfig = viewModel,
                    modifier = Modifier.padding(all = 10.dp),
                    debugMode = true,
                    onSectionChanged = { section ->
                    }
                )
            }
        }

        // 4️⃣ Main content / pager
        item {
            // Holds the pager area at least at minHeight even when the current tab's content is
            // shorter.
            Column(
                modifier = Modifier.heightIn(
                    min = viewModel.minHeight.value
                ).padding(bottom = 10.dp)
            ) {
                // Swiping is disabled, so pages change only when code moves the view model's pager
                // state.
                viewModel.DefaultHorizontalPager(
                    modifier = Modifier.fillMaxWidth()
                        .background(
                            color = viewModel.lazyColumnBackgroundPlaceholder,
                            shape = viewModel.lazyColumnShape
                        ),
                    verticalAlignment = Alignment.Top,
                    isUserScrollEnabled = false
                ) { index ->
                    val detailContentTabs = viewModel.contentTabs
                    // Guards against the pager reporting more pages than there are tabs; with 3
                    // tabs, index 3 renders an empty page instead of throwing.
                    if (detailContentTabs.isNotEmpty() && index < detailContentTabs.size) {
                        val currTab = detailContentTabs[index]
                        // A tab missing from contentTabsMap, or one whose value is null, renders
                        // nothing.
                        viewModel.contentTabsMap[currTab]?.value?.let { tabComposable ->
                            tabComposable()
                        }
                    }
                }
            }
        }

        // 5️⃣ Comments
        item {
            // Comments sit below the pager inside the same scrolling list.
            DisplayComments(viewModel = viewModel)
        }

        // 6️⃣ Spacing placeholder
        item {
            // Zero-height item whose only effect is the 12.dp gap spacedBy adds before it, leaving
            // space at the end of the list.
            Spacer(modifier = itemModifier)
        }
    }

    // Animated comment edit box
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Looks up contentTabs by the pager's current page; a page outside the tab list counts as
        // not being the comments tab, as in the pager body above.
        val isCommentsTab = viewModel.contentTabs.getOrNull(
            viewModel.pagerState.currentPage
        ) == RetailerLocationDetailTabType.Comments

        // Enter fades over 450 ms while sliding up from half the editor's height over 350 ms. Exit
        // starts its 350 ms slide after 50 ms, so the slide ends at 400 ms and the fade at 450 ms.
        AnimatedVisibility(
            visible = isCommentsTab,
            enter = fadeIn(animationSpec = tween(450)) +
                    slideIn(
                        animationSpec = tween(350),
                        initialOffset = { IntOffset(0, it.height / 2) }
                    ),
            exit = fadeOut(animationSpec = tween(450)) +
                    slideOut(
                        animationSpec = tween(durationMillis = 350, delayMillis = 50),
                        targetOffset = { IntOffset(0, it.height / 2) }
                    )
        ) {
            // Remembered inside AnimatedVisibility, so a fresh requester is created each time the
            // editor re-enters after fully exiting.
            val focusRequester = remember { FocusRequester() }
            // The editor's measured height is stored in the "Edit" collapsable, converted to dp
            // the same way as the header section.
            CommentEdit(
                modifier = Modifier.padding(horizontal = 15.dp)
                    .onGloballyPositioned { layoutCoordinates ->
                        viewModel.getCollapsable("Edit").collapsableHeight = with(density) { layoutCoordinates.size.height.toDp() }
                    },
                viewModelComment = viewModel,
                requester = focusRequester,
                placeholderText = template.commentPlaceholderText
            )
        }
    }
}


/**
 * Uses the view model's separate headerImagePager, so paging header images never affects the main
 * tab pager; its page-change callback does nothing and user swipes are disabled.
 */
@Composable
fun HeaderImagesPager(
    modifier: Modifier = Modifier,
    viewModel: BaseRetailerLocationDetailViewModel,
    content: RetailerLocation
) {
    viewModel.headerImagePager.DefaultPagerStateInit(
        onPageChanged = { currentPage ->

        }
    )

    viewModel.headerImagePager.DefaultHorizontalPager(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        isUserScrollEnabled = false
    ) { index ->
        HeaderImage(
            modifier = Modifier,
            mediaObject = content.imageUrls[index]
        )
    }
}

/**
 * Fixed-height box with the image centered and scaled with Fit, so the whole picture shows and any
 * leftover space stays empty. A null contentDescription leaves the image unlabelled for
 * accessibility.
 */
@Composable
fun HeaderImage(
    modifier: Modifier = Modifier,
    mediaObject: Any?
) {
    Box(
        modifier = modifier.fillMaxWidth()
            .height(SharedConstants.detailHeaderImageHeight),
        contentAlignment = Alignment.TopStart
    ) {
        val context = LocalContext.current
        // mediaObject is passed untyped straight to Coil, which resolves it by runtime type.
        // Crossfade fades the loaded image in. The request is rebuilt on every recomposition.
        val imageRequest = ImageRequest.Builder(context)
            .data(mediaObject)
            .crossfade(true)
            .build()

        AsyncImage(
            model = imageRequest,
            contentDescription = null,
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
            modifier = Modifier.fillMaxHeight()
                .align(Alignment.Center)
        )
    }
}

/**
 * Shows up to three buttons, in order phone, address and website, each only when its field is
 * non-blank; e.g. a blank phone with address and website set yields two buttons. When all three
 * are blank the row stays empty but keeps the caller's fixed height.
 */
@Composable
fun CallToActionsRow(
    modifier: Modifier = Modifier,
    viewModel: BaseRetailerLocationDetailViewModel
) {
    val template = LocalThemeTemplate.current.iconTextButtonTemplate()
    // One background and shape from the generics template, chained after fillParentMaxHeight on
    // every button.
    val callActionModifier = Modifier.background(
        color = LocalThemeTemplate.current.genericsTemplate().tintedBackground,
        shape = LocalThemeTemplate.current.genericsTemplate().genericButtonShape
    )
    // Captured once here and passed to each click handler, which reads the content field at click
    // time rather than at composition.
    val context = LocalContext.current

    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 15.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (viewModel.content.businessPhone.isNotBlank()) {
            item {
                // Each button passes its field as the single text with a matching glyph; the three
                // buttons share the same size, offset and text settings from the view model.
                IconTextButton(
                    texts = listOf(viewModel.content.businessPhone),
                    icons = listOf(template.phoneGlyph),
                    template = template,
                    modifier = Modifier.fillParentMaxHeight()
                        .then(callActionModifier),
                    applyNoBackground = viewModel.applyNoBackground,
                    iconSize = viewModel.callToActionIconSize,
                    iconOffset = viewModel.callToActionIconOffset,
                    textOverlayWrap = viewModel.callToActionTextOverlayWrap,
                    textOverlayPadding = viewModel.callToActionTextOverlayModifier,
                    textSize = viewModel.callToActionTextSize,
                    onClick = {
                        viewModel.onPhoneClicked(
                            context = context,
                            phoneText = viewModel.content.businessPhone
                        )
                    }
                )
            }
        }

        // Address button, shown only for a non-blank fullAddress; its click passes the address to
        // onMapsClicked.
        if (viewModel.content.fullAddress.isNotBlank()) {
            item {
                IconTextButton(
                    texts = listOf(viewModel.content.fullAddress),
                    icons = listOf(template.locationGlyph),
                    template = template,
                    modifier = Modifier.fillParentMaxHeight()
                        .then(callActionModifier),
                    applyNoBackground = viewModel.applyNoBackground,
                    iconSize = viewModel.callToActionIconSize,
                    iconOffset = viewModel.callToActionIconOffset,
                    textOverlayWrap = viewModel.callToActionTextOverlayWrap,
                    textOverlayPadding = viewModel.callToActionTextOverlayModifier,
                    textSize = viewModel.callToActionTextSize,
                    onClick = {
                        viewModel.onMapsClicked(
                            context = context,
                            addressText = viewModel.content.fullAddress
                        )
                    }
                )
            }
        }

        // Website button, shown only for a non-blank websiteUrl; its click passes the URL to
        // onWebsiteClicked.
        if (viewModel.content.websiteUrl.isNotBlank()) {
            item {
                IconTextButton(
                    texts = listOf(viewModel.content.websiteUrl),
                    icons = listOf(template.globeGlyph),
                    template = template,
                    modifier = Modifier.fillParentMaxHeight()
                        .then(callActionModifier),
                    applyNoBackground = viewModel.applyNoBackground,
                    iconSize = viewModel.callToActionIconSize,
                    iconOffset = viewModel.callToActionIconOffset,
                    textOverlayWrap = viewModel.callToActionTextOverlayWrap,
                    textOverlayPadding = viewModel.callToActionTextOverlayModifier,
                    textSize = viewModel.callToActionTextSize,
                    onClick = {
                        viewModel.onWebsiteClicked(
                            context = context,
                            webUrl = viewModel.content.websiteUrl
                        )
                    }
                )
            }
        }
    }
}
