/*
 * Serves the activity feed: it builds paged activity lists, creates activity cards and posts,
 * reposts activities, makes share links, and forwards like, favorite and share actions.
 * fetchActivityList keeps one growing list per caller key in activityCache. It serves a page from
 * that list when the list already reaches past start, and otherwise searches through
 * activityClient, appends the results to the list and then slices the page out of it. Both
 * createActivity overloads return an empty Activity unless the app config allows the card type,
 * and they hand creation to externalActivityCreator when one is injected. createPost, deletePost
 * and the album branch of createStoryPost suspend for the activityInjectionDelay stored in
 * settings before they return.
 */
package com.altazo.app_common.repository.activity

import android.app.Application
import android.location.Location
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.AppCommonApplication.Companion.getApplicationFilters
import com.altazo.app_common.AppCommonApplication.Companion.lastLocation
import com.altazo.app_common.AppCommonApplication.Companion.mergeWithApplicationFilters
import com.altazo.app_common.R
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.custom_list.CustomList
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.interfaces.IFavoritable
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.datamodel.interfaces.IShareable
import com.altazo.app_common.datamodel.interfaces.IWorksOnFavoritable
import com.altazo.app_common.datamodel.interfaces.IWorksOnLikable
import com.altazo.app_common.datamodel.interfaces.IWorksOnShareable
import com.altazo.app_common.datamodel.stories.StoryEpisodeDataModel
import com.altazo.app_common.network.ActivityClient
import com.altazo.app_common.network.ShareableClient
import com.altazo.app_common.persistence.protoc.SettingsProtocImpl
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.common.api.IAlbumClient
import com.altazo.common.api.IInviteClient
import com.altazo.common.api.TypedListApiResult
import com.altazo.common.compose.datamodel.activity.ActivityMetaData
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.common.compose.datamodel.activity.OriginalContentMetaData
import com.altazo.common.compose.datamodel.deeplink.LinkTo
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.repository.environment.EnvironmentRepository
import com.altazo.common.compose.repository.interfaces.IRepository
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.AlbumApiMap
import com.altazo.sdk.enums.LikeApiMap
import com.altazo.sdk.enums.Ownership
import com.altazo.sdk.enums.Visibility
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.AlbumFullResponse
import com.altazo.sdk.responses.AlbumResponse
import com.altazo.sdk.responses.AssetResponse
import com.altazo.sdk.responses.LikeResponse
import com.altazo.sdk.responses.SearchResponse
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

private const val TAG = "ActivityRepository"

/**
 * Favorites go through contentRepository and only apply to Content, while likes, like searches and
 * shares go straight to activityClient.
 */
