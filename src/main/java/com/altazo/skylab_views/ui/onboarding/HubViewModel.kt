package com.altazo.skylab_views.ui.onboarding

import android.app.Application
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.map
import com.altazo.app_common.datamodel.application.ApplicationEntity
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.sdk.enums.ApplicationApiMap
import com.altazo.sdk.helpers.LogCat
import com.altazo.skylab_views.paging.application.ApplicationRemoteMediator
import com.altazo.skylab_views.paging.application.IApplicationSearchParameters
import com.altazo.white_label.data_model.TransformationPortalCodes
import com.altazo.white_label.repository.WhiteLabelRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Loads the communities (applications) for the hub, sorted by the chosen field, and applies the
 * white label of the community the user picks through its transformation portal code.
 */
@HiltViewModel
class HubViewModel @Inject constructor(
    private val applicationRepository: ApplicationRepository,
    val whiteLabelRepository: WhiteLabelRepository,
    private val dbHelper: DatabaseHelper,
    private val loggedInUserProvider: ILoggedInUserProvider,
    application: Application
) : BaseHubViewModel(), IApplicationSearchParameters, IViewModelApplicationSortOrderFilterable {

    companion object {
        val TAG: String = HubViewModel::class.java.simpleName
        const val ROW_NAME = "hub_communities"
    }

    private val _state = MutableStateFlow(HubViewState(this))
    override val state: StateFlow<HubViewState>
        get() = _state

    override var hasBeenLoadedOnce: Boolean by mutableStateOf(false)

    private var portalCodes: Map<String, TransformationPortalCodes> = emptyMap()

    // IViewModelApplicationSortOrderFilterable
    private var currentSortOrder: ApplicationApiMap by mutableStateOf(ApplicationApiMap.CREATED)
    override val sortOrder: ApplicationApiMap
        get() = currentSortOrder

    override fun setSortOrder(sortOrder: ApplicationApiMap) {
        currentSortOrder = sortOrder
    }

    // IApplicationSearchParameters
    override val descending: Boolean = true
    override val sortField: ApplicationApiMap
        get() = currentSortOrder
    override val accountId: Long
        get() = -1L
    override val searchExpression: String = ""
    override val searchKeyword: String = ""
    override val tags: List<String> = listOf()
    override val rowName: String = ROW_NAME
    override val viewType: String = TAG

    /**
     * Sets up the sort filter of the hub; the given order is used until the user picks another.
     */
    @Composable
    fun BuildFilterables(defaultSortOrder: ApplicationApiMap) {
        val sortViewModel = hiltViewModel<ApplicationSortOrderFilterViewModel>()
        if (sortViewModel.sortOrder == null) {
            sortViewModel.sortOrder = defaultSortOrder
            currentSortOrder = defaultSortOrder
        }
        state.value.filterables = listOf(ApplicationSortOrderFilterable(sortViewModel))
    }

    @OptIn(ExperimentalPagingApi::class)
    override fun loadCommunities() {
        hasBeenLoadedOnce = true
        viewModelScope.launch {
            portalCodes = try {
                whiteLabelRepository.getTransformationPortalCodes()
            } catch (t: Throwable) {
                LogCat.e(TAG, "Portal codes could not be read", t)
                emptyMap()
            }
        }

        val mediator = ApplicationRemoteMediator(
            repository = applicationRepository,
            dbHelper = dbHelper,
            searchParameters = this
        )
        val pager = Pager(
            config = PagingConfig(pageSize = 20, initialLoadSize = 20),
            remoteMediator = mediator,
            pagingSourceFactory = { mediator.appDatabase.applicationDao().loadPagingSource(mediator.keyValue) }
        )
        val applications = pager.flow
            .map { pagingData -> pagingData.map { toApplicationData(it) } }
            .cachedIn(viewModelScope)
        _state.value = state.value.copy(applications = applications)
    }

    override fun assignPortalCode(portalCode: String, completion: () -> Unit) {
        viewModelScope.launch {
            val applied = try {
                whiteLabelRepository.applyWhiteLabelOverride(portalCode)
            } catch (t: Throwable) {
                LogCat.e(TAG, "Portal code could not be applied", t)
                false
            }
            if (applied) {
                withContext(Dispatchers.Main) { completion() }
            }
        }
    }

    override fun getPortalCodeFor(application: ApplicationData): String? {
        val appKey = application.applicationResponse?.appKey
        if (appKey.isNullOrBlank()) return null
        return portalCodes.entries.firstOrNull { it.value.appkey == appKey }?.key
    }

    private fun toApplicationData(entity: ApplicationEntity): ApplicationData =
        ApplicationData(
            applicationId = entity.externalId,
            applicationName = entity.title,
            applicationDescription = entity.description,
            applicationIconUrl = entity.primaryImageUrl,
            applicationResponse = ApplicationEntity.toApplication(entity).application
        )
}
