/*
 * Loads one Content item inside the caller's coroutine scope and delivers it through the callback.
 * A branch chooses the repository: the private-content flag is checked first, then the backing
 * type ("GAME_LEVEL" for quizzes, "RETAILER_LOCATION" for retailer locations), and anything else
 * falls through to an album fetch by account. Every branch ends in one callback call, which runs
 * on whatever dispatcher the supplied scope uses.
 */
package com.altazo.views.ui.content_detail.di

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.retailer.RetailerRepository
import com.altazo.common.help.AccountHelp
import com.altazo.views.ui.content_detail.interfaces.IContentProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DefaultContentProvider @Inject constructor(
    val contentRepository: ContentRepository,
    val applicationRepository: ApplicationRepository,
    val retailerRepository: RetailerRepository
) : IContentProvider {
    override fun getContent(
        contentId: Long,
        supplementalId: Long,
        contentBackingType: String,
        needsPrivateContent: Boolean,
        coroutineScope: CoroutineScope,
        incrementViewedCount: Boolean,
        callback: (Content) -> Unit
    ) {
        coroutineScope.launch {
            // The private flag wins over contentBackingType, so a private request never reaches
            // the quiz or retailer branches.
            if (needsPrivateContent) {
                val content = contentRepository.fetchPrivateContent(contentId)
                if (content.isValid) {
                    callback(content)
                } else {
                    // Invalid private content still produces a callback, with a placeholder whose
                    // id is -1, so callers must check the id rather than wait.
                    callback(Content(id = -1L))
                }
            } else if (contentBackingType == "GAME_LEVEL") {
                // The quiz lookup needs the executive id from the application repository, so that
                // suspend call finishes before the quiz fetch starts.
                val executiveId = applicationRepository.getExecutiveId()
                val newContent =
                    contentRepository.fetchQuizById(executiveId, supplementalId, contentId, true)
                callback(newContent)
            } else if (contentBackingType == "RETAILER_LOCATION") {
                val retailerLocation = retailerRepository.fetchRetailerLocation(
                    accountId = AccountHelp.accountIdSafe(), retailerLocationId = contentId
                )
                // The retailer location result is wrapped into Content through its constructor
                // before it is passed on.
                callback(Content(retailerLocation))
            } else {
                // Any other backing type treats contentId as an album id for the current account.
                callback(
                    contentRepository.fetchContent(
                        accountId = AccountHelp.accountIdSafe(),
                        contentAlbumId = contentId
                    )
                )
            }
        }
    }
}