class ActivityRepository @Inject constructor(
    private val activityClient: ActivityClient,
    private val contentRepository: ContentRepository,
    private val applicationRepository:ApplicationRepository,
    private val shareableClient: ShareableClient,
    val environmentRepository: EnvironmentRepository,
    val application:Application
) : IRepository, IWorksOnLikable, IWorksOnFavoritable, IWorksOnShareable {

    /**
     * Maps a caller-chosen key to the activities gathered for it so far, in fetch order. Lists
     * only grow by appending, and only clearCache and removeFromCache shrink them.
     */
    val activityCache: MutableMap<String, ArrayList<Activity>> = mutableMapOf()
    /**
     * Filled by setter injection after construction. While it is null, both createActivity
     * overloads create through activityClient instead.
     */
    @set:Inject var externalActivityCreator:IExternalActivityCreator? = null

    override fun clearCache() {
        activityCache.clear()
    }

    /**
     * Removes the activity from every cached list. ArrayList.remove matches by equals and drops
     * only the first equal element in each list.
     */
    fun removeFromCache(activity: Activity) {
        activityCache.onEach {
            it.value.remove(activity)
        }
    }

    /**
     * The account defaults to the logged-in account, so callers reading another account's activity
     * must pass its id.
     */
    suspend fun fetchActivity(
        accountId: Long = AccountHelp.accountId().toLong(),
        activityAlbumId: Long
    ): Activity {
        return activityClient.fetchActivity(accountId, activityAlbumId)
    }

    /**
     * The key picks the cache list, and callers that keep the default "0" share one list. The
     * location default is evaluated from the earlier parameters, so stacked cards without location
     * get null unless a location is passed in explicitly.
     */
    suspend fun fetchActivityList(
        key: String = "0",
        accountId: Long,
        start: Int,
        limit: Int,
        albumTypes: List<String>,
        albumTypeId: Long? = null,
        subTypes: List<String>? = null,
        categoryIds: List<Long>? = null,
        categoryFilterIds: List<Long>? = environmentRepository.fetchEnvironmentFiltersList(),
        audienceIds: List<Long>? = null,
        filters: List<String>? = null,
        sortField: AlbumApiMap = ActivityClient.defaultActivitySortField,
        searchKeyword: String = "",
        includeTextPosts:Boolean = false,
        getStackedCards:Boolean = false,
        getStackedCardsUseLocation:Boolean = false,
        stackedPageIdentifier:String? = null,
        stackedPageSize:Int? = null,
        rollingWindowStart:Long? = null,
        rollingWindowEnd:Long? = null,
        createdContent: ISourceableContent? = null,
        location:Location? = if(getStackedCards && !getStackedCardsUseLocation) null else lastLocation,
    ): TypedListApiResult<Activity> {
        val resultActivities = ArrayList<Activity>()
        var activityResponse = TypedListApiResult<Activity>(emptyList(), false, null, null, false)
        // Location is sent only when stacked cards ask for it, or when neither stacked cards nor a
        // rolling window is used. For example, rollingWindowStart=100 with
        // getStackedCardsUseLocation=false sends null, and the same call with
        // getStackedCardsUseLocation=true sends location.
        val thisCardPageLocation = if ((getStackedCards && !getStackedCardsUseLocation) || ((rollingWindowStart!=null || rollingWindowEnd!=null) && !getStackedCardsUseLocation)) null else location

        LogCat.d(TAG, "Activity Cache contents:")
        for ((cacheKey, cacheValue) in activityCache){
            LogCat.d(TAG, "Cache key: $cacheKey\nSize:${cacheValue.size}")
        }
        // Elvis binds tighter than the comparison, so a missing key compares -1 with start and
        // always misses for start of zero or more. For example, with 20 cached items, start=10 is
        // a cache hit and start=20 goes to the network.
        if (activityCache[key]?.size ?: -1 > start) {
            LogCat.d(TAG, "Loading from the existing cache...")
            addFromCache(
                activityCache,
                key,
                start,
                limit,
                resultActivities
            )
            // A cache hit reports success with no error message or code, and hasMoreResults is
            // true only when the slice copied from the cache is empty.
            activityResponse = TypedListApiResult<Activity>(success = true, hasMoreResults = resultActivities.isEmpty())
            return TypedListApiResult(
                resultActivities,
                activityResponse.success,
                activityResponse.errorMsg,
                activityResponse.errorCode,
                activityResponse.hasMoreResults
            )
        }
        // The list must exist before the search, because the append at the end goes through a safe
        // call that would otherwise do nothing.
        if (activityCache[key] == null){
            activityCache[key] = arrayListOf()
        }
        // Each filter string must be an exact Ownership constant name, since Enum.valueOf throws
        // IllegalArgumentException on any other name.
        val filtersEnum = mutableListOf<Ownership>()
        filters?.onEach {
            filtersEnum.add(Ownership.valueOf(it))
        }

        LogCat.d(TAG, "Performing Search...")
        // The network page uses the caller's start and limit, and its items are later appended to
        // the end of the cached list.
        val searchActivityResult =
            activityClient.fetchActivityList(
                accountId,
                start,
                limit,
                audienceIds,
                categoryIds,
                categoryFilterIds,
                filtersEnum,
                sortField,
                searchKeyword,
                albumTypes,
                albumTypeId,
                subTypes,
                includeTextPosts,
                getStackedCards,
                stackedPageIdentifier,
                stackedPageSize,
                rollingWindowStart,
                rollingWindowEnd,
                thisCardPageLocation
            )
        // On the first page, put a freshly created activity in front if the search did not return it yet
        val filteredItems = if ((start == 0) &&
            createdContent is Activity &&
            !searchActivityResult.items.any { it.id == createdContent.id } &&
            albumTypes.any { albumType -> albumType.startsWith(createdContent.activityAlbumType) }){

            // The prefix check means a requested type matches any activity whose activityAlbumType
            // begins it. The page built here holds one more item than the search returned.
            mutableListOf<Activity>().run {
                addAll(searchActivityResult.items)
                add(0, createdContent)
                this.toList()
            }
        }
        else{
            searchActivityResult.items
        }
        LogCat.d(TAG, "Adding search results to cache, count of ${filteredItems.size}")
        // Appends the page to the cached list, including any created activity put in front of it.
        activityCache[key]?.addAll(filteredItems)

        LogCat.d(TAG, "Loading from cache, post search...")
        // Hits and misses both build the returned page by passing the cache, key, start and limit
        // to addFromCache, which fills resultActivities.
        addFromCache(
            activityCache,
            key,
            start,
            limit,
            resultActivities
        )
        LogCat.d(
            TAG,
            "Loaded ${resultActivities.size} items from cache, start=$start, limit=$limit"
        )
        // On a miss, items come from the cache slice, but success, error details and
        // hasMoreResults come from the network result.
        activityResponse = TypedListApiResult(
            resultActivities,
            searchActivityResult.success,
            searchActivityResult.errorMsg,
            searchActivityResult.errorCode,
            searchActivityResult.hasMoreResults
        )
        return activityResponse
    }

    /**
     * Returns an empty Activity when social card creation is off or the type's blackListName is in
     * the blacklist. A null blacklist counts as not blacklisted because of the != true check. The
     * external creator gets categoryFilterIds unmerged, while the activityClient path merges them
     * with the application filters and uses an empty list when they are null.
     */
    suspend fun createActivity(activityType: ActivityType,content:Content?, categoryFilterIds: List<Long>? = environmentRepository.fetchEnvironmentFiltersList(), location:Location? = AppCommonApplication.lastLocation): Activity{
        val appConfig = applicationRepository.getAppConfigResponse()
        if (appConfig.enableSocialActivityCardCreation){
            if (appConfig.feedCardEnumBlacklist?.contains(activityType.blackListName) != true){
                if (externalActivityCreator != null){
                    val parameters = ActivityCreationParameters(content,activityType, location = location, categoryFilterIds = categoryFilterIds)
                    val creationResult = externalActivityCreator!!.createActivity(parameters)
                    return if (creationResult.success){
                        // The cast is nullable, so a null response yields an empty Activity. A
                        // non-null response of another type throws ClassCastException.
                        val fetchedActivity = (creationResult.response as AlbumResponse?)?.let { activityClient.fetchActivity(activityAlbumId = it.albumId) }
                        fetchedActivity ?: Activity()
                    } else Activity()
                }
                return activityClient.createActivity(activityType, content, location = location, mergeWithApplicationFilters(categoryFilterIds ?: emptyList()))
            }else{
                return Activity()
            }
        }
        else{
            return Activity()
        }
    }
    /**
     * Works like the content overload, but for a custom list and its contents, with the single
     * content set to null in the creation parameters.
     */
    suspend fun createActivity(activityType: ActivityType,customList: CustomList?,contents:List<Content>?, categoryFilterIds: List<Long>? = environmentRepository.fetchEnvironmentFiltersList(), location:Location? = AppCommonApplication.lastLocation): Activity{
        val appConfig = applicationRepository.getAppConfigResponse()
        if (appConfig.enableSocialActivityCardCreation){
            if (appConfig.feedCardEnumBlacklist?.contains(activityType.blackListName) != true){
                if (externalActivityCreator != null){
                    val parameters = ActivityCreationParameters(null, activityType, location, categoryFilterIds, customList, contents)
                    val creationResult = externalActivityCreator!!.createActivity(parameters)
                    return if (creationResult.success){
                        val fetchedActivity = (creationResult.response as AlbumResponse?)?.let { activityClient.fetchActivity(activityAlbumId = it.albumId) }
                        fetchedActivity ?: Activity()
                    } else Activity()
                }
                return activityClient.createActivity(activityType, customList,contents, location = location, mergeWithApplicationFilters(categoryFilterIds ?: emptyList()))
            }else{
                return Activity()
            }
        }
        else{
            return Activity()
        }
    }

    /**
     * Anything that is not Content returns false without any call being made.
     */
    override suspend fun performFavoriteOn(favoritable: IFavoritable, location: Location?): Boolean {
        return if (favoritable is Content) {
            contentRepository.performFavoriteOn(favoritable, location)
        } else {
            false
        }
    }

    override suspend fun performUnFavoriteOn(favoritable: IFavoritable, location: Location?): Boolean {
        return if (favoritable is Content) {
            contentRepository.performUnFavoriteOn(favoritable, location)
        } else {
            false
        }
    }

    /**
     * Any ILikeable is accepted here; unlike favorites, there is no type check.
     */
    override suspend fun performLikeOn(likable: ILikeable, location: Location?): Boolean {
        return activityClient.performLikeOn(likable, location)
    }

    override suspend fun performUnLikeOn(likable: ILikeable, location: Location?): Boolean {
        return activityClient.performUnLikeOn(likable, location)
    }

    override suspend fun performSearchLikes(
        likable: ILikeable,
        connectionAccountIds: List<Long>?,
        sortField: LikeApiMap?,
        descending: Boolean?,
        updatedSince: Long?,
        updatedBefore: Long?,
        start: Int?,
        limit: Int?
    ): SearchResponse<LikeResponse> {
        return activityClient.performSearchLikes(
            likable,
            connectionAccountIds,
            sortField,
            descending,
            updatedSince,
            updatedBefore,
            start,
            limit
        )
    }

    override suspend fun performShareOn(shareable: IShareable, location: Location?): String {
        return activityClient.performShareOn(shareable, location)
    }

    /**
     * The resulting Activity is recorded on contentRepository as created content only when it is
     * valid.
     */
    suspend fun createPost(
        content: Content,
        audienceIds: List<Long>?,
        text: String?,
        assetIds: List<Long>?,
        categoryFilterIds: List<Long>? = environmentRepository.fetchEnvironmentFiltersList(),
        location:Location? = lastLocation
    ): Activity {
        // When categoryFilterIds is null, mergedTagList is null, so the group audience id is
        // dropped and only the application filters are sent. For example, filters [5] with a valid
        // group audience 9 send [5, 9] before the application filters are merged in.
        val mergedTagList = categoryFilterIds?.toMutableList()
        if (content.groupMultiverse.isValid()){ mergedTagList?.add(content.groupMultiverse.audienceId) }
        val result = activityClient.createPost(content, audienceIds, text, assetIds, mergeWithApplicationFilters(mergedTagList ?: emptyList()),location)
        if (result.isValid){ contentRepository.createdContent = result }
        // first() takes the current settings snapshot once, and the delay suspends the caller even
        // though the post already exists.
        SettingsProtocImpl.getSettingsDataStore(application).data.first().apply {
            // wait the configured injection delay before handing back the result
            delay(activityInjectionDelay)
        }
        return result
    }

    suspend fun deletePost(postId: Long, location: Location? = lastLocation): Boolean {
        // The delay runs whatever the result is, and this method leaves activityCache untouched.
        val result = activityClient.deletePost(postId,location)
        SettingsProtocImpl.getSettingsDataStore(application).data.first().apply {
            // wait the configured injection delay before handing back the result
            delay(activityInjectionDelay)
        }
        return result
    }

    /**
     * Reposts an activity: the logged-in user gets a new album of [albumType] that links to the
     * reposted activity's album (read on behalf of [accountId], its owner), and the original's
     * custom count (its repost count) goes up by one. Gives the new repost, or an empty Activity
     * when the create fails.
     */
    suspend fun repostActivityTo(activityId: Long, accountId: Long, albumType: String, location: Location? = lastLocation): Activity {
        val original = activityClient.fetchActivity(accountId, activityId)
        // The new album is owned by the logged-in account and carries the application filters, not
        // the caller's.
        val response = activityClient.createAlbum(
            accountId = AccountHelp.accountIdSafe(),
            title = original.title,
            albumType = albumType,
            visibility = Visibility.PUBLIC,
            categoryFilterIds = getApplicationFilters(),
            latitude = location?.latitude,
            longitude = location?.longitude,
            linkedObjectType = "ALBUM",
            linkedObjectId = activityId
        )
        // A null isValid counts as failure. On failure the repost count is left unchanged.
        if (response.isValid != true) {
            LogCat.e(TAG, "Repost of $activityId failed")
            return Activity()
        }
        // The result of the count update is not checked, so the new repost is returned even if the
        // count update does not succeed.
        activityClient.updateCustomCount(accountId = AccountHelp.accountIdSafe(), albumId = activityId, increment = 1)
        return activityClient.fetchActivity(activityAlbumId = response.albumId)
    }

    suspend fun generateShareActivityLink(accountId:Long, albumId:Long, location: Location? = lastLocation): String? {
        // Throws ClassCastException if the injected shareableClient does not implement
        // IInviteClient. An invalid invite response gives null instead of a URL.
        return (shareableClient as IInviteClient).getInviteUrlForAlbum(accountId = accountId, albumId = albumId, latitude = location?.latitude, longitude = location?.longitude).run{
            if (this.isValid){
                url
            } else null
        }
    }

    suspend fun createStoryPost(
        accountId: Long,
        text: String?,
        album: AlbumFullResponse?,
        asset: AssetResponse?,
        isPrivate:Boolean=false
    ): Activity {
        // Without an album, a plain post is made with an empty Content, the text or "", and the
        // asset id if there is one. This branch records no created content and does not wait the
        // injection delay.
        return if (album == null){
            activityClient.createPost(Content(), emptyList(), text?: "",asset?.let { listOf(it.assetId) } ?: emptyList(), getApplicationFilters(), lastLocation)
        }
        else {
            val storyEpisode = StoryEpisodeDataModel(Altazo.getInstance().gson, album.metaData)
            val assetCoverId = asset?.assetId ?: null
            val albumType = Constants.LIST_CONTENT_TYPE_STORY_VIDEO
            val originalAlbumId = album.albumId
            // The activity points at the story's family album when the episode has one, and
            // otherwise at the album itself.
            val activityAlbumTypeId = storyEpisode.familyAlbumId ?: album.albumId
            val activityAlbumTitle = album.title?: ""
            val audiencePermission = if (isPrivate){
                Visibility.PRIVATE
            } else Visibility.PUBLIC
            val description = application.getString(R.string.posted_the_story_format, activityAlbumTitle)
            // The link path uses the family type segment only for family episodes. For example,
            // familyAlbumId 42 gives "/<family type>/42", while no family with albumId 7 gives
            // "/content/7".
            val albumInfo = LinkTo(
                "/${if (storyEpisode.familyAlbumId != null) Constants.LIST_CONTENT_TYPE_FAMILY ?: "content" else "content"}/$activityAlbumTypeId",
                description,
                activityAlbumTypeId.toString()
            )
            // The content type is the family type for family episodes, otherwise the album's own
            // type or "".
            val albumMetaData = OriginalContentMetaData(
                activityAlbumTypeId!!,
                album.coverAsset?.fullURL?: "",
                storyEpisode.familyAlbumId?.let { Constants.LIST_CONTENT_TYPE_FAMILY } ?: album.albumType ?: "",
                album.title ?: ""
            )
            val activityMetaData = ActivityMetaData(albumInfo,albumMetaData,templateAlbumId = storyEpisode.templateAlbumId)
            // If serialization fails, the album is still created, with "{}" as its metadata.
            val metaDataJsonString = try {
                Altazo.getInstance().gson.toJson(activityMetaData)
            } catch (_: Throwable){ "{}" }
            // Throws ClassCastException if activityClient is not an IAlbumClient. Audience ids are
            // sent only when the episode names a story audience.
            val response = (activityClient as IAlbumClient).createAlbum(
                accountId = accountId,
                title = description,
                assetId = assetCoverId,
                description = text,
                albumType = albumType,
                visibility = audiencePermission,
                metaData = metaDataJsonString,
                categoryFilterIds = getApplicationFilters(),
                audienceIds = storyEpisode.storyAudienceId?.let { listOf(it) },
                linkedObjectType = "ALBUM",
                linkedObjectId = originalAlbumId,
                albumTypeId = activityAlbumTypeId
            )
            // Only a valid create response is fetched back, recorded as created content when
            // valid, and delayed. Any other response returns an empty Activity at once.
            if (response?.isValid == true){
                val activity = activityClient.fetchActivity(accountId, response.albumId)
                if (activity.isValid) { contentRepository.createdContent = activity }
                SettingsProtocImpl.getSettingsDataStore(application).data.first().apply {
                    // wait the configured injection delay before handing back the result
                    delay(activityInjectionDelay)
                }
                activity
            } else{
                Activity()
            }
        }
    }
}
