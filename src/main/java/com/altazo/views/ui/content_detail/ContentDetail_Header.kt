/*
 * Draws the top part of a content detail screen with Jetpack Compose, reading its data from view
 * model interfaces. ContentDetailHeader checks the header flags in order and emits UI only when
 * none of the video, text post or large-title flags is set. The other functions build the
 * remaining pieces: a large title with an expandable subtitle, cropped and blurred image layers, a
 * centered name with an optional verified badge, and the text post blocks. Those blocks are the
 * author row, the attribution row, an aspect-fitted image, a clickable description and an overflow
 * menu. Images load through Coil's AsyncImage, and colors, sizes and labels come from
 * LocalThemeTemplate. Paging items and list scroll state are stored on viewModel.contentListItems,
 * and clicks leave through callbacks on viewModel.navigationSettings, with -1L ids ignored in the
 * row clicks.
 */
package com.altazo.views.ui.content_detail

import com.altazo.app_common.datamodel.activity.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.ui.IconTextButton
import com.altazo.app_common.ui.text.ExpandableText
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.common.ShowTimestamp
import com.altazo.app_common.ui.view.common.UserRowContentLocation
import com.altazo.app_common.ui.view.common.UserRow
import com.altazo.app_common.ui.view.common.ContentRow
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.ui.text.ClickableTextType
import com.altazo.common.compose.ui.text.getClickableTextType
import com.altazo.common.compose.ui.text.getTextWithHighlightAndClickSupport
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.content_detail.interfaces.IContentDetailHeader
import com.altazo.views.ui.content_detail.interfaces.IContentDetailHeaderImage
import com.altazo.views.ui.content_detail.interfaces.IContentHeaderTextPost
import com.altazo.views.ui.lists.ShowContentList
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.ui.utility.BlurTransformation
import com.altazo.views.ui.utility.ISourceRepositories
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IListContentNavigable
import com.altazo.views.utility.navigation.defaults.ContentDetailParameters
import com.altazo.views.R

/**
 * Entry point for the header above the content detail body. It emits UI only in the image case;
 * for the other header forms this call draws nothing.
 */
@Composable
fun ContentDetailHeader(
    viewModel: IContentDetailHeader
) {
    // Branches are tested top to bottom and the first true one wins. If both the video and text
    // post flags are true, only the video branch runs, and either way nothing is emitted.
    when{
        // Video, text post and large title headers are not drawn here
        viewModel.showContentDetailHeaderVideo -> {}
        viewModel.showContentDetailTextPostHeader -> {}
        viewModel.showContentDetailHeaderLargeTitle -> {}
        else -> {//Show image header
            // Both casts are unchecked at compile time. The object passed as IContentDetailHeader
            // must also implement IContentDetailHeaderImage and ICollapsableHeader, or a
            // ClassCastException is thrown when this branch runs.
            ContentDetailHeaderImages(
                viewModel as IContentDetailHeaderImage,
                viewModel as ICollapsableHeader
            )
        }
    }

}

/**
 * Draws a full-width strip fixed at 189dp tall, anchored top-start, and puts the header image
 * inside only when showContentHeaderImage is true. When the flag is false, the empty 189dp box
 * still takes up its space.
 */
@Composable
fun ContentDetailHeaderImages(
    viewModel: IContentDetailHeaderImage,
    collapsableHeader: ICollapsableHeader
){
    val density = LocalDensity.current
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(189.dp),

        contentAlignment = Alignment.TopStart
    ){
        if (viewModel.showContentHeaderImage)
            ShowContentDetailHeaderImage(viewModel = viewModel)
    }
}

/**
 * Draws the large-title header: a title of at most two lines over a 5dp divider, then the subtitle
 * as expandable text collapsed to three lines. Colors, text style and the show more and show less
 * labels all come from the list detail theme template.
 */
