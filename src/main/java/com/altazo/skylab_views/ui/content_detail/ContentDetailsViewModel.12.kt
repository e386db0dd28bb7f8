package com.altazo.skylab_views.ui.content_detail

import android.app.Application
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import com.altazo.app_common.datamodel.user.User
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.sdk.helpers.LogCat
import com.altazo.skylab_views.R
import com.altazo.views.DeepLinkConverter
import com.altazo.views.utility.navigation.DefaultNavigateToAlertDialogParameters
import com.altazo.white_label.data_model.ActionsModel
import com.altazo.white_label.data_model.GetTasksResponse
import com.altazo.white_label.data_model.LinkToData
import com.altazo.white_label.data_model.SkylabCategory
import com.altazo.white_label.data_model.SkylabCategoryTask
import com.altazo.white_label.repository.ActionTasksRepository
import com.altazo.white_label.repository.SkylabActivityRepository
import kotlinx.coroutines.launch

class ContentDetailsViewModel(
    private val application: Application,
    val actionTasksRepository: ActionTasksRepository?,
    val skylabActivityRepository: SkylabActivityRepository?
) : ViewModel(), IContentDetailsViewModel, IViewModelRefreshable, IViewModelShowLoadingDialog, IViewModelSetGetResults,
    IViewModelShowAlertDialog {

    private var section: Section? = null

    companion object {
        val TAG: String = ContentDetailsViewModel::class.java.simpleName
    }

    override fun onSocialActionClick(context: Context, item: ActionsModel) {
        scope.launch {
            socialActionClick(item, this@ContentDetailsViewModel, context)
        }
    }

    internal fun showComingSoon() {
        navigationSettings.toAlertDialog(
                DefaultNavigateToAlertDialogParameters(
                        title = stringResourceProvider.getString(com.altazo.views.R.string.toast_coming_soon),
                        isError = true,
                        message = stringResourceProvider.getString(com.altazo.views.R.string.this_feature_is_coming_soon),
                        hasCrashed = false,
                        positiveText =stringResourceProvider.getString(com.altazo.views.R.string.ok)))
    }

    internal fun showUnknownError() {
        navigationSettings.toAlertDialog(DefaultNavigateToAlertDialogParameters(
                title = stringResourceProvider.getString(R.string.error),
                isError = true,
                message = stringResourceProvider.getString(R.string.error_unknown_server_msg),
                hasCrashed = true,
                positiveText =stringResourceProvider.getString(R.string.ok)))
    }

    /**
     * Converts the deep link and navigates to it if the conversion yields a URI.
     */
    private suspend fun deepLink(deepLinkUrl: String) {
        // Only a non-null conversion result allows navigation. The original URL is navigated to,
        // not the converted route.
        val checkRoute = DeepLinkConverter.convertDeepLink(deepLinkUrl, application)
        if (checkRoute != null) {
            val encodedUri = Uri.parse(checkRoute)
            if (encodedUri != null) {
                navigationSettings.toDeepLink(scope, deepLinkUrl)
            }
        }
    }

    internal fun showErrorDialog(message: String?) {
        // Loading is cleared first so the dialog is not shown over the loading indicator.
        setLoading(false)
        navigationSettings.toAlertDialog(
                DefaultNavigateToAlertDialogParameters(
                        title = stringResourceProvider.getString(R.string.unexpected_error_occurred),
                        isError = true,
                        message = message,
                        hasCrashed = true,
                        positiveText =stringResourceProvider.getString(R.string.ok)))
    }

    fun getTaskTypeSelfie(getTasksResponse: GetTasksResponse?, linktoData: LinkToData?, task_id: Long) {
        // Every early return below clears the loading state set here.
        setLoading(true, text = stringResourceProvider.getString(R.string.loading))

        if (linktoData == null && task_id < 0) {
            setLoading(false)
            return
        }

        val categories = getTasksResponse?.categories
        if (categories == null) {
            setLoading(false)
            return
        }

        if (linktoData == null) {
            setLoading(false)
            return
        }

        val title = linktoData.title
        // Without a title there is nothing to match, so the task is requested by task_id alone,
        // and loading is not cleared in this method.
        if (title == null) {
            scope.launch {
                skylabActivityRepository?.requestTaskType(createRequestTaskTypeObj(task_id), section)
            }
            return
        }

        // The title is expected in the form "group/category title/task title"
        val genericTitleArray = title.split("/")
        val family = if (genericTitleArray.size > 0) genericTitleArray[0] else ""
        val category = if (genericTitleArray.size > 1) genericTitleArray[1] else ""
        val taskTitle = if (genericTitleArray.size > 2) genericTitleArray[2] else ""
        // A missing value becomes -1, which matches only a task whose id is -1.
        val taskID = linktoData.value ?: -1L

        LogCat.e(">>>", taskTitle)

        var skylabCategory = SkylabCategory()

        var photoVerify: Int = -1
        // A title such as "A/B/C" gives family "A", category "B" and task "C". With "A/B", the
        // missing part becomes "" and no search is made.
        if (!TextUtils.isEmpty(family) && !TextUtils.isEmpty(category) && !TextUtils.isEmpty(taskTitle)) {
            for (item in categories) {
                if (family == item.group) {
                    if (category == item.title) {
                        val tasks = item.tasks
                        if (tasks != null && tasks.size > 0) {
                            var index = 0
                            while (index < tasks.size) {
                                val item1 = tasks[index]
                                // photoVerify takes the value of every task examined, so after the
                                // loop it holds the matched task's flag, or the last task checked
                                // in the first category whose group and title match, or -1 if no
                                // task was examined.
                                photoVerify = item1.photo_verify
                                // The title comparison is case-sensitive, and the id from
                                // linktoData must also equal the task id.
                                if (item1.title?.equals(taskTitle, false) == true && taskID == item1.id) {
                                    // A copy is stored rather than the element of the categories
                                    // list.
                                    setTaskTypeResponse(item1.copy())
                                    skylabCategory = item
                                    break
                                }
                                index++
                            }
                            // The search stops at the first matching category without a matching task
                            if (index == tasks.size)
                                break
                        }
                    }
                }
            }
        }

        // When nothing is stored yet, this falls back to a task built from linktoData's id, with
        // photo verification on.
        if (getTaskTypeResponse() == null) {
            setTaskTypeResponse(SkylabCategoryTask(active = true, skylabCategoryTaskId = taskID, photo_verify = 1))
        }
        LogCat.e(">>>", photoVerify.toString())

        LogCat.e(">>>>", task_id.toString())

        // Any nonzero flag, including -1 when no task was examined, shows the selfie data
        // directly. The request is launched instead when that call yields null or the repository
        // is null.
        if (photoVerify != 0) {
            setLoading(false)
            val parentTask = actionTasksRepository?.parentTask
            // The stored response is non-null here because it was set above whenever none was
            // stored.
            skylabActivityRepository?.showDataTaskTypeSelfie(createRequestTaskTypeObj(task_id), parentTask, skylabCategory, getTaskTypeResponse()!!, section)
                ?: scope.launch {
                    skylabActivityRepository?.requestTaskType(createRequestTaskTypeObj(task_id), section)
                }
        } else {
            scope.launch {
                skylabActivityRepository?.requestTaskType(createRequestTaskTypeObj(task_id), section)
            }
        }

    }


    /**
     * The listener routes repository callbacks back into this view model. A successful request
     * resets the action task status.
     */
    private fun createRequestTaskTypeObj(task_id: Long): SkylabActivityRepository.RequestTaskTypeObject {
        return SkylabActivityRepository.RequestTaskTypeObject(task_id = task_id, navigationSettings = navigationSettings, scope = scope, listener = object : SkylabActivityRepository.RequestTaskTypeObject.Listener {
            override fun showComingSoon() {
                this@ContentDetailsViewModel.showComingSoon()
            }

            override fun setLoading(isLoading: Boolean, text: String) {
                this@ContentDetailsViewModel.setLoading(isLoading, text)
            }

            override fun showErrorDialog(message: String) {
                this@ContentDetailsViewModel.showErrorDialog(message)
            }

            override fun onSuccess() {
                actionTasksRepository?.resetStatus()
            }

        })
    }

    private fun userInLoggedIsAdmin(): Boolean {
        // Returns true on the first admin whose id equals the logged-in user's id, and false for
        // an empty admin list.
        for (user: User in content.adminList) {
            if (loggedInUserId == user.id) {
                return true
            }
        }
        return false
    }
}
