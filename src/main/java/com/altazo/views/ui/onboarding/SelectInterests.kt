/*
 * Builds the onboarding step where a user picks interest tags, in Jetpack Compose. SelectInterests
 * gets a Hilt view model and copies the caller's callbacks and the theme's onboarding-interests
 * settings onto it and its tags provider on every composition. It then loads tags once through a
 * launched effect, seeded with the logged-in user's audiences. Rendering runs SelectInterests →
 * SelectInterestsContent → SelectInterestsScreen → ShowViewPortrait, which lays out a header, a
 * lazy list of tags and an optional done button, with one object serving as both
 * IInterestsViewModel and ITagSelectedManager. The helper composables read colours from the view
 * model's tagTheme with !!, so tagTheme must be set before they compose.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.tag.TagContainer
import com.altazo.common.compose.datamodel.tag.TagsGroupedByCategory
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.view.onboarding.languageChange
import com.altazo.views.R
import com.altazo.views.ui.interests.IInterestsViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Every assignment below runs again on each recomposition, overwriting the view model's fields
 * with the current caller and theme values. They come before the effect, and effects run after
 * composition, so getTags sees the provider already configured.
 */
@Composable
fun SelectInterests(
    navigationSettings: MasterNavigationSettings,
    onClickSkip: (Context) -> Unit,
    onClickDone: (Context) -> Unit
) {
    // hiltViewModel scopes the instance to the current ViewModelStoreOwner, so the same object
    // survives recomposition and configuration changes and keeps the fields set here.
    val selectInterestsViewModel: SelectInterestsViewModel = hiltViewModel()

    selectInterestsViewModel.navigationSettings = navigationSettings
    selectInterestsViewModel.onSkip = onClickSkip
    selectInterestsViewModel.onDone = onClickDone
    // Forced off for this screen, so ShowViewPortrait never draws the language row here.
    selectInterestsViewModel.showLanguageButton = false

    // The template is invoked afresh for each setting read below. Header, skip and done
    // composables dereference tagTheme with !!, so it must be non-null before they run.
    selectInterestsViewModel.tagTheme = LocalThemeTemplate.current.onboardingInterestsTemplate.invoke()

    selectInterestsViewModel.showSkipButton = (
        LocalThemeTemplate.current.onboardingInterestsTemplate.invoke().showSkipButton
    )

    // These provider flags shape what getTags returns, which is why they are applied before the
    // launched effect calls it.
    selectInterestsViewModel.tagsProvider.ignoreHierarchy = (
        LocalThemeTemplate.current.onboardingInterestsTemplate.invoke().ignoreHierarchy
    )

    selectInterestsViewModel.tagsProvider.tagsIgnoreShowOnFlags = (
        LocalThemeTemplate.current.onboardingInterestsTemplate.invoke().tagsIgnoreShowOnFlags
    )

    // Unlike its neighbours this is a method call, but it is likewise repeated on every
    // composition.
    selectInterestsViewModel.tagsProvider.setViewForShowing(
        LocalThemeTemplate.current.onboardingInterestsTemplate.invoke().viewForShowing
    )

    selectInterestsViewModel.tagsProvider.removeGroupTags = (
        LocalThemeTemplate.current.onboardingInterestsTemplate.invoke().removeGroupTags
    )

    // Keyed on Unit, the block runs once when SelectInterests enters composition. Recomposition
    // does not restart it; it runs again only if the composable leaves and re-enters composition.
    LaunchedEffect(Unit) {
        val priorAudiences =
            selectInterestsViewModel.loggedInUserProvider?.getLoggedInUser()?.audiences
        // A missing provider, user or audience list falls back to an empty list, so getTags always
        // receives a non-null list.
        selectInterestsViewModel.getTags(priorAudiences ?: emptyList())
    }

    // Registered with enabled set to false, this handler does not intercept the system back press.
    BackHandler(false) {
        navigationSettings.onBack.invoke()
    }

    // Runs on every recomposition, so the progress indicator follows showLoadingDialog whenever
    // that value changes.
    setupLoadingDialog(selectInterestsViewModel)

    val theme = LocalThemeTemplate.current.onboardingInterestsTemplate.invoke()

    Surface(
        color = theme.interestsSurfaceColor,
        contentColor = theme.interestsContentColor
    ) {
        // The same object is passed twice, once as IInterestsViewModel and once as
        // ITagSelectedManager, so SelectInterestsViewModel must implement both.
        SelectInterestsContent(
            selectInterestsViewModel,
            selectInterestsViewModel,
            selectInterestsViewModel.tags
        )
    }
}

/**
 * Preview entry: sets only navigation and button flags, never calls getTags and renders the empty
 * preview tag list. The list therefore holds just the header item and the footer spacer.
 */