@Composable
fun ShowContentDetailHeaderLargeTitle(
    viewModel: IContentDetailHeader,
    openDialog: MutableState<Boolean>
){
    // The outer column indents everything 20dp on both sides and stacks the title block above the
    // description, aligned to the start edge.
    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //Title and Divider
        Column(
            modifier = Modifier
                .width(IntrinsicSize.Min),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The inner column sizes itself to its minimum intrinsic width, and this text reports
            // its full single-line width as that minimum. The column shrinks to the title's width
            // instead of spanning the screen. Long titles are still capped by the available width
            // and ellipsized after two lines.
            Text(
                text = viewModel.contentDetailName,
                modifier = Modifier
                    .width(IntrinsicSize.Max),
                color = LocalThemeTemplate.current.customListDetailTemplate().contentDetailHeaderLargeTitleColor,
                style = LocalThemeTemplate.current.customListDetailTemplate().contentDetailHeaderLargeTitleTextStyle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // With no width of its own, the divider fills the inner column, so it matches the
            // title width worked out above.
            HorizontalDivider(
                modifier = Modifier,
                thickness = 5.dp,
                color = LocalThemeTemplate.current.customListDetailTemplate().contentDetailHeaderLargeTitleDividerColor
            )
        }

        // Padding is applied above and below the empty spacer, so the gap is 3dp + 3dp = 6dp.
        Spacer(modifier = Modifier.padding(vertical = 3.dp))

        //Description
        ExpandableText(
            text = viewModel.contentDetailSubtitle,
            collapsedMaxLine = 3,
            showMoreColor = LocalThemeTemplate.current.customListDetailTemplate().contentDetailHeaderLargeTitleSubtitleOverflowColor,
            showMoreText = LocalThemeTemplate.current.customListDetailTemplate().subtitleOverflowText,
            showLessColor = LocalThemeTemplate.current.customListDetailTemplate().contentDetailHeaderLargeTitleSubtitleUnderflowColor,
            showLessText = LocalThemeTemplate.current.customListDetailTemplate().subtitleUnderflowText,
            onExpandedChange = {}
        ) {
        }
    }
}
/**
 * Shows the paged items of this content as a list. Scroll state and paging items live on
 * viewModel.contentListItems rather than in local state, and both are filled here before
 * ShowContentList reads them.
 */
@Composable
fun ShowListItemsList(
    viewModel: IContentDetailHeader,
    viewModelNavigable: IListContentNavigable,
    viewModelContent: IDisplayContent,
    viewModelRepositories: ISourceRepositories,
    stringResourceProvider: IStringResourceProvider,
    loggInUserProvider: ILoggedInUserProvider,
    section: ContentDetailRowContent,
){
    //Initialize lazy list state when not yet set
    if(!viewModel.contentListItems.isLazyListStateInitialized())
        // rememberLazyListState runs only while the stored state is missing. Once it is set, later
        // recompositions skip this branch and keep reusing the stored object.
        viewModel.contentListItems.lazyListState  = androidx.compose.foundation.lazy.rememberLazyListState()
    //Lazy Paging list
    if(viewModel.contentListItems.doesLazyPagingNeedRecollected()) {
        // Picks the paging source by content type: quiz content collects questions, and every
        // other type collects customListItems. The result replaces the stored items and is rebuilt
        // only when doesLazyPagingNeedRecollected reports true.
        viewModel.contentListItems.lazyPagingItems = when(viewModel.content.type){
            Type.Quiz -> {
                viewModel.contentListItems.questions.collectAsLazyPagingItems()
            }
            else -> {
                viewModel.contentListItems.customListItems.collectAsLazyPagingItems()
            }
        }
    }
    // The list uses the content's albumId as its row id, always at index 0 with an unspecified
    // display location. Navigation, display and repository behavior come from the separately
    // passed interfaces.
    ShowContentList(
        viewModel                       = viewModelNavigable,
        viewModelContentDisplay                = viewModelContent,
        viewModelRepositories           = viewModelRepositories,
        stringResourceProvider          = stringResourceProvider,
        loggInUserProvider              = loggInUserProvider,
        lazyPagedItems                 = viewModel.contentListItems.lazyPagingItems,
        rowLazyListState                   = viewModel.contentListItems.lazyListState,
        rowId                           = viewModel.content.albumId,
        displayLocation                 = IDisplayLocation.DisplayLocation.Unspecified,
        index                           = 0,
        section                         = section,
    )
}
/**
 * Loads contentDetailHeaderImageUrl and scales it with Crop: the image is scaled uniformly until
 * it covers the box, and the overflow is cut equally from both sides. For example, a 1000×500
 * image in a 400×189 box scales by max(400/1000, 189/500) = 0.4 to 400×200, so 11 units are
 * trimmed, 5.5 from the top and 5.5 from the bottom.
 */
