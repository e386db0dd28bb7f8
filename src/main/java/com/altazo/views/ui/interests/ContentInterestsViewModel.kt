package com.altazo.views.ui.interests

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.common.compose.datamodel.tag.TagContainer
import com.altazo.common.compose.datamodel.tag.TagsGroupedByCategory
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider
import com.altazo.common.compose.ui.theme.templates.views.interests.InterestsTemplate
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.views.di.implementations.category_list_provider.CustomListCategoryProvider
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.onboarding.ITagSelectedManager
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Lets the user pick the interests (tags) of a piece of content (group, influencer, custom list...).
 * The ids already selected and the kind of tags provider come in as navigation arguments; Done hands
 * the selected and unselected ids back through [onDone].
 */
@HiltViewModel
class ContentInterestsViewModel @Inject constructor(
    val loggedInUserProvider: ILoggedInUserProvider,
    val identityTagsProvider: IIdentityTagsProvider,
    val customListCategoryProvider: CustomListCategoryProvider?,
    val gson: Gson,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ITagSelectedManager, IInterestsViewModel, IViewModelShowLoadingDialog {

    companion object {
        const val SELECTED_INTERESTS = "SELECTED_INTERESTS"
        const val UNSELECTED_INTERESTS = "UNSELECTED_INTERESTS"
    }

    override lateinit var navigationSettings: MasterNavigationSettings

    /**
     * Receives the chosen ids under [SELECTED_INTERESTS] and [UNSELECTED_INTERESTS].
     */
    var onDone: (tagsBundle: Map<String, List<Long>>) -> Unit = { }

    override var tagTheme: InterestsTemplate? = null

    override var tags: List<TagsGroupedByCategory> by mutableStateOf(emptyList())
    override var selectedTags: MutableMap<Long, TagContainer> = mutableStateMapOf()
    override var unselectedTags: MutableMap<Long, TagContainer> = mutableStateMapOf()
    override var childrenTags: MutableMap<TagContainer?, List<TagContainer>> = mutableStateMapOf()

    override var showSkipButton: Boolean by mutableStateOf(false)
    override val showDoneButton: Boolean
        get() = true
    override var showLanguageButton: Boolean by mutableStateOf(false)

    override val providerType: IIdentityTagsProvider.ProviderType =
        savedStateHandle.get<IIdentityTagsProvider.ProviderType>(Screen.ContentInterests.ARG_PROVIDER_TYPE)
            ?: IIdentityTagsProvider.ProviderType.DEFAULT

    override lateinit var tagsProvider: IIdentityTagsProvider

    /**
     * The ids handed in as already selected; the argument's default "{}" is no list, so it reads as none.
     */
    val inboundSelectedIds: List<Long> =
        savedStateHandle.get<String>(Screen.ContentInterests.ARG_SELECTED_IDS)?.let { json ->
            try {
                gson.fromJson<List<Long>>(json, object : TypeToken<List<Long>>() {}.type)
            } catch (e: Exception) {
                null
            }
        } ?: emptyList()

    init {
        setTagsProviderByType(providerType)
        getTags(inboundSelectedIds, viewModelScope)
    }

    override fun setTagsProviderByType(providerType: IIdentityTagsProvider.ProviderType) {
        tagsProvider = when (providerType) {
            IIdentityTagsProvider.ProviderType.CUSTOM_LIST -> customListCategoryProvider ?: identityTagsProvider
            else -> identityTagsProvider
        }
    }

    override fun onClickDone(context: Context) {
        onDone(
            mapOf(
                SELECTED_INTERESTS to selectedTags.values.mapNotNull { it.getId() },
                UNSELECTED_INTERESTS to unselectedTags.values.mapNotNull { it.getId() },
            )
        )
    }

    override fun onClickSkip(context: Context) {
        navigationSettings.onBack.invoke()
    }

    /*
        Loading Dialog
     */
    private val loadingDialogModel = DefaultShowLoadingViewModel()

    override var showLoadingDialog: Boolean by mutableStateOf(false)

    override var loadingDialogText: String
        get() = loadingDialogModel.loadingDialogText
        set(value) {
            loadingDialogModel.loadingDialogText = value
        }

    @Composable
    override fun DefaultLoadingDialogImpl(context: Context) {
        loadingDialogModel.DefaultLoadingDialogImpl(context)
    }
}
