/*
 * Drives the detail screen for a single retailer location by passing its many repositories and
 * providers on to BaseRetailerLocationDetailViewModel. It loads data once when created. When a
 * category picker reports its result, it merges the chosen category ids into the location's
 * current categories. It then sends the combined list to the retailer repository while a loading
 * message is shown. A successful update reloads the screen, and a failed one shows an error
 * dialog.
 */
package com.altazo.views.ui.retailer

import android.app.Application

import androidx.lifecycle.SavedStateHandle

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.audience.AudienceRepository
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.app_common.repository.comment.CommentRepository
import com.altazo.app_common.repository.connection.ConnectionRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.custom_list.personal.IPersonalCustomListRepository
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.app_common.repository.ranking.RankingRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.R
import com.altazo.views.ui.retailer.di.DefaultRetailerLocationProvider

import javax.inject.Inject

import kotlinx.coroutines.launch
import com.altazo.app_common.repository.custom_list.personal.di.RetailerLocationPersonalCustomListRepository

class RetailerLocationDetailViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    stringResourceProvider: IStringResourceProvider,
    retailerProvider: DefaultRetailerLocationProvider,
    dbHelper: DatabaseHelper,
    offerRepository: OfferRepository,
    activityRepository: ActivityRepository,
    adRepository: AdRepository,
    chatRepository: ChatRepository,
    contentRepository: ContentRepository,
    commentRepository: CommentRepository,
    accountRepository: AccountRepository,
    connectionRepository: ConnectionRepository,
    audienceRepository: AudienceRepository,
    applicationRepository: ApplicationRepository,
    rankingRepository: RankingRepository,
    savedStateHandle: SavedStateHandle,
    application: Application,
    @RetailerLocationPersonalCustomListRepository personalCustomListRepository: IPersonalCustomListRepository
) : BaseRetailerLocationDetailViewModel(
    loggedInUserProvider = loggedInUserProvider,
    stringResourceProvider = stringResourceProvider,
    retailerProvider = retailerProvider,
    offerRepository = offerRepository,
    activityRepository = activityRepository,
    adRepository = adRepository,
    chatRepository = chatRepository,
    contentRepository = contentRepository,
    commentRepository = commentRepository,
    accountRepository = accountRepository,
    audienceRepository = audienceRepository,
    connectionRepository = connectionRepository,
    dbHelper = dbHelper,
    rankingRepository = rankingRepository,
    savedStateHandle = savedStateHandle,
    application = application,
    applicationRepository = applicationRepository,
    personalCustomListRepository = personalCustomListRepository
) {
    // Loads the location's data as soon as the view model is built, so the screen has content
    // without an explicit call.
    init {
        refresh()
    }

    override fun onCategoryIdsResult(categoryIds: List<Long>) {
        // Copied into a mutable list so that the new ids can be appended without changing
        // content.categories.
        val currentCategoryIds = content.categories.map { it.categoryId }.toMutableList()
        // Skips the server call when every incoming id is already present. For example, with
        // current [1, 2], incoming [2] is ignored but [2, 3] goes ahead. An empty incoming list
        // also counts as contained, so it is ignored.
        if (currentCategoryIds.containsAll(categoryIds)) {
            LogCat.d("RetailerLocationDetailViewModel", "Received no new categoryIds, ignoring")
            return
        }
        LogCat.d("RetailerLocationDetailViewModel", "Received ${categoryIds.size} categoryIds")

        // The update runs in a coroutine on scope, so this method returns before the server
        // answers.
        scope.launch {
            setLoading(true, application.getString(R.string.loading_adding_categories_to_retailer_location))
            // This can add duplicates. With [1, 2] plus [2, 3] the list becomes [1, 2, 2, 3],
            // which toSet then reduces to [1, 2, 3] in first-seen order before sending.
            currentCategoryIds.addAll(categoryIds)
            val response = retailerProvider.retailerRepository.updateRetailerLocation(
                applicationRepository.getAppOwnerAccountId(),
                content.retailerLocationId,
                currentCategoryIds.toSet().toList()
            )
            // When the update fails, content is left as it was and the user sees a generic server
            // error.
            if (!response.success) {
                showAlertDialog(
                    titleText = application.getString(R.string.error),
                    msgText = application.getString(R.string.error_unknown_server_msg),
                    confirmText = application.getString(R.string.ok)
                )
            } else {
                // On success, reloads the location so the screen shows the categories as the
                // server now has them.
                refresh()
            }
            // Clears the loading state on both the success and the failure path.
            setLoading(false)
        }
    }
}
