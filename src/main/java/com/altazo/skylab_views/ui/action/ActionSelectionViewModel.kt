/*
 * Tracks which action tasks a user picks within a category and opens whatever each picked task
 * links to. The first tap on a task without a parent makes it the root, whose max_completions
 * becomes the category limit. Taps on sub-tasks add or remove selections and check them against
 * that limit and the sub-task's own limit. The counts, the chosen hashkeys and the parent task
 * live in actionTasksRepository, so other screens can read them. Opening a link goes through
 * kindLinkTo, which dispatches on the linkto string. Selfie and photo-verify requests are built
 * with createRequestTaskTypeObj, whose listener reports back to this view model.
 */
package com.altazo.skylab_views.ui.action

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.datamodel.skylab.analytics.AltazoManager
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.protoc.SettingsProtocImpl
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.utility.share.CreateShareIntent
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.help.IntentHelp
import com.altazo.skylab_views.R
import com.altazo.views.DeepLinkConverter
import com.altazo.views.utility.navigation.DefaultNavigateToAlertDialogParameters
import com.altazo.white_label.data_model.LinkToData
import com.altazo.white_label.data_model.SkylabCategoryTask
import com.altazo.white_label.navigation.BrowseChannelDestinationParameters
import com.altazo.white_label.navigation.BrowseGroupsDestinationParameters
import com.altazo.white_label.navigation.BrowseTrainingDestinationParameters
import com.altazo.white_label.repository.ActionTasksRepository
import com.altazo.white_label.repository.SkylabActivityRepository
import com.altazo.white_label.repository.SkylabActivityRepository.RequestTaskTypeObject
import com.altazo.white_label.repository.WhiteLabelRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Passes every injected dependency to BaseActionSelectionViewModel. The fields below hold the
 * selection state of this instance, while counts shared across screens sit in
 * actionTasksRepository.
 */
