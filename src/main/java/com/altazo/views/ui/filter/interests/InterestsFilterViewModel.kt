/*
 * A view model for an interests filter screen that loads tags grouped by category from an injected
 * tags provider and holds them, with maps of selected, unselected and child tags, as Compose
 * state. The constructor's init block picks the provider. After that, getTags or refresh can run a
 * search: getTags shows the loading dialog, starts the provider's search, and in its callback
 * hides the dialog and replaces tags. The loading dialog and pull-to-refresh members forward to
 * two default helper objects, which hold that state. The done, skip and language buttons stay
 * hidden, and the done and skip clicks do nothing.
 */
package com.altazo.views.ui.filter.interests

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.common.compose.datamodel.tag.TagContainer
import com.altazo.common.compose.datamodel.tag.TagsGroupedByCategory
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider
import com.altazo.common.compose.ui.theme.templates.views.interests.InterestsTemplate
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.views.ui.interests.IInboundSelectedInterests
import com.altazo.views.ui.interests.IInterestsViewModel
import com.altazo.views.ui.interests.IUsesTagsProvider
import com.altazo.views.ui.onboarding.ITagSelectedManager
import com.altazo.views.utility.navigation.MasterNavigationSettings
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/*
The interests filter view model is used as a filter for the interests.
 */
class InterestsFilterViewModel
@Inject
constructor(
    val logInUserProvider: ILoggedInUserProvider,
    val stringResourceProvider: IStringResourceProvider,
    val defaultTagsProvider: IIdentityTagsProvider,
) : ViewModel(), ITagSelectedManager, IInterestsViewModel, IViewModelShowLoadingDialog, IInboundSelectedInterests,
    IUsesTagsProvider, IViewModelRefreshable, IViewModelScope {


    // Backed by mutableStateOf, so only assigning a new list, as the getTags callback does, tells
    // Compose to recompose.
    override var tags: List<TagsGroupedByCategory> by mutableStateOf(emptyList())
    // Keyed by tag id; as state maps, adding or removing entries in these maps is observed by
    // Compose.
    override var selectedTags: MutableMap<Long, TagContainer> = mutableStateMapOf()
    override var unselectedTags: MutableMap<Long, TagContainer> = mutableStateMapOf()
    override var childrenTags: MutableMap<TagContainer?, List<TagContainer>> = mutableStateMapOf()
    // Starts empty, so a refresh before this is assigned passes no selected ids to the search.
    override var inboundSelectedIds: List<Long> = emptyList()

    // Reading this before something assigns it throws UninitializedPropertyAccessException.
    override lateinit var navigationSettings: MasterNavigationSettings
    override var tagTheme: InterestsTemplate? = null
    override val showDoneButton: Boolean get() = false
    // The setter discards the value, so reads always return false.
    override var showSkipButton: Boolean
        get() = false
        set(value) {}
    override var showLanguageButton: Boolean
        get() = false
        set(value) {}
    var loadTags: Boolean by mutableStateOf(false)
    override val providerType get() = IIdentityTagsProvider.ProviderType.DEFAULT
    // Assigned in the init block, so it is set before getTags or refresh can use it.
    override lateinit var tagsProvider: IIdentityTagsProvider

    // Runs before the two helper fields further down are created, which is fine because the
    // provider choice does not read them.
    init {
        setTagsProviderByType(providerType)
    }

    /**
     * Sets the tags provider. Every provider type currently uses [defaultTagsProvider].
     *
     * @param providerType - the type of provider to use
     */
    override fun setTagsProviderByType(providerType: IIdentityTagsProvider.ProviderType) {
        this.tagsProvider =
            when (providerType) {
                IIdentityTagsProvider.ProviderType.DEFAULT -> defaultTagsProvider
                else -> defaultTagsProvider
            }
    }

    /**
     * Shows the loading dialog and once the tags are finished processing it makes [showLoadingDialog]
     * false.
     *
     * @param userSelectedTags - ids of the tags already selected by the user, passed to the tags provider
     */
    fun getTags(userSelectedTags: List<Long>) {
        showLoadingDialog = true
        // The lambda runs only when the provider calls it after the search, so until then the
        // dialog stays visible and tags keeps its old value.
        tagsProvider.beginSearch(userSelectedTags){
            showLoadingDialog = false
            tags = getCurrentTagsV2Lists(tagsProvider.removeGroupTags)
        }
    }

    override fun onClickDone(context: Context) {
        // Do Nothing
    }

    override fun onClickSkip(context: Context) {
        // Do Nothing
    }

    // Only reloads tags; isRefreshing is not changed here.
    override fun refresh() { getTags(inboundSelectedIds) }

    // Coroutines launched in this scope are cancelled when the ViewModel is cleared.
    override val scope: CoroutineScope get() = viewModelScope

    /*
        Loading Dialog
     */
    private val showLoadingDelegate = DefaultShowLoadingViewModel()
    @Composable
    override fun DefaultLoadingDialogImpl(context: Context) = showLoadingDelegate.DefaultLoadingDialogImpl(context)
    // Delegating to another property's reference forwards every read and write to the helper,
    // which owns the value.
    override var showLoadingDialog: Boolean by showLoadingDelegate::showLoadingDialog
    override var loadingDialogText: String by showLoadingDelegate::loadingDialogText
    // Gives the JVM getter the name isLoadingProperty instead of the default isLoading.
    @get:JvmName("isLoadingProperty")
    val isLoading: Boolean get() = showLoadingDelegate.isLoading()


    /*
        Pull to Refresh
     */
    private val refreshDelegate = DefaultRefreshable()
    // These three values live in refreshDelegate; this class only forwards reads and writes.
    override var isRefreshing: Boolean by refreshDelegate::isRefreshing
    override var isRefreshEnabled: Boolean by refreshDelegate::isRefreshEnabled
    override var refreshIndicatorYOffset: Dp by refreshDelegate::refreshIndicatorYOffset
    @Composable
    override fun DefaultPullRefreshBox(
        modifier: Modifier,
        viewModel: IViewModelRefreshable,
        content: @Composable BoxScope.() -> Unit
    ) = refreshDelegate.DefaultPullRefreshBox(modifier, viewModel, content)
    @Composable
    override fun pullRefreshState(onRefresh: () -> Unit): PullRefreshState = refreshDelegate.pullRefreshState(onRefresh)
    @Composable
    override fun BoxScope.DefaultPullRefreshIndicator(
        modifier: Modifier,
        pullRefreshState: PullRefreshState,
        backgroundColor: Color,
        contentColor: Color,
        enabled: Boolean,
    ) = with(refreshDelegate) {
        // The label picks the BoxScope receiver of this override, so the helper's extension draws
        // in the same box, while with supplies refreshDelegate as the dispatch receiver.
        this@DefaultPullRefreshIndicator.DefaultPullRefreshIndicator(modifier, pullRefreshState, backgroundColor, contentColor, enabled)
    }
    // Forwards to the helper, which owns the loading flag and text read by the dialog members
    // above.
    override fun setLoading(isLoading: Boolean, text: String) = showLoadingDelegate.setLoading(isLoading, text)
}