@Preview
@Composable
fun ShowContent() {
    val navController = rememberNavController()
    val context = LocalContext.current
    val navigationSettings =
        MasterNavigationSettings.generateMasterNavigationSettings(navController = navController, context = context)
    val selectInterestsViewModel: SelectInterestsViewModel = hiltViewModel()
    selectInterestsViewModel.navigationSettings = navigationSettings
    selectInterestsViewModel.showSkipButton = true
    selectInterestsViewModel.showLanguageButton = false

    AppCommonTheme3 {
        SelectInterestsContent(
            selectInterestsViewModel,
            selectInterestsViewModel,
            getTagsListForPreview()
        )
    }
}

/**
 * Shows or hides the progress indicator through Utility using the composition's Context. The call
 * repeats on every recomposition rather than only on change, so Utility can receive repeated show
 * or hide calls.
 */
@Composable
fun setupLoadingDialog(
    selectInterestsViewModel: IInterestsViewModel
) {
    val effectiveContext = LocalContext.current

    if (selectInterestsViewModel.showLoadingDialog) {
        Utility.showIndeterminateProgress(effectiveContext)
    } else {
        Utility.hideIndeterminateProgress(effectiveContext)
    }
}

/**
 * Wraps the screen in AppCommonTheme3 and a transparent Scaffold, so the Surface colour chosen in
 * SelectInterests shows through. The content colour comes from onboardingTemplate, not the
 * interests template.
 */
@Composable
fun SelectInterestsContent(
    viewModel: IInterestsViewModel,
    viewModelTagManager: ITagSelectedManager,
    tags: List<TagsGroupedByCategory>
) {
    AppCommonTheme3 {
        Scaffold(
            topBar = {},
            containerColor = Color.Transparent,
            contentColor = LocalThemeTemplate.current.onboardingTemplate.invoke().appBarContentColor
        ) {
            SelectInterestsScreen(
                viewModel,
                viewModelTagManager,
                tags = tags
            )
        }
    }
}

/**
 * A full-height column: header on top, the list taking the remaining height, then the optional
 * done and language rows pinned below. allowButtonLoweredOnScreen selects how tags are grouped
 * into list items.
 */
@Composable
fun ShowViewPortrait(
    viewModel: IInterestsViewModel,
    viewModelTagManager: ITagSelectedManager,
    tabs: List<TagsGroupedByCategory>,
    allowButtonLoweredOnScreen: Boolean = false,
    doneButtonColors: List<Color> = listOf(
        LocalThemeTemplate.current.genericsTemplate.invoke().primaryButton,
        LocalThemeTemplate.current.genericsTemplate.invoke().primaryButton
    )
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The title's weight(1f) takes the leftover width, which pushes the skip
                    // button to the end. For CUSTOM_LIST the title draws nothing and claims no
                    // weight, so the skip button sits at the row's start.
                    ShowHeaderInterests(
                        modifier = Modifier.weight(1f),
                        viewModel
                    )
                    ShowSkipButton(viewModel)
                }
                // A Spacer with only vertical padding of 10dp is 20dp tall: 10 above plus 10
                // below. The one further down with 20dp padding is 40dp tall.
                Spacer(modifier = Modifier.padding(vertical = 10.dp))
                ShowHeaderInstructions(viewModel)
            }
        }
        Spacer(modifier = Modifier.padding(vertical = 20.dp))
        // weight(1f) gives the list whatever height the header and bottom rows leave, so the list
        // scrolls within it while the done button stays on screen.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .padding(top = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                item {
                    ShowHeaderInstructionsListItem(viewModel)
                }
                // When true, the list has one item per category. Otherwise each category's
                // top-level tags are flattened into one item per tag. For example, two categories
                // with 3 and 2 top-level tags give 5 tag items, plus the header and footer, for 7
                // items.
                if (allowButtonLoweredOnScreen) {
                    items(tabs.size) { index ->
                        ShowCategoryTab(viewModel, tabs[index], viewModelTagManager)
                    }
                } else
                    tabs.forEach { category ->
                        val tags = category.topLevelTags
                        items(tags.size) { index ->
                            ShowTagRow(viewModel, tags[index], viewModelTagManager)
                        }

                    }
                item {
                    ShowFooterItem()
                }
            }
        }
        // Read on each recomposition, so the bottom row appears or disappears as showDoneButton
        // changes.
        if (viewModel.showDoneButton) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(0.dp)
                    .background(Color.Transparent),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.height(20.dp))
                ShowDoneButton(
                    viewModel = viewModel,
                    gradientColors = doneButtonColors
                )
            }
        }
        // Both entry points in this file set showLanguageButton to false before composing, so this
        // row shows only for callers that leave it true.
        if (viewModel.showLanguageButton) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                languageChange()
            }
        }
    }
}

