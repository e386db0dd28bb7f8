/*
 * Abstract view model behind a category's action selection screen. refresh loads the app config
 * and the category for categoryId on the view model scope, copies its colours and text into
 * Compose state, and keeps only tasks whose period is valid. Per-task selection counts live in one
 * state map, keyed by task id: clicks, increments and decrements write it, and countForItem reads
 * it. Back handling pops earlier category ids and reloads; otherwise it resets the tasks
 * repository and leaves navigation to the caller. navigationSettings is lateinit and must be
 * assigned before isBottomSheet, forceExit or outerThanInnerNavigationSettings are used.
 */
package com.altazo.skylab_views.ui.action

import android.app.Application
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.skylab.analytics.AltazoManager
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyGridState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowBackButtonViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowTitleViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyGridState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowBackButton
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowTitle
import com.altazo.skylab_views.R
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.white_label.data_model.SkylabCategory
import com.altazo.white_label.data_model.SkylabCategoryTask
import com.altazo.white_label.isPeriodValid
import com.altazo.white_label.parseColor
import com.altazo.white_label.parseColorOrNull
import com.altazo.white_label.repository.ActionTasksRepository
import com.altazo.white_label.repository.SkylabActivityRepository
import com.altazo.white_label.repository.WhiteLabelRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Back button, refresh, loading dialog, title and grid state are delegated to default
 * implementations, so setLoading and similar calls resolve to those delegates.
 */