@Composable
fun ShowContentDetailHeaderImage(
    viewModel: IContentDetailHeaderImage
){
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ){
        // The context is read inside the composition because ImageRequest.Builder needs it. The
        // null contentDescription leaves the image without an accessibility label.
        val context = LocalContext.current
        AsyncImage(
            model = ImageRequest.Builder(context = context)
                .data(viewModel.contentDetailHeaderImageUrl)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 1.dp, vertical = 0.dp)
                .fillMaxSize()
                .height(234.dp),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Layers a profile photo over a blurred copy of itself in a full-width box 234dp tall. Box draws
 * children in order, so the blurred image comes first and stays behind it. The column added
 * afterward centers the sharp photo on top, both horizontally and vertically.
 */
@Composable
fun ShowContentDetailHeaderProfilePhotoView(
    viewModel: IContentDetailHeader
){
    val density = LocalDensity.current
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(234.dp),

        contentAlignment = Alignment.TopStart
    ) {

        ShowBlurredProfileImage(profileImageUrl = viewModel.contentDetailHeaderProfileImageUrl)
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Both layers load contentDetailHeaderProfileImageUrl, so one address feeds the
            // backdrop and the foreground.
            ShowProfileImage(profileImageUrl = viewModel.contentDetailHeaderProfileImageUrl)
        }
    }
}

/**
 * Loads the given address with a BlurTransformation of radius 20 and a crossfade, then crops it to
 * fill its space. It takes its size from the parent, which here is the 234dp header box.
 */
@Composable
fun ShowBlurredProfileImage(
    profileImageUrl: String
){
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        val context = LocalContext.current
        AsyncImage(
            model = ImageRequest.Builder(context = context)
                .data(profileImageUrl)
                .transformations(BlurTransformation(context = LocalContext.current, radius = 20f))
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 1.dp, vertical = 0.dp)
                .fillMaxSize()
                .height(234.dp),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Draws the photo in a slot that fills the width and is 150dp tall. size(150.dp) comes after
 * fillMaxWidth, and the fixed width constraint from fillMaxWidth wins over the 150dp width.
 * FillHeight scales the picture to 150dp tall, keeps its ratio and centers it; for example, a
 * 300×200 image scales by 150/200 = 0.75 to 225×150.
 */
@Composable
fun ShowProfileImage(
    profileImageUrl: String
){

    val context = LocalContext.current
    AsyncImage(
        model = ImageRequest.Builder(context = context)
            .data(profileImageUrl)
            .crossfade(true)
            .build(),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .size(size = 150.dp),
        alignment = Alignment.Center,
        contentScale = ContentScale.FillHeight
    )
}


/**
 * Uses the same blur, crossfade and crop as the blurred profile image but sets no height, so it
 * takes only the size its parent offers.
 */
@Composable
fun ShowBlurredBackgroundImage(
    profileImageUrl: String
){
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        val context = LocalContext.current
        AsyncImage(
            model = ImageRequest.Builder(context = context)
                .data(profileImageUrl)
                .transformations(BlurTransformation(context = LocalContext.current, radius = 20f))
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 1.dp, vertical = 0.dp)
                .fillMaxSize(),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Shows contentDetailHeaderLogoBackgroundImageUrl centered in a full-width 234dp box, inside the
 * same full-width, 150dp-tall FillHeight slot as the profile photo. zIndex orders it only against
 * siblings in the same parent.
 */
@Composable
fun ShowContentDetailHeaderLogoBG(
    viewModel: IContentDetailHeader
){
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(234.dp),

        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val context = LocalContext.current
            AsyncImage(
                model = ImageRequest.Builder(context = context)
                    .data(viewModel.contentDetailHeaderLogoBackgroundImageUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .size(size = 150.dp)
                    .zIndex(2f),
                alignment = Alignment.Center,
                contentScale = ContentScale.FillHeight
            )
        }
    }
}

/**
 * Uses the same layout as the logo background, but in a 230dp box, loading
 * contentDetailHeaderLogoImageUrl with zIndex 3.
 */
@Composable
fun ShowContentDetailHeaderLogo(
    viewModel: IContentDetailHeader
){
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(230.dp),

        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            val context = LocalContext.current
            AsyncImage(
                model = ImageRequest.Builder(context = context)
                    .data(viewModel.contentDetailHeaderLogoImageUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .size(size = 150.dp)
                    .zIndex(3f),
                alignment = Alignment.Center,
                contentScale = ContentScale.FillHeight
            )
        }
    }
}


