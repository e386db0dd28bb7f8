/*
 * Draws a screen for browsing categories and choosing which to select or join, all driven by one
 * ICategorySelectAndJoinViewModel. CategorySelectAndJoin puts the content in a Scaffold with its
 * own animated top bar, while CategorySelectAndJoinComposer hands the same navigation icon, title
 * and done button to an outside AppBarComposer. Both draw CategorySelectAndJoinContent, which
 * shows a search bar, a heading while at the root, and a paged list. The view model holds the
 * shared state: visibility flags, the list state, the collected paging items and each category's
 * selected and joined status. CategoryList writes lazyPagingItems before the LazyColumn builds its
 * rows, and each row reads them back by index.
 */
package com.altazo.views.ui.category

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import com.altazo.common.compose.ui.appbar.composer.interfaces.setRightActions
import com.altazo.common.compose.ui.appbar.composer.interfaces.setLeftActions
import com.altazo.common.compose.ui.appbar.composer.interfaces.setTitle
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems

import com.altazo.app_common.datamodel.category.Category
import com.altazo.common.compose.ui.appbar.BackNavigationIcon
import com.altazo.common.compose.ui.appbar.TopAppBarTextButton3
import com.altazo.common.compose.ui.appbar.TopAppBarTitleText3
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.view.onboarding.OnboardingBackgroundForScaffolds
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowBackButton
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.R
import com.altazo.views.ui.main.MainFullScreenImageBackground
import com.altazo.views.ui.main.MainTopAppBar
import com.altazo.views.ui.search.ISearchViewModel
import com.altazo.views.ui.search.SearchBarAndFilter
import com.altazo.views.ui.template.LocalUiTemplate
import com.altazo.views.ui.themed.ThemedOutlineButton

/**
 * Previews the screen over the full-screen image background, using the content built by
 * categorySelectAndJoinPreviewContent.
 */
@Preview
@Composable
fun PreviewCategorySelectAndJoin() {
	val context = LocalContext.current
	// Hands the theme a lambda that returns the preview context's resources, and does so before
	// anything themed is drawn.
	IThemeTemplate.setResources { context.resources }
	MainFullScreenImageBackground(
		content = categorySelectAndJoinPreviewContent()
	)
}

@Composable
fun CategorySelectAndJoin(
	modifier: Modifier = Modifier,
	viewModel: ICategorySelectAndJoinViewModel,
) {
	// Supplies the Scaffold's background and text colors. The screen-specific template is read
	// separately by the composables that need it.
	val theme = LocalThemeTemplate.current.genericsTemplate()
	OnboardingBackgroundForScaffolds {
		Scaffold(
			topBar = {
				AppBar(viewModel = viewModel)
			},
			containerColor = theme.defaultBackground,
			contentColor = theme.text,
			content = { paddingValues ->
				CategorySelectAndJoinContent(
					modifier = modifier.padding(paddingValues),
					viewModel = viewModel,
				)
			}
		)
	}
}

@Composable
fun CategorySelectAndJoinComposer(
	modifier: Modifier = Modifier,
	viewModel: ICategorySelectAndJoinViewModel,
	composer: AppBarComposer?,
) {
	// Keyed on Unit, this runs once each time the composable enters composition, so the composer's
	// slots are not set again on recomposition. Each slot lambda reads the view model's flags
	// itself, so visibility still follows state. With a null composer nothing is set and only the
	// content shows.
	LaunchedEffect(Unit) {
		composer?.setLeftActions { NavigationIcon(viewModel = viewModel) }
		composer?.setTitle { Title(viewModel = viewModel) }
		composer?.setRightActions { RightActions(viewModel = viewModel) }
	}
	CategorySelectAndJoinContent(
		modifier = Modifier.fillMaxSize(),
		viewModel = viewModel,
	)
}

// region Main Top App Bar

@Composable
internal fun AppBar(
	modifier: Modifier = Modifier,
	viewModel: ICategorySelectAndJoinViewModel,
) {
	// The whole bar animates in and out with showAppBar, independently of the per-slot flags
	// checked inside it.
	AnimatedVisibility(visible = viewModel.showAppBar) {
		MainTopAppBar(
			modifier = modifier,
			navigationIcon = {
				NavigationIcon(viewModel = viewModel)
			},
			title = { Title(viewModel = viewModel) },
			actions = { RightActions(viewModel = viewModel) },
		)
	}
}

@Composable
internal fun NavigationIcon(
	viewModel: ICategorySelectAndJoinViewModel,
) {
	AnimatedVisibility(visible = viewModel.showBackButton) {
		// The view model must also implement IViewModelShowBackButton, because the cast only runs
		// when the icon is clicked.
		BackNavigationIcon { (viewModel as IViewModelShowBackButton).onBackClicked() }
	}
}

@Composable
internal fun Title(viewModel: ICategorySelectAndJoinViewModel) {
	AnimatedVisibility(visible = viewModel.showTitle) {
		TopAppBarTitleText3(title = viewModel.title)
	}
}

