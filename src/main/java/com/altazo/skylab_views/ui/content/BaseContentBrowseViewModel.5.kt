package com.altazo.skylab_views.ui.content

import androidx.lifecycle.ViewModel
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.ui.view.explore.interfaces.IViewModelUniversalExplore
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelGuestAccountable
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelSection
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelSortsFilterable
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelResumable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowBasicOptionsDialog
import com.altazo.sdk.Altazo
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.AchievementSearchResponse
import com.altazo.views.ui.card.IActivityEditable
import com.altazo.views.ui.filter.IFilterViewModel
import com.altazo.views.ui.search.ISearchAndSortFilterViewModel
import com.altazo.views.ui.utility.ISuppliesAdditionalAssets
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IDisplayVerticalListOfContentLists
import com.altazo.views.ui.view_model.interfaces.ISuppliesFilterConfigs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BaseContentBrowseViewModel : ViewModel(),
    IDisplayContent, ILazyListState, IDisplayVerticalListOfContentLists, ISearchAndSortFilterViewModel,
    IViewModelRefreshable, IViewModelShowBasicOptionsDialog, IViewModelShowAlertDialog, IViewModelScope,
    IViewModelSection, IViewModelUniversalExplore, IViewModelResumable, IViewModelGuestAccountable, ICustomContentCheck,
    ISuppliesAdditionalAssets, ISuppliesFilterConfigs, IActivityEditable, IFilterViewModel, IViewModelSortsFilterable {

    /**
     * Empty by default; subclasses override it to load extra data for the browse screen.
     */
    open suspend fun getAdditionalInformation() {
    }

    private suspend fun getBadgeFileList(badgeFileUrl: String?): List<HardcodedCategoryResponse> {
        // A null or blank URL skips the read entirely and yields no badge categories.
        if (badgeFileUrl.isNullOrBlank()) return emptyList()

        // The file read runs on the IO dispatcher so callers on the main thread are not blocked
        // while the content is fetched.
        val badgeFileContents = withContext(Dispatchers.IO) { readBadgeFileContent(badgeFileUrl) }

        LogCat.i("BadgeFileContents", badgeFileContents)

        // Any JSON parse failure, or a response without items, gives an empty list instead of
        // throwing, so a malformed badge file leaves the section empty.
        val achievementFiles = runCatching { Altazo.getInstance().gson.fromJson(badgeFileContents, AchievementSearchResponse::class.java) }.getOrNull()?.items ?: return emptyList()
        // Each entry becomes one badge category, keeping the order of the items in the parsed
        // response.
        return achievementFiles.mapIndexed { index, achievementResponse ->
            HardcodedCategoryResponse(
                // A rank type of the form "prefix||Name" uses only the part after the separator
                title = if (achievementResponse.rankType.isNullOrBlank()) "" else achievementResponse.rankType.split("||").let { if (it.size == 2) it[1] else achievementResponse.rankType }.replace("_", " "),
                categoryIds = achievementResponse.achievementId,
                contentTypes = listOf(Constants.LIST_CONTENT_TYPE_BADGE),
                isHandlingAchievementsContent = true,
                tempId = 100 + index
            )
        }
    }
}