/**
 * Shows the content name centered on one line at 15sp in the theme's text color. Unverified names
 * are a plain Text in FontWeight.Black. Verified names are built as an annotated string ending in
 * an inline slot where the verified badge is drawn, and that branch sets no font weight.
 */
@Composable
fun ShowContentDetailHeaderName(
    viewModel: IContentDetailHeader
){

    val fontSize        = 15.sp

    val color = LocalThemeTemplate.current.genericsTemplate().text
    if(!viewModel.contentIsVerified){
        Text(
            text = viewModel.contentDetailName,
            modifier = Modifier
                .fillMaxWidth(),
            color = color,
            fontSize = fontSize,
            fontWeight = FontWeight.Black,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }else{
        // The id given to appendInlineContent must equal the key of the inlineContent map below,
        // or the badge is not drawn. The bracketed text is only the alternate text stored for that
        // slot.
        val text = buildAnnotatedString {
            append(viewModel.contentDetailName)
            appendInlineContent("inlineContent", " [icon]")
        }

        // The placeholder reserves a 20sp by 20sp box in the line, vertically centered on the
        // text, and the lambda draws the badge into it. Because the size is in sp, the reserved
        // box grows with the font scale.
        val inlineContent = mapOf(
            Pair(
                "inlineContent",
                InlineTextContent(
                    Placeholder(
                        width = 20.sp,
                        height = 20.sp,
                        placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                    )
                ) {
                    ShowVerifiedImageCompose(
                        modifier = Modifier
                            .padding(6.dp)
                            .width(20.dp)
                            .height(20.dp),
                    )
                }

            )
        )

        // Uses the same size, color, alignment and one-line limit as the unverified branch, and
        // passes the map so the placeholder id resolves to the badge.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth(),
            color = color,
            fontSize = fontSize,
            textAlign = TextAlign.Center,
            maxLines = 1,
            inlineContent = inlineContent
        )
    }
}

/**
 * Shows the subtitle centered on a single line at 9sp in the theme's text color, with no overflow
 * setting of its own.
 */
@Composable
fun ShowContentDetailHeaderSubtitle(
    viewModel: IContentDetailHeader
){

    val fontSize        = 9.sp
    val color = LocalThemeTemplate.current.genericsTemplate().text


    Text(
        text = viewModel.contentDetailSubtitle,
        modifier = Modifier
            .fillMaxWidth(),
        color = color,
        fontSize = fontSize,
        textAlign = TextAlign.Center,
        maxLines = 1
    )
}

/**
 * Preview only. The theme template receives a bound reference to the context's getResources, so
 * resources are fetched when the template calls it, not at this line. The theme body is empty.
 */
@Preview
@Composable
fun PreviewTextPostHeader(){

    IThemeTemplate.setResources(LocalContext.current::getResources)
    AppCommonTheme3 {
    }
}
/**
 * Draws the text post author row only when showContentDetailTextPostHeader is true. The row holds
 * the owner's UserRow and, when the activity metadata points at a valid original group content, a
 * ContentRow for that group. Both take weight 1f, so they split the width evenly; the UserRow
 * alone takes all of it otherwise. A 10dp spacer follows the row.
 */