@Composable
internal fun RightActions(
	viewModel: ICategorySelectAndJoinViewModel,
) {
	// Takes the done button's colors, shape and text style from the screen's own theme template.
	val viewTheme = LocalThemeTemplate.current.categorySelectAndJoinTemplate()
	AnimatedVisibility(visible = viewModel.showDoneButton) {
		TopAppBarTextButton3(
			text = stringResource(R.string.category_select_and_join_done_button),
			containerColor = viewTheme.doneButtonContainerColor,
			contentColor = viewTheme.doneButtonTextColor,
			shape = viewTheme.doneButtonShape,
			textStyle = viewTheme.doneButtonTextStyle,
		) {
			// Leaves the handling of done entirely to the view model.
			viewModel.onDoneClicked()
		}
	}
}

// endregion

// region Composable Content

@Composable
fun CategorySelectAndJoinContent(
	modifier: Modifier = Modifier,
	viewModel: ICategorySelectAndJoinViewModel,
) {
	val context = LocalContext.current
	// The enabled argument is false, so this handler does not intercept system back, and the
	// lambda does not run while it stays disabled.
	BackHandler(false) { viewModel.onBackClicked(true) }
	val viewTheme = LocalThemeTemplate.current.categorySelectAndJoinTemplate()
	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.spacedBy(5.dp),
		horizontalAlignment = Alignment.Start,
	) {
		// The search bar needs the same view model as an ISearchViewModel, so it must implement
		// that interface too.
		SearchBarAndFilter(
			modifier = Modifier,
			viewModel = viewModel as ISearchViewModel,
		)
		// The title and subtitle show only while the view model reports being at the root, and
		// they animate away when it is not.
		AnimatedVisibility(visible = viewModel.isAtRoot()) {
			Column(
				modifier = Modifier
					.fillMaxWidth()
					.padding(
						start = 10.dp,
						top = 5.dp,
						end = 10.dp,
						bottom = 10.dp,
					),
				verticalArrangement = Arrangement.spacedBy(10.dp),
				horizontalAlignment = Alignment.Start,
			) {
				Text(
					text = stringResource(R.string.category_select_and_join_root_title),
					style = viewTheme.rootTitleTextStyle,
				)
				Text(
					text = stringResource(R.string.category_select_and_join_root_subtitle),
					style = viewTheme.rootSubtitleTextStyle,
				)
			}
		}
		// weight(1f) gives the list the height left over after the search bar and the optional
		// heading, so the list scrolls inside that space.
		CategoryList(
			modifier = Modifier
				.fillMaxWidth()
				.weight(1f),
			viewModel = viewModel,
		)
	}
	// The loading and alert dialogs are added after the column, outside its layout, and are drawn
	// for every state of the content.
	viewModel.DefaultLoadingDialogImpl(context)
	viewModel.DefaultAlertDialogImpl(context)
}

@Composable
fun CategoryList(
	modifier: Modifier = Modifier,
	viewModel: ICategorySelectAndJoinViewModel,
) {
	// Wraps the list in the view model's pull-to-refresh box, which needs the view model to
	// implement IViewModelRefreshable.
	viewModel.DefaultPullRefreshBox(modifier, viewModel as IViewModelRefreshable) {
		// Nothing, not even an empty list, is drawn until the first load has finished.
		if (!viewModel.hasBeenLoadedOnce) return@DefaultPullRefreshBox
		// remember keeps the same state object across recompositions, so storing it on the view
		// model each pass still leaves it with the scroll position the LazyColumn uses.
		viewModel.lazyListState = rememberLazyListState()
		if (viewModel.itemPagerInitialized) {
			LogCat.w("CategorySelectAndJoin", "collectAsLazyPagingItems called")
			// This must run before the LazyColumn content is built, because the row lambdas index
			// viewModel.lazyPagingItems.
			viewModel.lazyPagingItems = viewModel.categories.collectAsLazyPagingItems()
		}
		LazyColumn(
			modifier = Modifier.fillMaxSize(),
			state = viewModel.lazyListState,
			verticalArrangement = Arrangement.spacedBy(5.dp),
			horizontalAlignment = Alignment.Start,
		) {
			// Before the pager exists the list stays empty, so rows never read paging items that
			// were never collected.
			if (!viewModel.itemPagerInitialized) return@LazyColumn

			// Adds one row for each index from 0 to lazyPagingItemCount minus 1. For a count of 3,
			// indexes 0, 1 and 2 go to the row factory.
			if (viewModel.lazyPagingItemCount > 0) {
				items(
					count = viewModel.lazyPagingItemCount,
					itemContent = categorySelectAndJoinListItem(viewModel)
				)
			}
			// Called inside the list scope after the rows, so anything it adds to the list comes
			// below them.
			viewModel.defaultLoadStateListener()
		}
	}
}

