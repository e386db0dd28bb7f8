package com.altazo.views.ui.achievements

import android.content.Context
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.protoc.SettingsProtocImpl
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

/**
 * Badges Earned View Model
 *
 * Loads the default badge assets from the stored settings when created.
 */
class BadgesEarnedViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider
) : BaseBadgesEarnedViewModel(loggedInUserProvider) {
    /**
     * Runs in viewModelScope, so the read is cancelled if the view model is cleared first. Until
     * it finishes, badgeImageUrls stays an empty list.
     */
    init {
        scope.launch {
            // first() takes a single snapshot of the settings. Later changes to the stored
            // settings are not applied here.
            badgeImageUrls = SettingsProtocImpl.getSettingsDataStore((AppCommonApplication.instance as Context)).data.first().badgesDefaultAssetsList
        }
    }
}
