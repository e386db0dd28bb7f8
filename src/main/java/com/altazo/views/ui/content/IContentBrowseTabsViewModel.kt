/*
 * Contract for the tab screen's view model. Navigation settings and the back callback are writable
 * so a host can set them, while the content type and back-button flag are read-only to callers.
 */
package com.altazo.views.ui.content

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.views.ui.utility.IFixedHeader
import com.altazo.views.utility.navigation.MasterNavigationSettings

interface IContentBrowseTabsViewModel : IFixedHeader {
    var navigationSettings: MasterNavigationSettings

    var onBack: () -> Unit

    val loggInUserProvider: ILoggedInUserProvider

    val viewContentType: Type

    val requiresBackButton: Boolean
}