/**
 * Hidden entirely when showSkipButton is false. The click passes the Context captured during
 * composition to onClickSkip.
 */
@Composable
fun ShowSkipButton(viewModel: IInterestsViewModel) {
    val effectiveContext = LocalContext.current
    if (viewModel.showSkipButton) {
        TextButton(
            onClick = { viewModel.onClickSkip(effectiveContext) },
        ) {
            Text(
                text = stringResource(R.string.select_interests_skip_button_text),
                color = viewModel.tagTheme!!.skipButtonTextColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.End
            )
        }
    }
}

@Composable
fun ShowHeaderInstructions(viewModel: IInterestsViewModel) {
    // CUSTOM_LIST selects the categories-specific instruction string; every other provider type
    // uses the general one.
    val headerText = if (viewModel.providerType == IIdentityTagsProvider.ProviderType.CUSTOM_LIST) {
        stringResource(R.string.select_interests_header_instructions_categories)
    } else {
        stringResource(R.string.select_interests_header_instructions)
    }

    Text(
        text = headerText,
        modifier = Modifier.fillMaxWidth(),
        color = viewModel.tagTheme!!.headerDescriptionTextColor,
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.bodyLarge
    )
}

@Composable
fun ShowHeaderInterests(
    modifier: Modifier = Modifier,
    viewModel: IInterestsViewModel
) {
    // For CUSTOM_LIST nothing is drawn, and the passed modifier, including its row weight, goes
    // unused.
    if (viewModel.providerType != IIdentityTagsProvider.ProviderType.CUSTOM_LIST) {
        val headerText = stringResource(R.string.select_interests_header_title)

        Text(
            text = headerText,
            textAlign = TextAlign.Start,
            modifier = modifier,
            color = viewModel.tagTheme!!.headerTitleTextColor,
            style = MaterialTheme.typography.titleLarge.copy(
                fontWeight = FontWeight.Bold
            )
        )
    }
}

@Composable
fun showCategoryTitle(viewModel: IInterestsViewModel, category: TagsGroupedByCategory) {
    if (viewModel.providerType != IIdentityTagsProvider.ProviderType.CUSTOM_LIST) {
        // A null tab or tab name yields an empty string, so a Text with no characters is still
        // emitted.
        val headerText = category.tab?.tabName ?: ""
        Text(
            text = headerText,
            modifier = Modifier.fillMaxWidth(),
            color = viewModel.tagTheme!!.tagGroupTitleTextColor,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.titleLarge
        )
    }
}

@Composable
fun showGroupingTitle(viewModel: IInterestsViewModel, tag: TagContainer) {
    // A null title leaves headerText empty, so an untitled group still draws a Text with 20dp
    // horizontal padding.
    var headerText = ""
    val title = tag.getTitle("")
    if (title != null) {
        headerText = title
    }

    Text(
        text = headerText,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        color = viewModel.tagTheme!!.tagGroupTitleTextColor,
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.titleLarge.copy(
            fontWeight = FontWeight.Bold
        )
    )
}

/**
 * Paints the theme's doneButtonGradientColors as a background clipped to doneButtonShape. The
 * button container is transparent so that gradient shows through, and the same shape is given to
 * the button's own surface.
 */
@Composable
fun ShowDoneButton(
    viewModel: IInterestsViewModel,
    gradientColors: List<Color>,
    textColor: Color = LocalContentColor.current
) {
    val effectiveContext = LocalContext.current
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Padding comes before background in the modifier chain, so the gradient is inset 10dp at
        // each side and 5dp at the bottom.
        TextButton(
            onClick = { viewModel.onClickDone(effectiveContext) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, end = 10.dp, bottom = 5.dp)
                .background(
                    brush = Brush.horizontalGradient(
                        colors = viewModel.tagTheme!!.doneButtonGradientColors
                    ),
                    shape = viewModel.tagTheme!!.doneButtonShape
                ),
            shape = viewModel.tagTheme!!.doneButtonShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = viewModel.tagTheme!!.doneButtonTextColor
            ),
        ) {
            Text(text = "")
        }
    }
}

/**
 * Fixed sample names for previews only.
 */
fun getCategoriesListForPreview(): List<CategoryListItem> {
    return listOf(
        CategoryListItem("Action Sports"),
        CategoryListItem("Animal Life"),
        CategoryListItem("Celebrity News"),
        CategoryListItem("Cooking"),
        CategoryListItem("Entertainment"),
        CategoryListItem("Fashion Lifestyle"),
        CategoryListItem("Food Wellness"),
        CategoryListItem("Cooking"),
        CategoryListItem("Funny"),
        CategoryListItem("Games"),
        CategoryListItem("Kid's Stuff"),
        CategoryListItem("Music")
    )
}

