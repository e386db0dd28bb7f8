/*
 * Exposes the hardcoded category ads and an ad info provider, either of which may be null.
 */
package com.altazo.app_common.ui.view.view_model.interfaces

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.app_common.ui.ad.interfaces.IAdInfoProvider

/**
 * Ad loading interface
 */
interface IUsesAdInfoProvider {

    val hardcodedCategoryAds: HardcodedCategoryAdResponse?
    val adInfoProvider: IAdInfoProvider?

}
