/*
 * Turns white-label settings into Compose state for a dashboard of action buttons, and turns a
 * tapped button into navigation, dialogs, a browser, an email, a share sheet or a task flow.
 * refresh() copies the settings into observable fields. When scrolling is off, it also builds a
 * fixed row layout in dashboardDispositionsList and caps the button count. onClickAction switches
 * on the button's linkto value inside viewModelScope. Task-type buttons go through
 * getTaskTypeSelfie, which either opens the photo-verify flow or requests the task type. Both
 * paths use a request object whose listener sends loading, error and success callbacks back to
 * this instance. navigationSettings must be assigned before any click or dialog helper runs.
 */
package com.altazo.skylab_views.ui.widget

import android.app.Application
import android.content.Context
import android.net.Uri
import android.text.TextUtils

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.protoc.SettingsProtocImpl
import com.altazo.app_common.utility.share.CreateShareIntent
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyGridState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyGridState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.common.help.IntentHelp
import com.altazo.sdk.helpers.LogCat
import com.altazo.skylab_views.R
import com.altazo.views.DeepLinkConverter
import com.altazo.views.utility.navigation.DefaultNavigateToAlertDialogParameters
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.white_label.ON
import com.altazo.white_label.OFF
import com.altazo.white_label.parseColor
import com.altazo.white_label.parseColorOrNull
import com.altazo.white_label.parseDimension
import com.altazo.white_label.parseInt
import com.altazo.white_label.parseOnOff
import com.altazo.white_label.data_model.ActionsDashboardButtons
import com.altazo.white_label.data_model.DashboardRowDispose
import com.altazo.white_label.data_model.GetTasksResponse
import com.altazo.white_label.data_model.LinkToData
import com.altazo.white_label.data_model.SkylabCategory
import com.altazo.white_label.data_model.SkylabCategoryTask
import com.altazo.white_label.navigation.ActionSelectionDestination
import com.altazo.white_label.navigation.BrowseChannelDestinationParameters
import com.altazo.white_label.navigation.BrowseGroupsDestinationParameters
import com.altazo.white_label.navigation.BrowseTrainingDestinationParameters
import com.altazo.white_label.repository.ActionTasksRepository
import com.altazo.white_label.repository.SkylabActivityRepository
import com.altazo.white_label.repository.WhiteLabelRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Default objects, created once per instance, supply the refreshable, loading-dialog and lazy-grid
 * members through delegation, so subclasses only provide the constructor dependencies.
 */