fun getStarsListForPreview(): List<StarListItem> {
    return listOf(
        StarListItem("Jordan Fields"),
        StarListItem("Morgan Lake"),
        StarListItem("Robin & Casey"),
        StarListItem("Backyard Skate"),
        StarListItem("Baking w/ Chix"),
        StarListItem("Taylor Brook"),
        StarListItem("Born Explore"),
        StarListItem("Sam Rivers"),
        StarListItem("Catalyst"),
        StarListItem("Celebrity Sweat"),
        StarListItem("Jamie Stone"),
        StarListItem("Complete")
    )
}

/**
 * Empty, so previews render no tag items.
 */
fun getTagsListForPreview(): List<TagsGroupedByCategory> {
    return emptyList()
}

/**
 * The preview tag list under the property name some screens read it by.
 */
@get:JvmName("tagsListForPreviewProperty")
val tagsListForPreview: List<TagsGroupedByCategory> get() = getTagsListForPreview()

/**
 * Stateless: the caller owns isSelected and must recompose with the new value. The callback
 * receives the value before the click, so tapping an unselected tag calls onSelectedChange(false),
 * and the caller inverts it to toggle.
 */
@Composable
fun buildTagButton(
    name: String,
    isSelected: Boolean,
    borderColorUnSelected: Color,
    backgroundColorUnSelected: Color,
    contentColorUnSelected: Color,
    borderColorSelected: Color,
    backgroundColorSelected: Color,
    contentColorSelected: Color,
    textColorUnSelected: Color = Color.Black,
    textColorSelected: Color = textColorUnSelected,
    shape: Shape = MaterialTheme.shapes.medium,
    columns: Int = 1,
    onSelectedChange: (Boolean) -> Unit = {}
) {
    // Width is 1/columns of the available width; columns = 3 gives each button a third. The 10dp
    // horizontal padding is applied inside that fraction.
    OutlinedButton(
        onClick = { onSelectedChange(isSelected) },
        modifier = Modifier
            .fillMaxWidth(1.0f / columns)
            .padding(horizontal = 10.dp),
        shape = shape,
        border = BorderStroke(
            width = 1.dp,
            color = when {
                // Border, container, content and text colours are each picked by isSelected in the
                // same way.
                isSelected -> borderColorSelected
                else -> borderColorUnSelected
            }
        ),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = when {
                isSelected -> backgroundColorSelected
                else -> backgroundColorUnSelected
            },
            contentColor = when {
                isSelected -> contentColorSelected
                else -> contentColorUnSelected
            }
        )
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Single-line label, ellipsized when too long. Because textColorSelected defaults to
            // textColorUnSelected, the text colour stays the same on selection unless a caller
            // passes one.
            androidx.compose.material3.Text(
                text = name,
                color = when {
                    isSelected -> textColorSelected
                    else -> textColorUnSelected
                },
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * The interests page body: the portrait layout of the header, the tag list and the done button.
 */
@Composable
private fun SelectInterestsScreen(
    viewModel: IInterestsViewModel,
    viewModelTagManager: ITagSelectedManager,
    tags: List<TagsGroupedByCategory>
) {
    // Relies on the defaults: allowButtonLoweredOnScreen is false, so the flattened per-tag path
    // is used, and the done colours are genericsTemplate's primaryButton twice.
    ShowViewPortrait(viewModel, viewModelTagManager, tags)
}

/**
 * The list's first item (see ShowViewPortraitItemContent).
 */
@Composable
private fun androidx.compose.foundation.lazy.LazyItemScope.ShowHeaderInstructionsListItem(viewModel: IInterestsViewModel) {
    // ShowViewPortraitItemContent returns a block with a LazyItemScope receiver; invoke(this) runs
    // it with this item's scope.
    ShowViewPortraitItemContent(viewModel).invoke(this)
}

/**
 * One category: its title and its top-level tags.
 */
@Composable
private fun ShowCategoryTab(
    viewModel: IInterestsViewModel,
    category: TagsGroupedByCategory,
    viewModelTagManager: ITagSelectedManager
) {
    // Builds the composable block and invokes it immediately within this composition.
    ShowViewPortraitCategoryContent(viewModel, category, viewModelTagManager).invoke()
}

/**
 * One top-level tag: its grouping title and its child tags.
 */
@Composable
private fun ShowTagRow(
    viewModel: IInterestsViewModel,
    tag: com.altazo.common.compose.datamodel.tag.TagContainer,
    viewModelTagManager: ITagSelectedManager
) {
    // Same pattern: the returned block is invoked at once for this tag.
    ShowViewPortraitGroupContent(viewModel, tag, viewModelTagManager).invoke()
}

/**
 * Space after the last tag, so the list can scroll its end clear of the done button.
 */
@Composable
private fun ShowFooterItem() {
    Spacer(modifier = Modifier.height(40.dp))
}
