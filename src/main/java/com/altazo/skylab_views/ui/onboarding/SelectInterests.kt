package com.altazo.skylab_views.ui.onboarding

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.altazo.common.compose.datamodel.tag.TagsGroupedByCategory
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.interests.IInterestsViewModel
import com.altazo.views.ui.onboarding.ITagSelectedManager
import com.altazo.views.ui.onboarding.SelectInterestsViewModel
import com.altazo.views.ui.onboarding.setupLoadingDialog
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * The onboarding interests page: the user picks interest tags, then continues ([onContinue], from
 * the done button) or skips ([onSkip]). The tags start from the logged-in user's audiences.
 */
@Composable
fun SelectInterests(
    navigationSettings: MasterNavigationSettings,
    onContinue: (Context) -> Unit,
    onSkip: (Context) -> Unit
) {
    val selectInterestsViewModel: SelectInterestsViewModel = hiltViewModel()
    // Reapplied on every recomposition, so the view model follows the current callbacks and theme.
    selectInterestsViewModel.navigationSettings = navigationSettings
    selectInterestsViewModel.onSkip = onSkip
    selectInterestsViewModel.onDone = onContinue
    selectInterestsViewModel.showLanguageButton = false
    val template = LocalThemeTemplate.current.onboardingInterestsTemplate()
    selectInterestsViewModel.tagTheme = template
    selectInterestsViewModel.showSkipButton = template.showSkipButton
    // Provider settings are written before the LaunchedEffect below loads the tags.
    selectInterestsViewModel.tagsProvider.ignoreHierarchy = template.ignoreHierarchy
    selectInterestsViewModel.tagsProvider.tagsIgnoreShowOnFlags = template.tagsIgnoreShowOnFlags
    selectInterestsViewModel.tagsProvider.setViewForShowing(template.viewForShowing)
    selectInterestsViewModel.tagsProvider.removeGroupTags = template.removeGroupTags

    // Tags load once per entry into composition.
    LaunchedEffect(key1 = Unit) {
        selectInterestsViewModel.getTags(
            selectInterestsViewModel.loggedInUserProvider?.loggedInUser?.audiences ?: listOf()
        )
    }

    BackHandler {
        navigationSettings.onBack()
    }
    setupLoadingDialog(selectInterestsViewModel)

    Surface(
        color = template.interestsSurfaceColor,
        contentColor = template.interestsContentColor
    ) {
        Scaffold(
            topBar = ComposableSingletonsSelectInterestsKt.lambda4,
            containerColor = Color.Transparent,
            contentColor = LocalThemeTemplate.current.onboardingTemplate().appBarContentColor
        ) { padding ->
            // The same view model serves as the screen view model and as the tag selection manager.
            SelectInterestsContentSurfaceLayout(
                selectInterestsViewModel,
                selectInterestsViewModel,
                selectInterestsViewModel.tags
            ).invoke(padding)
        }
    }
}

/**
 * The interests list: a header item, then either one flowing block per category
 * ([generateTagsByTabs]) or one row per top-level tag, then a bottom gap; the done button sits
 * under the list when the view model shows it.
 */
@Composable
fun ShowViewPortrait(
    viewModel: IInterestsViewModel,
    viewModelTagManager: ITagSelectedManager,
    tags: List<TagsGroupedByCategory>,
    generateTagsByTabs: Boolean,
    doneButtonColors: List<Color> = listOf(
        LocalThemeTemplate.current.genericsTemplate().primaryButton,
        LocalThemeTemplate.current.genericsTemplate().primaryButton
    )
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth().weight(1f).padding(horizontal = 10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            item { ShowViewPortraitItem(viewModel)(this) }
            if (generateTagsByTabs) {
                items(tags.size) { index -> ShowViewPortraitItemsContent(tags, viewModel, viewModelTagManager)(this, index) }
            } else {
                tags.forEach { category ->
                    val topLevelTags = category.topLevelTags
                    items(topLevelTags.size) { index -> TagItemContent(topLevelTags, viewModel, viewModelTagManager)(this, index) }
                }
            }
            item(content = ComposableSingletonsSelectInterestsKt.lambda5)
        }
        if (viewModel.showDoneButton) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 5.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextButton(
                    onClick = { viewModel.onClickDone(context) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(brush = Brush.horizontalGradient(colors = doneButtonColors), shape = RoundedCornerShape(50)),
                    colors = ButtonDefaults.textButtonColors(
                        containerColor = Color.Transparent,
                        contentColor = LocalThemeTemplate.current.genericsTemplate().textOnPrimary
                    ),
                    content = ComposableSingletonsSelectInterestsKt.lambda6
                )
            }
        }
    }
}