@Composable
fun CategoryItem(
	modifier: Modifier = Modifier,
	viewModel: ICategorySelectAndJoinViewModel,
	item: Category,
	isSelected: Boolean,
	isJoined: Boolean,
) {
	// viewTheme holds the text styles and button colors, while uiTemplate supplies the image
	// composable.
	val viewTheme = LocalThemeTemplate.current.categorySelectAndJoinTemplate()
	val uiTemplate = LocalUiTemplate.current.categoryUiTemplate()
	Row(
		modifier = Modifier.clickable {
			viewModel.onCategoryClicked(item)
		}.then(modifier),
		horizontalArrangement = Arrangement.spacedBy(5.dp),
		verticalAlignment = Alignment.CenterVertically,
	) {
		uiTemplate.categoryImage(
			Modifier.size(40.dp),
			item,
		)
		// weight(1f) lets the name and parent name take the width left between the 40 dp image and
		// the trailing part.
		Column(
			modifier = Modifier.weight(1f),
			verticalArrangement = Arrangement.spacedBy(5.dp),
			horizontalAlignment = Alignment.Start,
		) {
			Text(
				text = item.name,
				style = viewTheme.itemNameTextStyle,
			)
			Text(
				text = item.parentName,
				style = viewTheme.itemParentNameTextStyle,
			)
		}
		// Keyed on the subcategory count, so a change in count cross-fades between the buttons and
		// the chevron.
		Crossfade(
			targetState = item.subCategoryCount,
			label = "Sub category count",
		) { subCategoryCount ->
			when (subCategoryCount) {
				// Only a category with zero subcategories gets the select and join buttons. Any
				// other count shows a chevron, and the row's click still goes to
				// onCategoryClicked.
				0 -> {

					Row(
						modifier = Modifier,
						horizontalArrangement = Arrangement.spacedBy(5.dp),
						verticalAlignment = Alignment.CenterVertically,
					) {
						// The label and the checked or unchecked color set both follow isSelected.
						// A click reports the item to onCategorySelected.
						ThemedOutlineButton(
							text = if (isSelected) {
								stringResource(R.string.category_select_and_join_selected_button)
							} else {
								stringResource(R.string.category_select_and_join_unselected_button)
							},
							textStyle = MaterialTheme.typography.titleSmall,
							isSelected = isSelected,
							selectedContainerColor = viewTheme.selectedCheckedContainerColor,
							selectedContentColor = viewTheme.selectedCheckedContentColor,
							selectedBorderColor = viewTheme.selectedCheckedBorderColor,
							containerColor = viewTheme.selectedUncheckedContainerColor,
							contentColor = viewTheme.selectedUncheckedContentColor,
							borderColor = viewTheme.selectedUncheckedBorderColor,
							shape = viewTheme.selectedButtonShape,
						) {
							viewModel.onCategorySelected(item)
						}
						// The join button appears only when the category has a linked album, so a
						// leaf without one shows just the select button.
						if (item.hasLinkedAlbum()) {
							ThemedOutlineButton(
								text = if (isJoined) {
									stringResource(R.string.category_select_and_join_joined_button)
								} else {
									stringResource(R.string.category_select_and_join_unjoined_button)
								},
								textStyle = MaterialTheme.typography.titleSmall,
								isSelected = isJoined,
								selectedContainerColor = viewTheme.joinCheckedContainerColor,
								selectedContentColor = viewTheme.joinCheckedContentColor,
								selectedBorderColor = viewTheme.joinCheckedBorderColor,
								containerColor = viewTheme.joinUncheckedContainerColor,
								contentColor = viewTheme.joinUncheckedContentColor,
								borderColor = viewTheme.joinUncheckedBorderColor,
								shape = viewTheme.joinButtonShape,
							) {
								// Join is reported per category. The isJoined value shown here
								// comes from viewModel.isCategoryJoined in the row factory.
								viewModel.onCategoryJoin(item)
							}
						}
					}
				}

				else -> Icon(
					painter = rememberVectorPainter(image = Icons.Default.ChevronRight),
					contentDescription = ""
				)
			}
		}
	}
}

// endregion

/**
 * Content of the preview: the placeholder-backed screen in the app theme.
 */
internal fun categorySelectAndJoinPreviewContent(): @Composable BoxScope.() -> Unit = lambda2

/**
 * One row of the category list: the category at the given index with its selected and joined
 * state. A page not loaded yet draws nothing.
 */
internal fun categorySelectAndJoinListItem(
	viewModel: ICategorySelectAndJoinViewModel
): @Composable LazyItemScope.(Int) -> Unit = { index ->
	viewModel.lazyPagingItems[index]?.let { category ->
		CategoryItem(
			modifier = Modifier
				.fillMaxWidth()
				.padding(horizontal = 15.dp, vertical = 5.dp),
			viewModel = viewModel,
			item = category,
			isSelected = viewModel.isCategorySelected(category),
			isJoined = viewModel.isCategoryJoined(category),
		)
	}
}