class ActionSelectionViewModel @Inject constructor(override val loggedInUserProvider: ILoggedInUserProvider,
                                                   override val whiteLabelRepository: WhiteLabelRepository,
                                                   override val activityRepository: SkylabActivityRepository,
                                                   override val actionTasksRepository: ActionTasksRepository,
                                                   override val applicationRepository: ApplicationRepository,
                                                   override val application: Application,
                                                   savedStateHandle: SavedStateHandle) : BaseActionSelectionViewModel(loggedInUserProvider, whiteLabelRepository, activityRepository,actionTasksRepository, applicationRepository, application, savedStateHandle) {

    /**
     * Set when a task that is not a sub-task is clicked; its hashkey is the key into
     * actionTasksRepository.rootTaskListCounts.
     */
    var rootTask: SkylabCategoryTask? = null
    /**
     * Comes from rootTask.max_completions; 0 means the category has no limit of its own.
     */
    var categoryLimit = 0
    /**
     * Running total of selections counted against the limit, copied into
     * actionTasksRepository.summaryCount after each change; -1 when neither the repository nor the
     * task has a count.
     */
    var summaryCompletions = 0
    /**
     * Set together with hashKeyTag by the first tap that tags a task, and cleared by refresh or
     * when the last selection under the root is undone.
     */
    var onClickTag: Boolean = false
    /**
     * The task that onClickApply and toNextActionList act on.
     */
    var taskSelected: SkylabCategoryTask? = null
    var hashKeyTag = ""

    init {
        refresh()
    }

    /**
     * Clears the tap-tracking state before the base refresh, so a reload (for example from
     * onLinkTo) starts with nothing tagged or selected.
     */
    override fun refresh() {
        hashKeyTag = ""
        onClickTag = false
        taskSelected = null
        super.refresh()
    }

    /**
     * After the base handling, shows the selfie data of the selected task with the current
     * parentTask. If isOpenLinkto is true, it then opens the task's link, or, when there is no
     * link but photo_verify is nonzero, requests the task type, just as toNextActionList does.
     */
    override fun onClickApply(context: Context) {
        super.onClickApply(context)
        taskSelected?.run {
            val parentTask = actionTasksRepository.parentTask
            activityRepository.showDataTaskTypeSelfie(
                createRequestTaskTypeObj(this.id),
                parentTask,
                category,
                this, Section.Actions
            )
            if (this.isOpenLinkto == true) {
                val taskLinkTo = this.linkto
                val taskLinkToValue = taskLinkTo?.value
                val taskLinkToData = this.linkto_data
                val taskLinkToUrl = this.linkto_url
                if (taskLinkToValue != null) {
                    kindLinkTo(context, taskLinkToValue, taskLinkToData, taskLinkToUrl, this.hashkey, this.linkto_headers)
                } else if (this.photo_verify != 0) {
                    getTaskTypeSelfie(this.id)
                }
            }
        }
    }

    override fun onCategoryTaskClicked(context: Context, task: SkylabCategoryTask) {
        // Tasks whose linkto_url contains the youtube_url resource skip all counting and tagging
        // and open straight away.
        if (task.linkto_url.toString().contains(context.getString(R.string.youtube_url))) {
            taskSelected = task
            toNextActionList(context)
            return
        }
        if(task.isSubTask()) {
            var maxCompletions: Int
            var nameTask = rootTask?.title?:""
            // The repository count takes priority; a negative value falls back to this task's own
            // completions count, or -1 if it has none.
            summaryCompletions = actionTasksRepository.summaryCount
            if (summaryCompletions < 0) {
                summaryCompletions = task.completions?.count?:-1
            }
            // When both limits are set, the smaller one applies and names the error. Example:
            // categoryLimit 5 and max_completions 3 give 3 with the task's title; categoryLimit 2
            // and max 3 give 2 with the root title. When the two are equal, the root title is
            // used.
            if (categoryLimit != 0 && task.max_completions != 0) {
                maxCompletions =
                    if (categoryLimit > task.max_completions) task.max_completions else categoryLimit
                nameTask = if (categoryLimit > task.max_completions) {
                    task.title?:""
                } else {
                    rootTask?.title?:""
                }
            } else if (categoryLimit == 0 && task.max_completions != 0) {
                maxCompletions = task.max_completions
                nameTask = task.title?:""
            } else if (categoryLimit != 0 && task.max_completions == 0) {
                maxCompletions = categoryLimit
                nameTask = rootTask?.title?:""
            } else {
                maxCompletions = Int.MAX_VALUE // no limits on the leaf node
            }
            // A sub-task already in clickedSubtasks means this tap removes a selection, so its
            // count is always decremented. The summary drops by one only when a limit applies, the
            // cancellation time (epoch seconds) has not passed and the summary is not already
            // above the maximum. It never goes below zero.
            if (actionTasksRepository.clickedSubtasks.containsKey(task.id)) {
                if (!(categoryLimit == 0 && task.completions?.count?:0 < maxCompletions) &&
                    task.completions?.cancellation?:0 >= System.currentTimeMillis() / 1000 &&
                    !(summaryCompletions > maxCompletions &&
                        task.completions?.cancellation?:0 >= System.currentTimeMillis() / 1000)
                ) {
                    decrementTaskCount(task.id)
                    if (summaryCompletions > 0) {
                        summaryCompletions--
                        actionTasksRepository.summaryCount = summaryCompletions
                    }
                } else {
                    decrementTaskCount(task.id)
                }
                // Only tasks that are not photo-verified are kept in selectedTaskCounts, so they
                // leave it on removal.
                if(task.photo_verify == 0) {
                    selectedTaskCounts.remove(task.id)
                }
            } else {
                // A new selection. When the limit applies and the cancellation time has not
                // passed, a full summary stops it. Example: maxCompletions 3 and
                // summaryCompletions 3 show the error and return before anything is counted.
                // Otherwise the count and the summary both go up.
                if (!(categoryLimit == 0 && task.completions?.count?:0 < maxCompletions) &&
                    task.completions?.cancellation?:0 >= System.currentTimeMillis() / 1000
                ) {
                    if (summaryCompletions >= maxCompletions &&
                        task.completions?.cancellation?:0 >= System.currentTimeMillis() / 1000
                    ) {
                        showErrorDialog(application.getString(R.string.reached_limit_for_tracking,nameTask))
                        return
                    }
                    AltazoManager.sendAnalytics("Usage", "Actions", "${this.title}_${task.title}", "Applied")
                    incrementTaskCount(task.id)
                    summaryCompletions++
                    actionTasksRepository.summaryCount = summaryCompletions
                } else {
                    AltazoManager.sendAnalytics("Usage", "Actions", "${this.title}_${task.title}", "Applied")
                    incrementTaskCount(task.id)
                }
                // Checked after the increment: if the root's own completions count is above the
                // maximum, the error is shown and the increment made above stays.
                if (categoryLimit != 0 && rootTask?.completions?.count?:0 > maxCompletions) {
                    showErrorDialog(application.getString(R.string.reached_limit_for_tracking,nameTask))
                    return
                }
            }
            if(rootTask != null) {
                // A new selection of a task that is not photo-verified adds one to the root's list
                // count; a removal is handled further down.
                val quantityItems: Int = actionTasksRepository.rootTaskListCounts[rootTask?.hashkey]?:0
                if (task.photo_verify == 0 && !actionTasksRepository.clickedSubtasks.containsKey(task.id)) {
                    rootTask?.hashkey?.let {
                        actionTasksRepository.rootTaskListCounts[it] = quantityItems + 1
                    }
                }
            }
            if(task.photo_verify == 0)
                selectedTaskCounts[task.id] = countForItem(task.id)
        }
        else{
            // A task that is not a sub-task becomes the root. The first root click seeds
            // actionTasksRepository.summaryCount from the root's completions when the repository
            // holds -1, and later root clicks reuse the stored value.
            rootTask = task
            categoryLimit = rootTask?.max_completions?:0
            if (actionTasksRepository.summaryCount > -1) {
                summaryCompletions = actionTasksRepository.summaryCount
            } else {
                summaryCompletions = rootTask?.completions?.count?:-1
                actionTasksRepository.summaryCount = summaryCompletions
            }
            rootTask?.hashkey?.let {
                actionTasksRepository.rootTaskListCounts[it] = countForItem(task.id)
            }
        }
        // Chooses among four cases. The first tap with no tag tags this task and opens its link or
        // photo check. A repeat tap on the tagged task reopens it only for photo-verify tasks. A
        // tap on another linked task only records its hashkey. Any other tap opens photo-verify
        // tasks or records the hashkey.
        if (hashKeyTag.isEmpty() && !onClickTag) {
            hashKeyTag = task.hashkey?:""
            onClickTag = true
            task.isOpenLinkto = true
            taskSelected = task
            if (task.linkto != null || (task.linkto == null && task.photo_verify > 0)) {
                if (rootTask != null) {
                    // parentTask is set only when the tapped task differs from the root, so a root
                    // tap leaves the current parent alone.
                    if (rootTask?.hashkey != task.hashkey) {
                        actionTasksRepository.parentTask = rootTask
                    }
                }
                toNextActionList(context)
            } else if (task.linkto == null && task.photo_verify == 0) {
                if (!actionTasksRepository.taskList.contains(task.hashkey)) {
                    task.hashkey?.let { actionTasksRepository.taskList.add(it) }
                }
                if (rootTask != null) {
                    if (rootTask?.hashkey != task.hashkey) {
                        actionTasksRepository.parentTask = rootTask
                    }
                }
            }
        } else if (hashKeyTag.isNotEmpty() && onClickTag && hashKeyTag == task.hashkey) {
            taskSelected = task
            // Link opening is recomputed on a repeat tap: a linked task that is not photo-verified
            // is only recorded here, not opened.
            task.isOpenLinkto = (task.linkto != null)
            if (task.photo_verify > 0) {
                task.isOpenLinkto = true
                toNextActionList(context)
            } else {
                if (!actionTasksRepository.taskList.contains(task.hashkey)) {
                    task.hashkey?.let { actionTasksRepository.taskList.add(it) }
                }
                if (rootTask != null) {
                    if (rootTask?.hashkey != task.hashkey) {
                        actionTasksRepository.parentTask = rootTask
                    }
                }
            }
        } else if (hashKeyTag.isNotEmpty() && onClickTag && hashKeyTag != task.hashkey && task.linkto != null) {
            taskSelected = task
            if (task.linkto != null) {
                if (!actionTasksRepository.clickedSubtasks.containsKey(task.id)) {
                    task.hashkey?.let { actionTasksRepository.taskList.add(it) }
                }
                task.isOpenLinkto = false
            } else {
                task.isOpenLinkto = true
                onClickApply(context)
            }
        } else {
            // A photo-verify task opens and returns early, so it skips the clickedSubtasks toggle
            // below.
            taskSelected = task
            if (task.photo_verify > 0) {
                task.isOpenLinkto = true
                toNextActionList(context)
                return
            }
            if (rootTask != null) {
                if (rootTask?.hashkey != task.hashkey) {
                    actionTasksRepository.parentTask = rootTask
                }
            }
            if (!actionTasksRepository.taskList.contains(task.hashkey)) {
                task.hashkey?.let { actionTasksRepository.taskList.add(it) }
            }
        }
        // Toggles clickedSubtasks. A second tap on an unlinked task undoes the first: it lowers
        // the root's list count, drops the hashkey from taskList, clears parentTask and removes
        // the entry. Example: a root count of 1 drops to 0, and if countForItem is 0 the tag is
        // cleared so the next tap counts as a first tap again.
        if (actionTasksRepository.clickedSubtasks.containsKey(task.id) && task.linkto == null) {
            val quantityItems = if(rootTask != null && rootTask?.hashkey?.isNotEmpty() == true){
                actionTasksRepository.rootTaskListCounts[rootTask?.hashkey]
            }else null
            if (quantityItems != null) {
                rootTask?.hashkey?.let { actionTasksRepository.rootTaskListCounts[it] = quantityItems - 1 }
            }
            actionTasksRepository.taskList.remove(task.hashkey)
            if (rootTask != null) {
                if (rootTask?.hashkey != task.hashkey) {
                    actionTasksRepository.parentTask = null
                }
            }
            actionTasksRepository.clickedSubtasks.remove(task.id)
            if (countForItem(task.id) == 0 && (quantityItems == null || quantityItems == 1)){
                hashKeyTag = ""
                onClickTag = false
            }
        } else {
            // Records id to hashkey, so the next tap on this task is treated as a removal.
            task.hashkey?.let { actionTasksRepository.clickedSubtasks.put(task.id, it) }
        }

    }

    /**
     * Opens the selected task's link only when isOpenLinkto is true; otherwise the tap leaves
     * navigation untouched.
     */
    private fun toNextActionList(context:Context):Unit{
        taskSelected?.run {
            if(this.isOpenLinkto == true){
                val taskLinkTo = this.linkto
                val taskLinkToValue = taskLinkTo?.value
                val taskLinkToData = this.linkto_data
                val taskLinkToUrl = this.linkto_url
                if(taskLinkToValue != null){
                    kindLinkTo(context,taskLinkToValue, taskLinkToData, taskLinkToUrl, this.hashkey, this.linkto_headers)
                }else if(this.photo_verify != 0){
                    getTaskTypeSelfie(this.id)
                }
            }
        }
    }

    /**
     * Negative ids are ignored; the request runs in the view model's scope.
     */
    private fun getTaskTypeSelfie(task_id: Long) {
        if (task_id >= 0) {
           scope.launch {
                activityRepository.requestTaskType(
                    createRequestTaskTypeObj(task_id),
                    Section.Actions
                )
            }
        }
    }

    /**
     * The listener sends loading, error and coming-soon callbacks to this view model's own dialogs
     * and loading state.
     */
    private fun createRequestTaskTypeObj(task_id: Long): RequestTaskTypeObject {
        return RequestTaskTypeObject(task_id, outerThanInnerNavigationSettings, scope, object :
            RequestTaskTypeObject.Listener {
            override fun showComingSoon() {
                this@ActionSelectionViewModel.showComingSoon()
            }

            override fun setLoading(isLoading: Boolean, text: String) {
                this@ActionSelectionViewModel.setLoading(isLoading, text)
            }

            override fun showErrorDialog(message: String) {
                this@ActionSelectionViewModel.showErrorDialog(message)
            }

            // On success, the shared task state and the achievement history are reset before the
            // screen exits, so the next visit starts empty.
            override fun onSuccess() {
                actionTasksRepository.resetStatus()
                achievementIdHistory.clear()
                forceExit()
            }
        })
    }

    /**
     * Drills into a nested action category: it pushes the current categoryId onto
     * achievementIdHistory, then refresh reloads for the new id.
     */
    private fun onLinkTo(task_id: Long, hashKey: String?) {
        achievementIdHistory.add(categoryId)
        categoryId = task_id
        refresh()
    }

    /**
     * Runs in a coroutine because some branches suspend, such as reading the settings store or
     * resolving a deep link.
     */
    private fun kindLinkTo(context: Context, linkTo: String, linkToData: LinkToData?, urlTo:String?, hashKey:String?, linkto_headers: Map<String, String>?) {
        scope.launch {
            when (linkTo) {
                "external_url" -> {
                    // Blank or null URLs do nothing; external and internal URLs both open in the
                    // internal browser.
                    if(!urlTo.isNullOrBlank()) navigationSettings.toInternalBrowser(scope,urlTo,false)
                }

                "internal_url" -> {
                    if(!urlTo.isNullOrBlank()) navigationSettings.toInternalBrowser(scope,urlTo,false)
                }

                "action" -> {
                    // The value of linkto_data is the id of the nested category to open; without
                    // it an error dialog is shown.
                    val hashKeyData = linkToData?.value
                    if(hashKeyData != null)
                        onLinkTo(hashKeyData, hashKey)
                    else
                        showErrorDialog(application.getString(R.string.invalid_data_please_try_again_or_support),)
                }

                "groups" -> {
                    navigationSettings.toDestination(BrowseGroupsDestinationParameters(contentType = "GROUP", userId = loggedInUserProvider.loggedInUser.id))
                }

                "channels" -> {
                    navigationSettings.toDestination(BrowseChannelDestinationParameters(contentType = "channel", userId = loggedInUserProvider.loggedInUser.id))
                }

                "notification_center" -> {
                    outerThanInnerNavigationSettings.toNotificationList(loggedInUserProvider.loggedInUser.id)
                }

                "training" -> {
                    navigationSettings.toDestination(BrowseTrainingDestinationParameters("training", loggedInUserProvider.loggedInUser.id, true))
                }

                "profile" -> {
                    outerThanInnerNavigationSettings.toProfile(loggedInUserProvider.loggedInUser.id)
                }

                "set-interests" -> showComingSoon()
                "next_available_lesson" -> showComingSoon()
                "change-ecosystem" -> showComingSoon()
                "tags" -> showComingSoon()
                "chat" -> showComingSoon()
                "contacts" -> showComingSoon()
                "coming" -> showComingSoon()
                "task_type", "photo_verify" -> {
                    // When the selected task carries linkto_data, its value is the id sent to the
                    // task-type request, and a photo_verify of 0 leaves the request unmade.
                    if (this@ActionSelectionViewModel.taskSelected?.linkto_data != null ) {
                        linkToData?.run {
                            this.value?.let { getTaskTypeSelfie(it) }
                        }
                        return@launch
                    }else if (this@ActionSelectionViewModel.taskSelected?.photo_verify == 0) {
                        return@launch
                    }else{
                        linkToData?.run {
                            this.value?.let { getTaskTypeSelfie(it) }
                        }
                        return@launch
                    }
                }

                "share_the_app" -> {
                    // Reads the first value emitted by the settings DataStore to get the share
                    // URL, and waits for it.
                    val appSettings = SettingsProtocImpl.getSettingsDataStore(application).data.first()
                    val shareIntent = CreateShareIntent(appSettings.shareUrl)
                    context.startActivity(shareIntent)
                }
                "email_support" -> {
                    // The support address and subject come from the white-label configuration.
                    val parser = whiteLabelRepository.getWhiteLabelParser()
                    IntentHelp.openEmailWithAddress(
                        context, parser.supportEmail, parser.supportEmailSubject,
                        application.getString(R.string.send_mail)
                    )
                }
                // other linkTo
                else -> {
                    // Any link kind not listed above is handled as a deep link.
                    deepLink(linkTo)
                }
            }
        }
    }

    /**
     * Navigation happens only when the converter returns a string; toDeepLink still gets the
     * deepLinkUrl given, not the converted string.
     */
    private suspend fun deepLink(deepLinkUrl: String) {

        DeepLinkConverter.convertDeepLink(deepLinkUrl, application)?.run {
            Uri.parse(this)?.run { outerThanInnerNavigationSettings.toDeepLink(scope,deepLinkUrl) }
        }
    }

    /**
     * Clears the loading state first so the dialog is not shown over a spinner; a null message
     * appears as empty text.
     */
    private fun showErrorDialog(message: String?) {
        setLoading(false)
        navigationSettings.toAlertDialog(
            DefaultNavigateToAlertDialogParameters(
                application.getString(R.string.unexpected_error_occurred),
                true,
                message ?: "",
                true,
                false,
                application.getString(R.string.ok)
            )
        )
    }

    /**
     * Used for link kinds with no screen yet and by the task-type request listener.
     */
    private fun showComingSoon() {
        setLoading(false)
        navigationSettings.toAlertDialog(
            DefaultNavigateToAlertDialogParameters(
                application.getString(R.string.toast_coming_soon),
                true,
                application.getString(R.string.this_feature_is_coming_soon),
                false,
                false,
                application.getString(R.string.ok)
            )
        )
    }
}
