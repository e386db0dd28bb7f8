/*
 * Drives the onboarding interest picker. It loads grouped tags from a tags provider and tracks the
 * tags the user selected and unselected, each keyed by tag id. When the user taps Done, it sends
 * both id lists to the account repository and then runs the onDone callback. The screen must call
 * getTags to fill the tags list, and showLoadingDialog stays true while the provider searches. The
 * loading-dialog members pass straight through to a DefaultShowLoadingViewModel.
 */
package com.altazo.views.ui.onboarding

import android.app.Application
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.tag.TagContainer
import com.altazo.common.compose.datamodel.tag.TagsGroupedByCategory
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider
import com.altazo.common.compose.ui.theme.templates.views.interests.InterestsTemplate
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.common.help.AccountHelp
import com.altazo.views.ui.interests.IInterestsViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings
import javax.inject.Inject
import kotlinx.coroutines.launch

class SelectInterestsViewModel @Inject constructor(
    application: Application,
    val loggedInUserProvider: ILoggedInUserProvider? = null,
    defaultTagsProvider: IIdentityTagsProvider,
    internal val accountRepository: AccountRepository? = null,
    private val applicationRepository: ApplicationRepository? = null,
    savedStateHandle: SavedStateHandle
) : ViewModel(), ITagSelectedManager, IInterestsViewModel, IViewModelShowLoadingDialog {

    /**
     * Must be assigned before it is first read, or reading it throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var navigationSettings: MasterNavigationSettings
    override var tagTheme: InterestsTemplate? = null
    private val loadingDialogModel = DefaultShowLoadingViewModel()

    override var tagsProvider: IIdentityTagsProvider = defaultTagsProvider

    /**
     * Held as Compose state, so the UI recomposes each time getTags replaces the whole list.
     */
    override var tags by mutableStateOf<List<TagsGroupedByCategory>>(emptyList())

    /**
     * Does nothing by default; the screen sets it to choose what Skip does with its Context.
     */
    var onSkip: (Context) -> Unit = { }

    var onDone: (Context) -> Unit = { }

    override var showLoadingDialog: Boolean by mutableStateOf(false)

    override var showSkipButton: Boolean by mutableStateOf(true)

    override var showLanguageButton: Boolean by mutableStateOf(false)

    override val providerType: IIdentityTagsProvider.ProviderType = IIdentityTagsProvider.ProviderType.DEFAULT


    override fun setTagsProviderByType(providerType: IIdentityTagsProvider.ProviderType) {
        TODO("Not yet implemented")
    }

    override val showDoneButton: Boolean
        get() = true

    /**
     * Keyed by tag id, so adding the same tag twice replaces the entry instead of duplicating it.
     * As a state map, the UI sees every add and remove.
     */
    override var selectedTags: MutableMap<Long, TagContainer> = mutableStateMapOf()

    override var unselectedTags: MutableMap<Long, TagContainer> = mutableStateMapOf()

    /**
     * A null parent is a valid key here, and its children are stored like any other entry.
     */
    override var childrenTags: MutableMap<TagContainer?, List<TagContainer>> = mutableStateMapOf()


    init {
        // If applicationRepository is null, the config load is skipped but the viewed analytic is
        // still recorded.
        viewModelScope.launch {
            // Load the app config before recording that onboarding interests were viewed
            applicationRepository?.let { repo ->
                repo.getAppConfigResponse()
            }
            AppCommonApplication.addAnalytic(Analytic.ANALYTIC_VIEWED_ONBOARDING_INTERESTS)
        }
    }

    override fun onClickDone(context: Context) {
        // The account-created analytic is recorded only when at least one tag was selected, while
        // the sync below runs either way.
        if (selectedTags.isNotEmpty()) {
            AppCommonApplication.addAnalytic(
                Analytic(
                    category = Category.Usage,
                    action = Action.AccountCreated,
                    labels = listOf("With", "Tag")
                )
            )
        }
        // With nothing chosen, both lists are empty and are still sent to syncAudiences.
        val selectedTagIds = selectedTags.map { it.value.getId() }
        val unselectedTagIds = unselectedTags.map { it.value.getId() }
        updateUserProfileWithTags(context, selectedTagIds, unselectedTagIds) {
            onDone(context)
        }
    }

    private fun updateUserProfileWithTags(
        context: Context,
        selectedItems: List<Long>,
        unselectedItems: List<Long>,
        function: () -> Unit = { }
    ) {
        // The steps run in this order: show progress, sync, run the callback, then hide progress.
        // The callback therefore runs while the indicator is still visible. This path requires
        // accountRepository to have been provided.
        viewModelScope.launch {
            Utility.showIndeterminateProgress(context)
            accountRepository!!.syncAudiences(
                AccountHelp.accountId(),
                selectedItems,
                unselectedItems
            )
            function()
            Utility.hideIndeterminateProgress(context)
        }
    }

    override fun onClickSkip(context: Context) {
        onSkip(context)
    }


    fun getTags(userSelectedTags: List<Long>) {

        showLoadingDialog = true

        // The callback clears the loading flag and rebuilds tags through getCurrentTagsV2Lists,
        // passing the provider's removeGroupTags setting.
        tagsProvider.beginSearch(userSelectedTags) {

            showLoadingDialog = false

            tags = getCurrentTagsV2Lists(tagsProvider.removeGroupTags)
        }
    }

    /**
     * Returns a snapshot list, so later changes to selectedTags do not show up in it.
     */
    fun getSelectedTagsList(): List<TagContainer> {
        return selectedTags.values.toList()
    }

    override fun addChildrenTags(parentTag: TagContainer?, tags: List<TagContainer>) {
        childrenTags[parentTag] = tags
    }

    override fun getChildrenTagsFor(parentTag: TagContainer?): List<TagContainer> {
        // Copies the stored list so callers cannot change the map's entry. A parent with no entry
        // yields an empty list.
        return childrenTags[parentTag]?.toMutableList() ?: emptyList()
    }

    override fun addSelectedTag(tag: TagContainer) {
        selectedTags[tag.getId()] = tag
    }

    override fun removeSelectedTag(id: Long) {
        selectedTags.remove(id)
    }

    override fun addUnSelectedTag(tag: TagContainer) {
        unselectedTags[tag.getId()] = tag
    }

    override fun removeUnSelectedTag(id: Long) {
        unselectedTags.remove(id)
    }

    @Composable
    override fun DefaultLoadingDialogImpl(context: Context) {
        loadingDialogModel.DefaultLoadingDialogImpl(context)
    }

    /**
     * Stores nothing here; both get and set pass through to loadingDialogModel.
     */
    override var loadingDialogText: String
        get() = loadingDialogModel.loadingDialogText
        set(value) {
            loadingDialogModel.loadingDialogText = value
        }

    override fun isLoading(): Boolean {
        return loadingDialogModel.isLoading()
    }

    override fun setLoading(isLoading: Boolean, text: String) {
        loadingDialogModel.setLoading(isLoading, text)
    }
}
