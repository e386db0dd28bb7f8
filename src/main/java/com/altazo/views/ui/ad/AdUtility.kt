/*
 * Decides which positions in a paged list get an ad and renders a content ad card. insertAd emits
 * the caller's composable only when shouldInsertAd returns true. That check combines a fixed
 * frequency with an optional extra ad after the last item once paging has ended. showContentAdCard
 * builds a click analytic for the given section and passes it, together with the resolved button
 * size, to AdCardCell.
 */
package com.altazo.views.ui.ad

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.altazo.app_common.datamodel.appconfig.ExploreWidgetButtonSize
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.sdk.enums.CreativeType
import com.altazo.views.utility.navigation.MasterNavigationSettings

object AdUtility {
    /**
     * When non-null, this value overrides the frequency rule and is returned for every item. While
     * it is null, the normal calculation applies.
     */
    private val forceAd: Boolean? = null
    @Composable
    fun insertAd(
        itemIndex: Int,
        adFrequency: Int,
        lazyPagingItems: ILazyPagingItems<ISourceItem>,
        allowAdsAtEndOfPagination: Boolean = false,
        adContent: @Composable () -> Unit = {
        }
    ){
        if(shouldInsertAd(itemIndex, adFrequency, lazyPagingItems, allowAdsAtEndOfPagination)){
            adContent()
        }
    }

    fun shouldInsertAd(
        itemIndex: Int,
        adFrequency: Int,
        lazyPagingItems: ILazyPagingItems<ISourceItem>,
        allowAdsAtEndOfPagination: Boolean = false
    ):Boolean{
        // True only when the caller allows it, the item is the last one loaded (itemCount equals
        // itemIndex + 1), and the append load state reports the end of pagination.
        val endOfPagination = allowAdsAtEndOfPagination && lazyPagingItems.lazyPagingItems.itemCount == itemIndex +1 && lazyPagingItems.atEndOfPagination()
        forceAd?.let {
            return it
        }
        // With adFrequency 5, indices 4, 9 and 14 get an ad, after every fifth item. A frequency
        // of 0 or below never inserts, even at the end of pagination, because the first condition
        // fails.
        return adFrequency > 0 && ((((itemIndex) + 1) % adFrequency == 0) || endOfPagination)
    }

    private fun LazyPagingItems<ISourceItem>.atEndOfPagination(): Boolean {
        return (this.loadState.append.endOfPaginationReached)
    }

    @Composable
    fun showContentAdCard(
        modifier: Modifier = Modifier,
        adKey: String,
        navigationSettings: MasterNavigationSettings,
        missionId: Long,
        adType: CreativeType,
        adRepository: AdRepository,
        section: Section,
        size: ExploreWidgetButtonSize? = ExploreWidgetButtonSize.forContentAds()
    ) {
        // An explicit null size falls back to the same content-ad default as the parameter.
        val buttonSize = size ?: ExploreWidgetButtonSize.forContentAds()
        val analytic = Analytic(Category.Usage, section, type = Type.RowAd, action = Action.Clicked)
        AdCardCell(
            modifier = modifier,
            key = adKey,
            adNavigationSettings = navigationSettings,
            adId = missionId,
            adType = adType,
            adRepository = adRepository,
            analytic = analytic,
            size = buttonSize
        )
    }
}
