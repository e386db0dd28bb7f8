/*
 * Supplies retailer-search parameters for one hardcoded category. The category and filter ids are
 * fixed at construction, and every other value is read each time from the view model, the category
 * item or the app's last known location. Because the properties are getters, later changes to the
 * view model's search state show up in later reads.
 */
package com.altazo.views.ui.content

import com.altazo.skylab_views.ui.content.BaseContentBrowseViewModel

import android.location.Location
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.paging.retailer.IRetailerSearchParameters
import com.altazo.app_common.paging.retailer.RetailerRemoteMediator
import com.altazo.common.api.ILocationClient
import com.altazo.sdk.enums.CreativeType
import com.altazo.sdk.enums.DistanceUnit
import com.altazo.sdk.enums.RetailerSortFilter

class CategoryRetailerSearchParameters(
    private val viewModel : BaseContentBrowseViewModel,
    override val categoryIds : List<Long>,
    override val filterIds : List<Long>,
    private val item : HardcodedCategoryResponse) : IRetailerSearchParameters
{
    // Throws if the view model has no logged-in user provider.
    override val accountId : Long
        get() = viewModel.loggedInUserProvider!!.loggedInUser.id
    override val searchRange : Double
        get() = ILocationClient.MAX_RANGE
    // A missing ad type falls back to LEADERBOARD.
    override val ad_type: CreativeType
        get() = item.ad_type ?: CreativeType.LEADERBOARD

    // A missing title becomes an empty string.
    override val name : String
        get() = item.title ?: ""
    override val searchKeyword: String
        get() = viewModel.searchValue
    override val searchExpression: String
        get() = viewModel.searchExpression ?: ""
    override val tags: List<String>
        get() = item.tags
    override val audienceIds: List<Long>
        get() = item.audiences
    override val location: Location?
    get() = AppCommonApplication.lastLocation
    // When valueOfOrNull gives null, the mediator's default sort field is used.
    override val sortField: RetailerSortFilter
        get() = RetailerSortFilter.valueOfOrNull(item.sortField) ?: RetailerRemoteMediator.RetailerDefaultSortField
    override val rowName: String?
        get() {
            // A non-null see-all key takes precedence over the category title.
            return if (viewModel.seeAllKey != null) viewModel.seeAllKey else this.item.title
        }
    override val viewType: String?
        get() = viewModel.section.toString()
    override val ads_mission_id: Long
        get() = item.ads_mission_id
    override val ads_frequency: Int
        get() = item.ads_frequency
    override val hasOffers: Boolean
        get() = false
    override val distanceUnit: DistanceUnit?
        get() {
            return null
        }
}
