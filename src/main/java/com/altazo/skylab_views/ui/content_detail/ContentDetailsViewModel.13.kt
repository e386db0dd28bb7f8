package com.altazo.skylab_views.ui.content_detail

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.skylab.analytics.AltazoManager
import com.altazo.app_common.repository.audience.AudienceRepository
import com.altazo.app_common.repository.connection.ConnectionRepository
import com.altazo.app_common.ui.tags.TagOptions
import com.altazo.app_common.ui.tags.TagSpotterSuggestion
import com.altazo.common.compose.datamodel.analytics.Aggregate
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.ConnectionApiMap
import com.altazo.sdk.helpers.LogCat
import com.altazo.skylab_views.R
import com.altazo.views.utility.navigation.DefaultNavigateToTextInputDialogParameters
import com.altazo.white_label.data_model.SkylabGroupMetaData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ContentDetailsViewModel @Inject constructor(
    override val loggedInUserProvider: ILoggedInUserProvider,
    private val appCommonApplication: AppCommonApplication<*, *>
) : ViewModel(), IContentDetailsViewModel,
    IViewModelRefreshable,
    IViewModelShowLoadingDialog,
    IViewModelSetGetResults,
    IViewModelShowAlertDialog {

    companion object {
        val TAG: String = ContentDetailsViewModel::class.java.simpleName
    }
    lateinit var contentType: String
    lateinit var content: Content

    private val connectionRepository: ConnectionRepository?
    private val audienceRepository: AudienceRepository?
    var tagSymbols = mutableListOf<TagOptions>()

    override val getInitContent: () -> Content by lazy {
        {
            content
        }
    }

    override val getInitRestorationContent: () -> List<Content>? = {
        restoredList
    }

    private var restoredList = mutableListOf<Content>()
    var fromStackedSearch = false

    lateinit var navigationSettings: MasterNavigationSettings

    private val gson: Gson = Gson()

    init {
        @Suppress("UNCHECKED_CAST")
        val app = appCommonApplication as? AppCommonApplication<SettingsRepository, AccountsRepository>
        this.connectionRepository = app?.connectionRepository
        this.audienceRepository = app?.audienceRepository

        initTagsOptions()
    }

    override fun initTagsOptions() {
        val userColor = Color.Blue
        tagSymbols.add(
            TagOptions(
                '@', Regex("(?:^|\\s)@([^\\s@]+(?:\\s[^\\s@]+){0,2})\\s*$"), ::searchUsersSource,
                spanStyle =  SpanStyle(color = userColor)
            )
        )
        val hashTagColor = FontWeight.Bold
        tagSymbols.add(
            TagOptions(
                '#', Regex("(?:^|\\s)#([^\\s#]+)\\s*$"), ::searchHashTagsSource,
                spanStyle = SpanStyle(fontWeight = hashTagColor)
            )
        )
    }

    suspend fun searchUsersSource(tag: String): List<TagSpotterSuggestion> {
        val list = connectionRepository!!.fetchConnectionListByName(
            query= tag,
            userId= loggedInUserProvider.loggedInUser.id,
            startIndex= 0,
            amount= 20,
            types= listOf(
                ConnectionApiMap.FRIENDS,
                ConnectionApiMap.CONTACT,
                ConnectionApiMap.FOLLOWER,
                ConnectionApiMap.FOLLOWING)
            , locationInfo= AppCommonApplication.lastLocation
        )

        val items = list.map { item ->
            val title = item.handle.ifBlank { item.name }
            val subTitle = if (item.handle.isBlank()) "" else item.name
            TagSpotterSuggestion(title = title, subTitle = subTitle, photoUrl = item.photoUrl)
        }

        return items
    }

    suspend fun searchHashTagsSource(tag: String): List<TagSpotterSuggestion> {

        val list =
            audienceRepository?.searchAudience(
            loggedInUserProvider.loggedInUser.id,
            keyword = "#${tag}",
            audienceType = Constants.AUDIENCE_TYPE_HASHTAG)

        val items= list?.map { item ->
            TagSpotterSuggestion(title = item.name, subTitle = item.description)
        } ?: emptyList()

        return items
    }

    private fun generateLoadedAnalytics(section: Section) {
        when (section) {
            Section.ActivityDetail, Section.PostDetail -> if (fromStackedSearch) {
                AltazoManager.sendAnalytics(
                    "Usage",
                    "Action Card Stacked",
                    "Loaded")
            } else {
                AltazoManager.sendAnalytics(
                    "Usage",
                    "Action Card",
                    "Loaded")
            }
            Section.Group_Detail -> {
                AltazoManager.sendAnalytics(
                    "Usage",
                    "Group",
                    "Loaded")

                val gson = Altazo.getInstance().gson
                try {
                    val metaData = gson.fromJson<SkylabGroupMetaData>(content.metaData, SkylabGroupMetaData::class.java)
                    metaData?.groupRankType?.also {
                        AppCommonApplication.addAnalytic(
                            feedName = it,
                            feedId = content.albumId,
                            feedEntityId = content.albumId,
                            feedEntityName = content.title,
                            resourceType = content.contentType,
                            result = Aggregate.Viewed)
                    }
                } catch (ex: Throwable) {
                    LogCat.e(TAG, "Could send groupRankType analytic on Group \"${content.title}\"")
                }
            }
            else -> {}
        }
    }

    override fun isRequiredAccessCode(): Boolean {
        if (contentType == Constants.LIST_CONTENT_TYPE_GROUPS || contentType == Constants.LIST_CONTENT_TYPE_GROUPS_OLD) {
            val metaData= SkylabGroupMetaData(gson, content.metaData)
            metaData.groupCode?.also { groupCode ->
                if (!groupCode.isBlank()) {
                    return true
                }
            }
        }
        return false
    }

    override fun onCodeInputResult(context: Context, codeEntered: String) {
        if (contentType == Constants.LIST_CONTENT_TYPE_GROUPS ||
            contentType == Constants.LIST_CONTENT_TYPE_GROUPS_OLD) {
            val metaData= SkylabGroupMetaData(gson, content.metaData)
            if (codeEntered == metaData.groupCode) {
                val oldJoinPrivate= content.isJoinablePrivate
                content.isJoinablePrivate= false
                performJoinGroup(context, content) {
                    // Clean after
                    content.isJoinablePrivate= oldJoinPrivate
                }
            } else {
                // Wrong code: join with the group marked as private
                val oldJoinPrivate= content.isJoinablePrivate
                content.isJoinablePrivate= true
                performJoinGroup(context, content) {
                    // Clean after
                    content.isJoinablePrivate= oldJoinPrivate
                }

            }
        } // else ignore
    }

    override fun requestAccessCode(context: Context) {
        navigationSettings.toTextInputDialog(
            DefaultNavigateToTextInputDialogParameters(
                title = context.getString(R.string.dialog_enter_group_code),
                useVisualTransformation = true,
                hint = context.getString(R.string.dialog_enter_group_code_hint_content),
                singleLine = true,
                acceptLabel = context.getString(R.string.accept),
                dismissLabel = context.getString(R.string.cancel)
            )
        )
    }

}