@Composable
fun ContentDetailHeaderTextPost(
    viewModel: IContentHeaderTextPost
){

    if(viewModel.showContentDetailTextPostHeader) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            val context = LocalContext.current
            val fontSize = 8.sp
            val spacing = 2.dp
            // remember keeps this derived value across recompositions: 8sp × 4 / 3 ≈ 10.67sp.
            val lineHeight = remember { fontSize * 4 / 3 }
            val iconPadding = 7.dp
            // Inside with, id, photoUrl, handle, isVerified and fullname() resolve against
            // contentOwner, while viewModel stays reachable for the timestamp and the navigation
            // callback.
            with(viewModel.contentOwner) {
                // The timestamp is the row's slot content, taken from content.timeAgo(context).
                // The click callback receives a user id: -1L skips navigation, and any other id
                // opens that profile through navigationSettings.toProfile.
                UserRow(
                    modifier                = Modifier.weight(1f),
                    userId                  = id,
                    photoUrl                = photoUrl,
                    userName                = fullname(),
                    userHandle              = handle,
                    isVerified              = isVerified,
                    iconSize                = LocalThemeTemplate.current.textPostDetailTemplate().contentDetailTextPostUserRowIconSize,
                    maxLines                = 3,
                    padding          = PaddingValues(),
                    location         = UserRowContentLocation.UnderTextNoHeightConstrait,
                    content                 = {
                        ShowTimestamp(
                            modifier        = Modifier.padding(start = 5.dp),
                            timestampString            = viewModel.content.timeAgo(context)
                        )
                    },
                    onClick                 = {
                        if(it!= -1L)
                            viewModel.navigationSettings.toProfile.invoke(it)
                    },
                    nameTextSize            = LocalThemeTemplate.current.textPostDetailTemplate().contentDetailTextPostUserRowTopTextSize,
                    handleTextSize          = LocalThemeTemplate.current.textPostDetailTemplate().contentDetailTextPostUserRowBottomTextSize,
                )
            }
            // The attribution row needs every link of this chain: activity metadata present,
            // isValid true, originalContent non-null, and its albumType mapped to a type that
            // isTypeOf(Type.Group). If any step fails, only the UserRow is shown.
            Activity.from(viewModel.content).activityMetaData?.let { metaData ->
                if (metaData.isValid) {
                    metaData.originalContent?.let { originalMetaData ->
                        if (Content.getTypeFromContentType(originalMetaData.albumType)
                                .isTypeOf(Type.Group)
                        ) {
                            // A missing cover URL or name becomes an empty string. The type label
                            // capitalizes albumType in the current locale, so group becomes Group,
                            // and is empty when albumType is null. A click with id -1L does
                            // nothing. Any other id opens content detail with a loading dialog,
                            // using albumType as the content type and falling back to the current
                            // content's contentType when albumType is null.
                            ContentRow(
                                modifier        = Modifier.weight(1f),
                                contentId       = originalMetaData.albumId,
                                coverArtUrl    = originalMetaData.fullUrl ?: "",
                                contentName         = originalMetaData.displayName ?: "",
                                contentType      = originalMetaData.albumType?.capitalize(
                                    Locale.current
                                ) ?: "",
                                contentPadding  = PaddingValues(),
                                imageSize        = LocalThemeTemplate.current.textPostDetailTemplate().contentDetailTextPostAttributionRowIconSize,
                                maxLines        = 3,
                                contentNameTextSize     = LocalThemeTemplate.current.textPostDetailTemplate().contentDetailTextPostAttributionRowTopTextSize,
                                contentTypeTextSize  = LocalThemeTemplate.current.textPostDetailTemplate().contentDetailTextPostAttributionRowBottomTextSize,
                                onClick   = {
                                    if(it != -1L)
                                        viewModel.navigationSettings.toContentDetail.invoke(
                                    ContentDetailParameters(
                                        contentAlbumId = it,
                                        contentType = originalMetaData.albumType ?: viewModel.content.contentType,
                                        showLoadingDialog = true,
                                    )
                                ) },
                            ) {
                            }
                        }
                    }
                }
            }
        }
        // The spacer sits inside the flag check, so hidden headers add no gap.
        Spacer(modifier = Modifier.height(10.dp))
    }
}

