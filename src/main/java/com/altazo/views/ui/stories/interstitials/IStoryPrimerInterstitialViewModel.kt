/*
 * Declares a story primer view model's data (optional content, title and video URL) plus a share
 * hook that implementers may override. It inherits IViewModelScope but carries no question state.
 */
package com.altazo.views.ui.stories.interstitials

import android.content.Context
import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetParams
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings

interface IStoryPrimerInterstitialViewModel :
    IUsesMasterNavigationSettings, IViewModelScope,
    IViewModelSetGetParams{

    /**
     * All three values may be null, so callers must handle each one being missing.
     */
    val interstitialContent: Content?
    val title: String?
    val videoUrl: String?

    // no-op by default
    fun shareLayout(context: Context){

    }

}