abstract class BaseActionsDashboardWidgetViewModel(
    open val loggedInUserProvider: ILoggedInUserProvider,
    open val whiteLabelRepository: WhiteLabelRepository,
    open val activityRepository: SkylabActivityRepository,
    open val actionTasksRepository: ActionTasksRepository,
    open val application: Application,
) : ViewModel(),
    IActionsDashboardWidgetViewModel,
    IViewModelRefreshable by DefaultRefreshable(),
    IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(),
    ILazyGridState by DefaultLazyGridState()
{
    /**
     * viewModelScope cancels the coroutines started by onClickAction and launchRequestTaskType
     * when the view model is cleared. The same scope is passed to navigation and task requests.
     */
    override val scope: CoroutineScope get() = viewModelScope

    /**
     * Every click branch, dialog helper and task request reads this property. Reading it before
     * the owner assigns it throws UninitializedPropertyAccessException.
     */
    override lateinit var navigationSettings: MasterNavigationSettings

    override var itemWidth: Dp by mutableStateOf(100.dp)
    /**
     * This is a plain list, not snapshot state, so refresh's clear/addAll does not notify Compose
     * by itself. Only the state fields assigned in the same refresh trigger recomposition.
     */
    override val items: MutableList<ActionsDashboardButtons> = mutableListOf()
    override var buttonsAlignment: Alignment by mutableStateOf(Alignment.BottomCenter)
    override var backgroundImageUrl: String by mutableStateOf("")
    override var dashboardButtonRowPadding: Dp by mutableStateOf(5.dp)
    override var dashboardHeight: Dp by mutableStateOf(250.dp)
    override var itemImageBorderColor: Color by mutableStateOf(Color.Red)
    override var itemImageBorderEnabled: Boolean by mutableStateOf(false)
    override var itemImageBorderWidth: Dp by mutableStateOf(2.dp)
    override var itemTextColor: Color by mutableStateOf(Color.White)
    override var itemImageTintColor: Color? by mutableStateOf(null)
    override var canScroll: Boolean by mutableStateOf(true)
    override var itemRowCount: Int by mutableStateOf(2)
    /**
     * refresh sets -1 in scrolling mode and a positive button count for each fixed layout.
     */
    override var itemLimit: Int by mutableStateOf(-1)
    override var itemClipShape: Shape by mutableStateOf( CircleShape)
    override var imageSize: Dp by mutableStateOf(30.dp)
    /**
     * Only the width changes with the button shape in refresh; the height keeps its initial value.
     */
    override var imageBackgroundHeight: Dp by mutableStateOf(DEFAULT_IMAGE_BACKGROUND_SIZE)
    override var imageBackgroundWidth: Dp by mutableStateOf(DEFAULT_IMAGE_BACKGROUND_SIZE)
    /**
     * This is a snapshot list, so the UI sees its clear and add calls. It is rebuilt only when
     * scrolling is off; in scrolling mode refresh leaves it as an earlier call left it.
     */
    override var dashboardDispositionsList: MutableList<DashboardRowDispose> = mutableStateListOf()
    /**
     * Holds the task chosen by the latest getTaskTypeSelfie run, or the synthetic fallback task
     * when no match was found.
     */
    private var taskTypeResponse: SkylabCategoryTask? by mutableStateOf(null)

    /**
     * Settings are read on the calling thread. canScroll must be assigned before the layout branch
     * below, because that branch decides whether the fixed layout or the level count sets
     * itemRowCount and itemLimit.
     */
    override fun refresh() {
        val whiteLabelSettings = whiteLabelRepository.getWhiteLabelSettings()
        val wlItems = whiteLabelSettings.wl_items
        items.clear()
        items.addAll(wlItems?.actions_dashboard_buttons ?: emptyList())
        // The background URL is kept only when isEnabled is exactly true; false or a missing
        // setting yields an empty string.
        backgroundImageUrl = if (wlItems?.actions_action_dashboard_background?.isEnabled == true) {
            wlItems.actions_action_dashboard_background?.asset_path ?: ""
        } else {
            ""
        }

        dashboardButtonRowPadding = wlItems?.actions_action_dashboard_button_row_padding?.value.parseDimension(5.dp)
        // The field starts at 250.dp, but refresh passes 150.dp to parseDimension, so the value
        // after refresh can differ from the initial one.
        dashboardHeight = wlItems?.actions_action_dashboard_heights?.value.parseDimension(150.dp)
        // The tint is left null when the setting is absent, and may also be null if
        // parseColorOrNull rejects the value.
        itemImageTintColor = wlItems?.actions_action_dashboard_button_mobile_icon_color?.value?.let { parseColorOrNull(it) }
        itemImageBorderColor = wlItems?.actions_action_dashboard_button_mobile_ring_color?.value.parseColor(Color.Transparent)
        itemImageBorderEnabled = wlItems?.actions_action_dashboard_button_mobile_ring_enabled?.value.parseOnOff(OFF)
        itemImageBorderWidth = wlItems?.actions_action_dashboard_button_mobile_ring_width?.value.parseDimension(0.dp)
        itemTextColor = wlItems?.actions_action_dashboard_button_mobile_text_color?.value.parseColor(Color.White)
        canScroll = wlItems?.actions_action_dashboard_button_scrolling_enabled?.value.parseOnOff(ON)
        // Only the exact lowercase strings "top" and "bottom" match. An absent value becomes
        // "middle", and that or any other string gives Alignment.Center.
        buttonsAlignment = when (wlItems?.actions_action_dashboard_button_alignment?.value ?: "middle") {
            "top" -> Alignment.TopCenter
            "bottom" -> Alignment.BottomCenter
            else -> Alignment.Center
        }
        // Each branch also sets imageBackgroundWidth, so switching shapes on a later refresh does
        // not keep an old width. An absent value is treated as "CIRCLE".
        itemClipShape = when (wlItems?.actions_action_dashboard_button_shape?.value ?: "CIRCLE") {
            "SQUARE" -> {
                imageBackgroundWidth = DEFAULT_IMAGE_BACKGROUND_SIZE
                RoundedCornerShape(10.dp)
            }
            "PILL" -> {
                // A pill is 66% wider than it is tall. For example, a 40.dp default gives 40 +
                // 26.4 = 66.4.dp of width, while the height stays at 40.dp.
                imageBackgroundWidth = DEFAULT_IMAGE_BACKGROUND_SIZE + DEFAULT_IMAGE_BACKGROUND_SIZE * 0.66f
                CircleShape
            }
            else -> {
                imageBackgroundWidth = DEFAULT_IMAGE_BACKGROUND_SIZE
                CircleShape
            }
        }

        // Fixed layouts are used only when scrolling is disabled. In every named layout, the
        // number of rows added equals itemRowCount and the row button counts add up to itemLimit,
        // e.g. "7_buttons_2_levels_text_around" adds rows of 3 and 4 for a limit of 7.
        if (!canScroll) {
            dashboardDispositionsList.clear()
            // A missing layout value falls back to the four-buttons-in-one-row layout.
            when (wlItems?.actions_action_dashboard_layout?.value ?: "4_buttons_1_level") {
                "1_button_center" -> {
                    itemRowCount = 1
                    itemLimit = 1
                    dashboardDispositionsList.add(DashboardRowDispose(1, Arrangement.Center, false))
                }
                "1_button_right" -> {
                    itemRowCount = 1
                    itemLimit = 1
                    dashboardDispositionsList.add(DashboardRowDispose(1, Arrangement.End, false))
                }

                "2_buttons_1_level" -> {
                    itemRowCount = 1
                    itemLimit = 2
                    dashboardDispositionsList.add(DashboardRowDispose(2, Arrangement.SpaceBetween, false))
                }

                "3_buttons_1_level" -> {
                    itemRowCount = 1
                    itemLimit = 3
                    dashboardDispositionsList.add(DashboardRowDispose(3, Arrangement.SpaceBetween, false))
                }
                "3_button_2_levels_stretch" -> {
                    itemRowCount = 2
                    itemLimit = 3
                    dashboardDispositionsList.add(DashboardRowDispose(1, Arrangement.Center, true))
                    dashboardDispositionsList.add(DashboardRowDispose(2, Arrangement.SpaceAround, false))
                }
                "3_buttons_2_levels" -> {
                    itemRowCount = 2
                    itemLimit = 3
                    dashboardDispositionsList.add(DashboardRowDispose(1, Arrangement.Center, true))
                    dashboardDispositionsList.add(DashboardRowDispose(2, Arrangement.Center, false))
                }

                "5_buttons_3_levels_button_align_justify_text_around" -> {
                    itemRowCount = 3
                    itemLimit = 5

                    dashboardDispositionsList.add(DashboardRowDispose(2, Arrangement.SpaceBetween, true))
                    dashboardDispositionsList.add(DashboardRowDispose(2, Arrangement.SpaceBetween, false))
                    // This is the only row built with the five-argument form. It gives the third
                    // row of this three-level layout its single button.
                    dashboardDispositionsList.add(DashboardRowDispose(1, Arrangement.SpaceBetween, false, true, 4))
                }

                "5_buttons_2_levels_button_align_justify_text_around" -> {
                    itemRowCount = 2
                    itemLimit = 5

                    dashboardDispositionsList.add(DashboardRowDispose(2, Arrangement.SpaceBetween, true))
                    dashboardDispositionsList.add(DashboardRowDispose(3, Arrangement.SpaceBetween, false))
                }

                "6_buttons_2_levels_text_around" -> {
                    itemRowCount = 2
                    itemLimit = 6

                    dashboardDispositionsList.add(DashboardRowDispose(3, Arrangement.SpaceBetween, true))
                    dashboardDispositionsList.add(DashboardRowDispose(3, Arrangement.SpaceBetween, false))
                }

                "7_buttons_2_levels_text_around" -> {
                    itemRowCount = 2
                    itemLimit = 7

                    dashboardDispositionsList.add(DashboardRowDispose(3, Arrangement.Center, true))
                    dashboardDispositionsList.add(DashboardRowDispose(4, Arrangement.Center, false))
                }

                "8_buttons_2_levels_text_around" -> {
                    itemRowCount = 2
                    itemLimit = 8

                    dashboardDispositionsList.add(DashboardRowDispose(4, Arrangement.SpaceBetween, true))
                    dashboardDispositionsList.add(DashboardRowDispose(4, Arrangement.SpaceBetween, false))
                }

                "6_buttons_2_levels_text_bottom" -> {
                    itemRowCount = 2
                    itemLimit = 6

                    dashboardDispositionsList.add(DashboardRowDispose(3, Arrangement.SpaceBetween, false))
                    dashboardDispositionsList.add(DashboardRowDispose(3, Arrangement.SpaceBetween, false))
                }

                "8_buttons_2_levels_text_bottom" -> {
                    itemRowCount = 2
                    itemLimit = 8

                    dashboardDispositionsList.add(DashboardRowDispose(4, Arrangement.SpaceBetween, false))
                    dashboardDispositionsList.add(DashboardRowDispose(4, Arrangement.SpaceBetween, false))
                }

                "5_buttons_2_levels_button_align_center_text_bottom" -> {
                    itemRowCount = 2
                    itemLimit = 5

                    dashboardDispositionsList.add(DashboardRowDispose(2, Arrangement.Center, false))
                    dashboardDispositionsList.add(DashboardRowDispose(3, Arrangement.Center, false))
                }

                "5_buttons_2_levels_button_align_center_text_around" -> {
                    itemRowCount = 2
                    itemLimit = 5

                    dashboardDispositionsList.add(DashboardRowDispose(2, Arrangement.Center, true))
                    dashboardDispositionsList.add(DashboardRowDispose(3, Arrangement.Center, false))
                }

                "4_buttons_1_level",
                "4_buttons_3_levels" -> {
                    itemRowCount = 1
                    itemLimit = 4
                    dashboardDispositionsList.add(DashboardRowDispose(4, Arrangement.SpaceAround, false))
                }

                else -> {
                    itemRowCount = 1
                    itemLimit = 4
                }
            }
            // This return skips the level-count assignment below, so fixed layouts keep their own
            // row count and limit.
            return
        }

        // In scrolling mode the row count comes from the level-count setting, and itemLimit is set
        // back to -1.
        itemRowCount = wlItems?.actions_action_dashboard_button_level_count?.value.parseInt(1)
        itemLimit = -1
    }

    /**
     * The work runs in a coroutine so that deepLink and the DataStore read can suspend. A button
     * with no linkto value uses "", which matches no case and goes to deepLink.
     */
    override fun onClickAction(context: Context, item: ActionsDashboardButtons) {
        scope.launch {
            val linktoStr = item.linkto?.value ?: ""
            val linkToData = item.linkto_data
            val linktoUrl = item.linkto_url

            when (linktoStr) {
                "task_type",
                "photo_verify" -> {
                    // If linkto_data is missing, this branch does nothing. If linkto_data has no
                    // value, an error dialog is shown. Otherwise the value serves as both the task
                    // id and the linked id.
                    if (linkToData != null) {
                        linkToData.value?.let {
                            getTaskTypeSelfie(GetTasksResponse.Empty(), linkToData, it)
                        } ?: showErrorDialog(application.getString(R.string.could_not_parse_linktodata_value_to_id))
                    }
                }

                "action" -> {
                    // A missing id becomes -1L before the lookup. Navigation happens only if the
                    // repository returns a category that reports itself valid; otherwise the
                    // unknown-error dialog opens.
                    val categoryId = linkToData?.value ?: -1L
                    val category = whiteLabelRepository.getCategoryById(categoryId = categoryId)
                    if (category.isValid()) {
                        navigationSettings.toDestination(
                            ActionSelectionDestination(
                                categoryId,
                                true,
                            ),
                        )
                    } else {
                        showUnknownError()
                    }
                    return@launch
                }

                "/leaderboard/" -> {
                    // These keys, and several further down, all open the same coming-soon dialog
                    // instead of navigating.
                    showComingSoon()
                    return@launch
                }
                "coming" -> {
                    showComingSoon()
                    return@launch
                }
                "set-interests" -> {
                    showComingSoon()
                    return@launch
                }
                "challenges" -> {
                    showComingSoon()
                    return@launch
                }
                "next_available_lesson" -> {
                    showComingSoon()
                    return@launch
                }
                "tags" -> {
                    showComingSoon()
                    return@launch
                }
                "groups" -> {
                    // Groups, training and channels each pass a fixed type string, the logged-in
                    // user's id and true to their browse destination.
                    navigationSettings.toDestination(
                        BrowseGroupsDestinationParameters(
                            "GROUP", loggedInUserProvider.getLoggedInUser().id, true
                        ),
                    )
                }
                "training" -> {
                    navigationSettings.toDestination(
                        BrowseTrainingDestinationParameters(
                            "training", loggedInUserProvider.getLoggedInUser().id, true
                        ),
                    )
                }
                "channels" -> {
                    navigationSettings.toDestination(
                        BrowseChannelDestinationParameters(
                            "channel",
                            loggedInUserProvider.getLoggedInUser().id,
                            true,
                        ),
                    )
                }
                "tournaments" -> {
                    showComingSoon()
                    return@launch
                }
                "notification_center" -> {
                    navigationSettings.toNotificationList(loggedInUserProvider.getLoggedInUser().id)
                }
                "profile" -> {
                    navigationSettings.toProfile(loggedInUserProvider.getLoggedInUser().id)
                }
                "external_url" -> {
                    // The external and internal URL cases differ only in the boolean passed to
                    // toInternalBrowser. A null or blank URL does nothing.
                    if (!linktoUrl.isNullOrBlank()) {
                        navigationSettings.toInternalBrowser(
                            scope,
                            linktoUrl, false
                        )
                    }
                }
                "internal_url" -> {
                    if (!linktoUrl.isNullOrBlank()) {
                        navigationSettings.toInternalBrowser(
                            scope,
                            linktoUrl, true
                        )
                    }
                }
                "chat" -> {
                    showComingSoon()
                    return@launch
                }
                "contacts" -> {
                    showComingSoon()
                    return@launch
                }
                "change-ecosystem" -> {
                    showComingSoon()
                    return@launch
                }
                "email_support" -> {
                    // The support address and subject come from the white-label parser, and the
                    // chooser title comes from the app's string resources.
                    val multiUserManagement = whiteLabelRepository.getWhiteLabelParser()
                    IntentHelp.openEmailWithAddress(
                        context,
                        multiUserManagement.supportEmail,
                        multiUserManagement.supportEmailSubject,
                        application.getString(R.string.send_mail)
                    )
                    return@launch
                }
                "share_the_app" -> {
                    // This suspends until the settings DataStore emits its first value, then
                    // shares the stored share URL through the given context.
                    val url = (SettingsProtocImpl.getSettingsDataStore(application).data.first()).shareUrl
                    val share = CreateShareIntent(url)
                    context.startActivity(share)
                    return@launch
                }
                else -> {
                    // Any other value, including the empty fallback, is treated as a deep link.
                    deepLink(linktoStr)
                }
            }
        }
    }

    /**
     * The request is built inside the coroutine, so it captures navigationSettings and scope when
     * the coroutine runs. The returned Job is not kept by any caller here.
     */
    private fun launchRequestTaskType(task_id: Long) = scope.launch {
        val request = createRequestTaskTypeObj(task_id)

        activityRepository.requestTaskType(request, Section.Actions)
    }

    /**
     * Loading is shown first. Every early return clears it, except the missing-title path, which
     * starts a task-type request and relies on that request's listener to clear it.
     */
    fun getTaskTypeSelfie(getTasksResponse: GetTasksResponse?, linkToData: LinkToData?, task_id: Long) {
        setLoading(true, application.getString(R.string.loading))
        // This returns only when linkToData is missing and task_id is also negative; a missing
        // linkToData alone is caught a few lines below.
        if (linkToData == null && task_id < 0) {
            setLoading(false)
            return
        }

        // Null categories stop the flow. Whether the GetTasksResponse.Empty() passed by
        // onClickAction reaches the search depends on what its categories hold.
        val masterCategoryResponse = getTasksResponse?.categories ?: run {
            setLoading(false)
            return
        }
        if (linkToData == null) {
            setLoading(false)
            return
        }
        // Without a title there is nothing to match, so the task type is requested directly by id.
        val title = linkToData.title ?: run {
            launchRequestTaskType(task_id)
            return
        }

        // The title is read as group/list/task. For example, "A/B/C" gives group A, list B and
        // task C, while "A/B" leaves the task title empty, which skips the search below.
        val values = title.split("/")
        val group = if (values.size > 0) values[0] else ""
        val listTitle = if (values.size > 1) values[1] else ""
        val taskTitle = if (values.size > 2) values[2] else ""
        // The search matches on the id stored in linkToData, not on task_id. onClickAction passes
        // the same value for both.
        val linkedTaskId = linkToData.value ?: -1L
        LogCat.e(">>>", taskTitle)

        taskTypeResponse = null
        var lCategory = SkylabCategory()
        // -1 survives when the search is skipped, and because it is not 0 it leads to the
        // photo-verify flow below.
        var photoVerify = -1

        if (!TextUtils.isEmpty(group) && !TextUtils.isEmpty(listTitle) && !TextUtils.isEmpty(taskTitle)) {
            for (category in masterCategoryResponse) {
                val tasks = category.tasks
                // A category is searched only if both its group and its title match and it has at
                // least one task.
                if (group == category.group && listTitle == category.title && tasks != null && tasks.size > 0) {
                    var j = 0
                    while (j < tasks.size) {
                        // This is assigned for every task visited, so after the loops photoVerify
                        // holds the matched task's value, or the value of the last task examined
                        // in a matching category when no task matched.
                        photoVerify = tasks[j].photo_verify
                        // A task matches only when its non-null title equals the third path
                        // segment and its id equals the linked id.
                        if (tasks[j].title != null && tasks[j].title == taskTitle && linkedTaskId == tasks[j].id) {
                            taskTypeResponse = tasks[j].copy()
                            lCategory = category
                            // This only exits the inner loop. j stays below tasks.size, which
                            // the check below uses to stop the outer loop.
                            break
                        }
                        j++
                    }

                    // Stop searching once a matching task has been found
                    if (j < tasks.size) {
                        break
                    }
                }
            }
        }
        // Without a match, a synthetic active task with the linked id and photo_verify = 1 is
        // used. This property is cleared before each search, so a task found earlier is not kept.
        if (taskTypeResponse == null) {
            taskTypeResponse = SkylabCategoryTask(active = true, id = linkedTaskId, photo_verify = 1)
        }


        LogCat.e(">>>", photoVerify.toString())
        LogCat.e(">>>>", task_id.toString())

        // A photo-verify value other than 0, including the -1 default, opens the selfie flow.
        // lCategory is still an empty SkylabCategory when nothing matched, and the fallback above
        // has set taskTypeResponse, so it is non-null here.
        if (photoVerify != 0) {
            setLoading(false)
            val lParent = actionTasksRepository.parentTask
            val request = createRequestTaskTypeObj(task_id)
            activityRepository.showDataTaskTypeSelfie(request, lParent, lCategory, taskTypeResponse!!, Section.Actions)
        } else {
            launchRequestTaskType(task_id)
        }
    }

    /**
     * Navigation happens only when the converter returns a non-null string. The original link
     * string, not the converted one, is passed to toDeepLink.
     */
    suspend fun deepLink(deepLinkUrl: String) {
        val convertedDeepLink = DeepLinkConverter.convertDeepLink(deepLinkUrl, application)
        if (convertedDeepLink?.let { Uri.parse(it) } != null) {
            navigationSettings.toDeepLink(scope, deepLinkUrl)
        }
    }

    /**
     * The second flag is false for this dialog and true for both error dialogs below.
     */
    fun showComingSoon() {
        navigationSettings.toAlertDialog(
            DefaultNavigateToAlertDialogParameters(
                application.getString(R.string.toast_coming_soon),
                true,
                application.getString(R.string.this_feature_is_coming_soon),
                false,
                confirmText = application.getString(R.string.ok)
            )
        )
    }

    /**
     * Unlike showErrorDialog, this does not clear the loading indicator.
     */
    fun showUnknownError() {
        navigationSettings.toAlertDialog(
            DefaultNavigateToAlertDialogParameters(
                application.getString(R.string.error),
                true,
                application.getString(R.string.error_unknown_server_msg),
                true,
                confirmText = application.getString(R.string.ok)
            )
        )
    }

    /**
     * Loading is cleared first, so a task request that fails through its listener also removes the
     * spinner.
     */
    fun showErrorDialog(message: String) {
        setLoading(false)
        navigationSettings.toAlertDialog(
            DefaultNavigateToAlertDialogParameters(
                application.getString(R.string.unexpected_error_occurred),
                true,
                message,
                true,
                confirmText = application.getString(R.string.ok)
            )
        )
    }

    /**
     * The listener sends the repository's coming-soon, loading and error callbacks to this view
     * model. On success it resets the action tasks repository's status.
     */
    private fun createRequestTaskTypeObj(task_id: Long): SkylabActivityRepository.RequestTaskTypeObject = SkylabActivityRepository.RequestTaskTypeObject(
        task_id = task_id,
        navigationSettings = navigationSettings,
        scope = scope,
        listener = object : SkylabActivityRepository.RequestTaskTypeObject.Listener {
            override fun showComingSoon() = this@BaseActionsDashboardWidgetViewModel.showComingSoon()
            override fun setLoading(isLoading: Boolean, text: String) = this@BaseActionsDashboardWidgetViewModel.setLoading(isLoading, text)
            override fun showErrorDialog(message: String) = this@BaseActionsDashboardWidgetViewModel.showErrorDialog(message)
            override fun onSuccess() {
                actionTasksRepository.resetStatus()
            }
        },
    )
}