@Composable
fun ContentDetailHeaderTextPostImage(
    viewModel: IContentHeaderTextPost
){
    // isBlank is true for an empty or whitespace-only address, so a post without a detail image
    // emits nothing here, not even the box.
    if(viewModel.showContentDetailTextPostHeader  && !viewModel.content.detailImage.isBlank()) {
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // The aspect ratio starts at 1, a square, and resets whenever the image address
            // changes; it is updated from the loaded image's size once loading succeeds.
            var imageAspectRatio by remember(viewModel.content.detailImage) { mutableFloatStateOf(1f) }

            val context = LocalContext.current
            // Fit keeps the whole image visible, and aspectRatio sizes the slot from the stored
            // ratio. Once the ratio matches the image, the slot has no empty bands: a 1200×800
            // image gives 1200 / 800 = 1.5, and at 360dp wide the slot becomes 240dp tall. The
            // size check skips drawables reporting zero or negative sizes, which avoids dividing
            // by zero.
            AsyncImage(
                model = ImageRequest.Builder(context = context)
                    .data(viewModel.content.detailImage)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 1.dp, vertical = 0.dp)
                    .aspectRatio(imageAspectRatio),

                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
                onSuccess = { state ->
                    val drawable = state.result.drawable
                    if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0)
                        imageAspectRatio = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight
                }
            )

        }
    }
}
/**
 * Shows the post description as clickable text in bodyLarge with the theme's text color, only
 * while the text post header flag is set.
 */
@Composable
fun ContentDetailHeaderTextPostText(
    viewModel: IContentHeaderTextPost
){
    if(viewModel.showContentDetailTextPostHeader) {

        // The scope belongs to this composition and is handed to browser navigation, so work
        // launched in it is cancelled when this text leaves the composition.
        val coroutineScope = rememberCoroutineScope()

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // The annotated string is rebuilt from content.description on every recomposition, and
            // its annotations carry the tags the click handler inspects.
            val annotatedString = getTextWithHighlightAndClickSupport(viewModel.content.description)

            // A click takes the first annotation covering the tapped offset, so taps on plain text
            // find none and do nothing. Only tags that getClickableTextType maps to Url react,
            // passing the scope, the tag itself and true to toInternalBrowser; every other type is
            // ignored.
            ClickableText(
                text = annotatedString,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyLarge.copy(color = LocalThemeTemplate.current.genericsTemplate().text),
                onClick = { offset ->
                    annotatedString.getStringAnnotations(offset, offset).firstOrNull()
                        ?.let { annotation ->
                            when (getClickableTextType(annotation.tag)) {
                                ClickableTextType.Url -> {
                                    viewModel.navigationSettings.toInternalBrowser.invoke(
                                        coroutineScope, annotation.tag, true
                                    )
                                }

                                else -> {}
                            }
                        }
                }
            )
        }
    }
}

/**
 * Draws a more-options icon button with empty text. A click opens a basic options dialog only for
 * Post content, with a cancel label and the flag and delete labels passed to
 * TextPostOverflowContent. Other content types ignore the click.
 */
@Composable
fun TextPostOverflow(
    modifier: Modifier = Modifier,
    viewModel: IContentHeaderTextPost
){

    // The context and all three labels are read here, during composition, because LocalContext and
    // stringResource are composable reads and cannot be made from inside the plain onClick lambda.
    val context = LocalContext.current
    val cancelString = stringResource(id = R.string.cancel)
    val flagString = stringResource(id = R.string.flag_group)
    val deleteString = stringResource(id = R.string.delete)
    IconTextButton(
        modifier = modifier,
        drawableId = R.drawable.icn_more_on,
        text = "",
        textSize = 9.sp,
        onClick = {
            when (viewModel.content.type) {
                Type.Post -> {
                    Utility.showBasicOptionsDialog(
                        context = context,
                        dismissText = cancelString
                    ) {
                        // TextPostOverflowContent receives the labels and context, and its result
                        // is called right away with (), inside the lambda passed to
                        // showBasicOptionsDialog.
                        TextPostOverflowContent(
                        viewModel = viewModel,
                        flagText = flagString,
                        deleteText = deleteString,
                        context = context
                    )()
                }
                }
                else -> {}
            }
        },
    )
}

/**
 * Uses the same setup as the text post preview: resources go to the theme template and the theme
 * body is left empty.
 */
@Preview
@Composable
fun PreviewContentDetailHeader(){

    IThemeTemplate.setResources(LocalContext.current::getResources)
    AppCommonTheme3 {
    }
}

/**
 * The verified badge drawn after a verified content name.
 */
@Composable
fun ShowVerifiedImageCompose(modifier: Modifier = Modifier) {
    // The image is sized only by the modifier passed in and has a null description, so it carries
    // no accessibility label.
    androidx.compose.foundation.Image(
        painter = androidx.compose.ui.res.painterResource(id = R.drawable.icn_verified),
        contentDescription = null,
        modifier = modifier
    )
}
