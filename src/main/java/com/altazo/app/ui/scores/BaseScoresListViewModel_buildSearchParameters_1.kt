/*
 * Builds search parameters for one scores calendar row. It combines the row item's values
 * (categories, filters, ad settings, audiences, album types, title) with view-model state
 * (logged-in user, search text, content filters, location, range, date window, section). Every
 * property is a getter, so values are read again on each access rather than captured when the
 * object is built. The other properties are fixed: no created or updated bounds, an ascending sort
 * on album start date, and a cloud index search.
 */
package com.altazo.app.ui.scores

import android.location.Location

import com.altazo.app_common.paging.content.IAlbumSearchParameters
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.sdk.enums.CreativeType
import com.altazo.sdk.enums.SearchIndexMode

/**
 * Composes {@link IAlbumSearchParameters} for filtering the scores list
 *
 * @param itemList the calendar row whose item supplies the filters
 * @param viewModel in order to access property in the ViewModel
 * @return {@link IAlbumSearchParameters} for filtering the scores list
 */
private fun buildSearchParameters(itemList: ScoresCalendarItemList, viewModel: BaseScoresListViewModel): IAlbumSearchParameters = object : IAlbumSearchParameters {
  // Read from the current logged-in user on each access, not copied at build time.
  override val accountId: Long
    get() = viewModel.loggedInUserProvider.loggedInUser.id
  override val createdContent: ISourceableContent?
    get() = null
  override val createdSince: Long?
    get() = null
  override val createdBefore: Long?
    get() = null
  override val updatedSince: Long?
    get() = null
  override val updatedBefore: Long?
    get() = null
  override val sortField: String
    get() = "ALBUM_START_DATE"
  override val searchKeyword: String
    get() = viewModel.searchValue
  // Row item categories; the app-wide content filters go separately in categoryFilterIds.
  override val categoryIds:
    List<Long>
    get() = itemList.item.categories
  override val categoryFilterIds: List<Long>
    get() = viewModel.appContentFilterIdList

  override val dateCreated: Long?
    get() = null

  override val filters: List<String>
    get() = itemList.item.filters

  // Ad frequency, ad type and ad mission id come per row from its item.
  override val ads_frequency: Int
    get() = itemList.item.ads_frequency
  override val ad_type: CreativeType
    get() = itemList.item.ad_type
  // No search expression is applied; the typed text goes through searchKeyword.
  override val searchExpression: String
    get() = ""

  // -1 is used here and for connectionAccountId where no id filter is set.
  override val achievementId: Long
    get() = -1
  override val endedSince: Long?
    get() = null
  // Null whenever the view model has no filterable location, because of the safe call.
  override val location: Location?
    get() = viewModel.filterableLocation?.toLocation()
  override val range: Double?
    get() = viewModel.filterableRange
  override val audienceIds: List<Long>
    get() = itemList.item.audiences
  override val ads_mission_id: Long
    get() = itemList.item.ads_mission_id
  override val descending: Boolean
    get() = false
  override val connectionAccountId: Long
    get() = -1
  override val searchMode: SearchIndexMode
    get() = SearchIndexMode.CLOUDINDEX
  // Album types are joined with commas, so ["a","b"] becomes "a,b" and an empty list gives "".
  override val contentTypes:
    String
    get() = itemList.item.albumTypes.joinToString(",")

  // The date window comes from the view model: this lower start bound, and endedBefore taken from
  // calculateEndedSince.
  override val startedSince: Long?
    get() = viewModel.calculateStartedSince()
  // Falls back to "" when the title is null, while rowName below passes the null through.
  override val name: String
    get() = itemList.item.title ?: ""
  override val tags: List<String>
    get() = listOf()
  override val endedBefore: Long?
    get() = viewModel.calculateEndedSince()
  override val startedBefore: Long?
    get() = null
  override val inProgressOnly: Boolean
    get() = false
  override val inProgressIncludesCompleted: Boolean
    get() = false
  override val albumIds: List<Long>
    get() = listOf()
  override val rowName: String?
    get() = itemList.item.title
  override val excludeAlbumIds: List<Long>
    get() = listOf()
  override val descendingGoal: Boolean
    get() = false
  override val filterUnpublished: Boolean
    get() = false
  override val excludeAudienceIds: List<Long>
    get() = listOf()
  // The name of the view model's section enum is sent as the view type.
  override val viewType: String
    get() = viewModel.section.name
}
