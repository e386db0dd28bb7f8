/*
 * Sets out what a tabbed content-browse view model exposes on top of a fixed header: which content
 * type it shows, its back-button handling, its navigation settings, what a FAB click does and
 * which user is logged in.
 */
package com.altazo.skylab_views.ui.content

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.views.ui.utility.IFixedHeader
import com.altazo.views.utility.navigation.MasterNavigationSettings

interface IContentBrowseTabsViewModel : IFixedHeader {
    var onBack: () -> Unit;
    val viewContentType : Type;
    val requiresBackButton : Boolean
    var navigationSettings: MasterNavigationSettings;
    fun onClickFAB();
    val loggInUserProvider: ILoggedInUserProvider;
}