abstract class BaseActionSelectionViewModel constructor(
    open val loggedInUserProvider: ILoggedInUserProvider,
    open val whiteLabelRepository: WhiteLabelRepository,
    open val activityRepository: SkylabActivityRepository,
    open val actionTasksRepository: ActionTasksRepository,
    open val applicationRepository: ApplicationRepository,
    open val application: Application,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), IActionSelectionViewModel, IViewModelShowBackButton by DefaultShowBackButtonViewModel(true), IViewModelRefreshable by DefaultRefreshable(),
    IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(), IViewModelShowTitle by DefaultShowTitleViewModel(true), ILazyGridState by DefaultLazyGridState() {

    override lateinit var navigationSettings: MasterNavigationSettings

    var outerNavigationSettings: MasterNavigationSettings? = null

    /**
     * Outer settings win whenever they are set; otherwise this falls back to the inner
     * navigationSettings.
     */
    val outerThanInnerNavigationSettings: MasterNavigationSettings
        get() = outerNavigationSettings ?: navigationSettings

    /**
     * Taken from the saved state key "categoryId", with -1 when absent; it is mutable because
     * onBackClicked swaps in an earlier id before reloading.
     */
    override var categoryId: Long = savedStateHandle.get<Long>("categoryId") ?: -1L

    override var category by mutableStateOf(
        SkylabCategory()
    )

    override var backgroundColor: Color by mutableStateOf(parseColor("#cc205380", Color.Transparent))

    /**
     * A snapshot state list, so the clear and refill in refresh reach the UI.
     */
    override var items: MutableList<SkylabCategoryTask> = mutableStateListOf<SkylabCategoryTask>()

    override var backColor: Color by mutableStateOf(Color.Black)

    override var submitButtonColor: Color by mutableStateOf(Color.Black)

    override var submitButtonTextColor: Color by mutableStateOf(Color.White)

    override var titleColor: Color by mutableStateOf(Color.White)

    override var title: String by mutableStateOf("")

    override var subtitle: String by mutableStateOf("")

    override var subtitleTextColor: Color by mutableStateOf(Color.Black)

    override var itemBackgroundColor: Color by mutableStateOf(parseColor("#141414", Color.Black))

    override var itemCountCircleColor: Color by mutableStateOf(Color.White)

    override var itemCountTextColor: Color by mutableStateOf(Color.Black)

    override var itemIconTintColor: Color by mutableStateOf(Color.White)

    override var useItemIconTintColor: Boolean by mutableStateOf(true)

    override var itemLabelColor: Color by mutableStateOf(Color.White)

    /**
     * Absent keys count as zero; onCategoryTaskClicked removes a key rather than storing zero.
     */
    override val selectedTaskCounts: MutableMap<Long, Int> = mutableStateMapOf<Long, Int>()

    /**
     * A plain list, not observable, used as a stack by onBackClicked: the last id is the next
     * category to return to.
     */
    override val achievementIdHistory: MutableList<Long> = mutableListOf()

    override val scope: CoroutineScope
        get() = viewModelScope

    override val isBottomSheet: Boolean
        get() = navigationSettings.bottomSheetBack != null

    override fun refresh() {
        scope.launch {
            // The loading dialog stays up until the final setLoading(false) after the analytics
            // call.
            setLoading(true, application.getString(R.string.loading))
            val config = applicationRepository.getAppConfigResponse()
            useItemIconTintColor = config.actionDashboardIconColorShouldOverride
            category = whiteLabelRepository.getCategoryById(categoryId = categoryId)
            title = category.title ?: ""
            // If the overlay colour with alpha cannot be parsed, the background falls back to
            // fully transparent.
            backgroundColor = parseColorOrNull(category.getOverlayBgColorWithAlpha())  ?: Color.Transparent
            backColor = parseColor(category.icon_activity_circle_fg_color, Color.Black)
            submitButtonColor = parseColor(category.overlay_button_color, Color.Black)
            // Back, title, subtitle, submit text, icon tint and label colours all come from the
            // same category field, icon_activity_circle_fg_color.
            submitButtonTextColor = parseColor(category.icon_activity_circle_fg_color, Color.Black)
            titleColor = parseColor(category.icon_activity_circle_fg_color, Color.Black)
            subtitle = category.subtitle ?: ""
            subtitleTextColor = parseColor(category.icon_activity_circle_fg_color, Color.Black)
            itemCountCircleColor = parseColor(category.count_circle_color, Color.White)
            itemCountTextColor = parseColor(category.icon_web_modal_count_fg_color, Color.Black)
            itemIconTintColor = parseColor(category.icon_activity_circle_fg_color, Color.Black)
            itemLabelColor = parseColor(category.icon_activity_circle_fg_color, Color.Black)
            // Clearing first means a reload for a different categoryId replaces the list instead
            // of appending to it.
            items.clear()
            for (task in category.tasks) {
                // Tasks whose period is not valid are dropped and never shown.
                if (isPeriodValid(task.period)) {
                    items.add(task)
                }
            }
            AltazoManager.sendAnalytics("Usage",
                "Actions",
                title,
                "Loaded")
            setLoading(false)
        }
    }

    override fun onClickApply(context: Context) {
        // The label is the category's analytics title plus "_Apply" for a valid category, e.g.
        // "Sleep_Apply", and plain "Apply" otherwise.
        AppCommonApplication.addAnalytic(Analytic(Category.Usage, Section.Actions, action = Action.Clicked, labels = listOf(if (category.isValid()) "${category.getTitleForAnalytics()}_Apply" else "Apply")))
    }


    // Toggles the task between selected (count 1) and unselected
    override fun onCategoryTaskClicked(context: Context, task: SkylabCategoryTask) {
        // An id of -1 is ignored, so such tasks can never be selected.
        task.id.takeIf { it != -1L }?.let {
            // Absent or 0 becomes 1; any other count is removed, so a count of 3 drops straight to
            // unselected rather than to 2.
            selectedTaskCounts[it]?.let { count ->
                if (count == 0) {
                    selectedTaskCounts[it] = 1
                } else {
                    selectedTaskCounts.remove(it)
                }
            } ?: run {
                selectedTaskCounts[it] = 1
            }
        }
    }

    override fun countForItem(id: Long?): Int {
        // Null and -1 always give 0, matching the ids that the click and count methods ignore.
        if (id == null || id == -1L) return 0
        return selectedTaskCounts[id] ?: 0
    }


    override fun onBackClicked(isSystemBack: Boolean): Boolean {
        // Returning true marks the back press as handled here: with history [5, 9], categoryId
        // becomes 9, history becomes [5], and the screen reloads.
        if (achievementIdHistory.size > 0) {
            categoryId = achievementIdHistory.removeAt(achievementIdHistory.lastIndex)
            refresh()
            return true
        }

        // With no history left, false tells the caller to perform the real back navigation.
        actionTasksRepository.resetStatus()
        setLoading(false)
        return false
    }

    fun forceExit() {
        setLoading(false)
        // A bottom sheet closes through its own back callback; otherwise the regular onBack is
        // used.
        navigationSettings.bottomSheetBack?.let {
            it()
        } ?: run {
            navigationSettings.onBack()
        }
    }

    fun decrementTaskCount(id: Long?) {
        if (id == null || id == -1L) return
        // No lower bound is applied: an absent id becomes -1, and a count of 1 becomes a stored 0,
        // which a later click turns back into 1.
        selectedTaskCounts[id] = countForItem(id) - 1
    }

    fun incrementTaskCount(id: Long?) {
        if (id == null || id == -1L) return
        // An absent id starts from 0, so the first increment stores 1.
        selectedTaskCounts[id] = countForItem(id) + 1
    }
}
