/*
 * Builds retailer search parameters for one category row from three sources: ids fixed at
 * construction, the category item, and live view model and app state. Most properties are getters
 * evaluated on each read, so sort, keyword and location track the view model and the app's last
 * location. Missing item or view model values fall back to defaults, such as an empty string or a
 * default sort field.
 */
package com.altazo.skylab_views.ui.content

import android.location.Location

import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.paging.retailer.IRetailerSearchParameters
import com.altazo.app_common.paging.retailer.RetailerRemoteMediator
import com.altazo.common.api.ILocationClient
import com.altazo.sdk.enums.CreativeType
import com.altazo.sdk.enums.DistanceUnit
import com.altazo.sdk.enums.RetailerSortFilter

class RetailerSearchParameters(
    private val viewModel: BaseContentBrowseViewModel,
    categoryIds: List<Long>,
    categoryFilterIds: List<Long>,
    private val item: HardcodedCategoryResponse
) : IRetailerSearchParameters {
    /**
     * Category and filter ids are captured once at construction, unlike the getters below.
     */
    override val categoryIds: List<Long> = categoryIds

    override val filterIds: List<Long> = categoryFilterIds

    /**
     * Throws if no logged-in user provider is set on the view model.
     */
    override val accountId: Long
        get() = viewModel.loggedInUserProvider!!.loggedInUser.id

    override val searchRange: Double
        get() = ILocationClient.MAX_RANGE

    /**
     * An item without an ad_type is treated as LEADERBOARD.
     */
    override val ad_type: CreativeType
        get() = (item.ad_type ?: CreativeType.LEADERBOARD)

    override val name: String
        get() = item.title ?: ""

    override val searchKeyword: String
        get() = viewModel.searchValue

    override val searchExpression: String
        get() = viewModel.searchExpression ?: ""

    override val tags: List<String>
        get() = item.tags

    override val audienceIds: List<Long>
        get() = item.audiences

    /**
     * Comes from the app-wide last known location and may be null when none has been recorded.
     */
    override val location: Location?
        get() = AppCommonApplication.lastLocation

    /**
     * An unrecognised or missing selected sort field falls back to the retailer mediator's default
     * sort field.
     */
    override val sortField: RetailerSortFilter
        get() = (RetailerSortFilter.valueOfOrNull(viewModel.selectedSortField) ?: RetailerRemoteMediator.RetailerDefaultSortField)

    /**
     * Prefers the view model's seeAllKey, then the item title, then an empty string.
     */
    override val rowName: String
        get() = (viewModel.seeAllKey ?: (item.title ?: ""))

    override val viewType: String
        get() = viewModel.section.toString()

    override val ads_mission_id: Long
        get() = item.ads_mission_id

    override val ads_frequency: Int
        get() = item.ads_frequency

    /**
     * Distances are always requested in miles, and hasOffers below is always false.
     */
    override val distanceUnit: DistanceUnit
        get() = DistanceUnit.MILES

    override val hasOffers: Boolean
        get() = false
}
