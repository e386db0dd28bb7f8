/*
 * Backs a route map screen that loads a user's route waypoints, tracks progress along them and
 * returns the results to the previous screen. The constructor reads the trail id, waypoint ids,
 * title, course time, distance and map mode from the SavedStateHandle, then calls load(). load()
 * clears the temporary content database, builds a new pager over AlbumRemoteMediator limited to
 * routeWaypointsIdList, wraps it in a WaypointMappable, and then fetches the trail. Location
 * updates arrive through updateDrawInfo and checkClosenessToNextWaypoint, which advance
 * waypointsReached and post activities through onWaypointReached. endRouteAction writes the
 * waypoint ids, time and distance under the three result keys before navigating up.
 */
package com.altazo.views.ui.route_map

import android.app.Application
import android.content.Context
import android.location.Location
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.google.android.gms.maps.model.LatLng
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.content.ContentEntity
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.content.AlbumRemoteMediator
import com.altazo.app_common.paging.content.IAlbumSearchParameters
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.trail.TrailRepository
import com.altazo.app_common.repository.waypoint.WaypointRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelLocationFilterable
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.datamodel.location.AppLocation
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyRmItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyRmItemPager
import com.altazo.sdk.enums.CreativeType
import com.altazo.sdk.enums.SearchIndexMode
import com.altazo.sdk.services.LocationService
import com.altazo.views.R
import com.altazo.views.ui.map.mappables.IMappable
import com.altazo.views.ui.map.mappables.MappableItem
import com.altazo.views.ui.map.mappables.WaypointMappable
import com.altazo.views.ui.route_map.interfaces.IRouteMapAction.RouteStatus
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.destinationparameters.WaypointManagementNavigationParameters
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * Several nullable constructor dependencies are force-unwrapped later: application in
 * buildMappablesInternal, contentRepository and dbHelper in createItemPager, and
 * activityRepository in createPostActivity. They must be supplied for loading and activity posting
 * to work.
 */
class RouteMapViewModel @Inject constructor(
  val loggedInUserProvider: ILoggedInUserProvider,
  val stringResourceProvider: IStringResourceProvider,
  val applicationRepository: ApplicationRepository? = null,
  val activityRepository: ActivityRepository? = null,
  val contentRepository: ContentRepository? = null,
  savedStateHandle: SavedStateHandle,
  val application: Application? = null,
  val dbHelper: DatabaseHelper? = null,
  val trailRepository: TrailRepository? = null,
  val waypointRepository: WaypointRepository? = null
) : BaseRouteMapViewModel(), ILazyListState {

  override var contentTrail: Content? = null
  override lateinit var navigationSettings: MasterNavigationSettings

  private val lazyListStateDelegate = DefaultLazyListState()

  /**
   * The init block always overwrites this starting value with the saved trail id, or with -1L when
   * no id was saved.
   */
  override var trailId: Long by mutableLongStateOf(Long.MIN_VALUE)

  override var routeMapMode by mutableStateOf(RouteMapMode.VIEW)

  override val mappablesNeedUpdate: Boolean by mutableStateOf(true)

  /**
   * buildMappablesInternal replaces this whole list on each load, so it never holds more than the
   * single waypoint mappable.
   */
  override var mappables : List<IMappable> = mutableStateListOf()

  override var hasBeenLoadedOnce: Boolean by mutableStateOf(false)

  override var drawLinePoints: MutableList<LatLng> = mutableStateListOf()

  override var coordinatesTrackShouldStop: Boolean by mutableStateOf(false)
  override var areCoordinatesTrackInProgress: Boolean by mutableStateOf(false)

  /**
   * This value is handed unchanged to each WaypointMappable that load builds.
   */
  override var maxItemsPerMappable: Int by mutableIntStateOf(-1)

  override var specialFilterIds: List<Long> = mutableStateListOf()
  override var startingZoomLevel: Float by mutableFloatStateOf(17f)

  var waypointsIdsResultKey: String by mutableStateOf("")
  var courseTimeResultKey: String by mutableStateOf("")
  var courseDistanceResultKey: String by mutableStateOf("")
  /**
   * Ordered ids of the route's waypoints. The entry at index waypointsReached is the next target,
   * and the same list object is given to the pager's search parameters as albumIds.
   */
  override val routeWaypointsIdList: MutableList<Long> = mutableStateListOf()

  override var trackingIntervalInSeconds: Long by mutableLongStateOf(1)
  override var trackingIntervalInMeters: Int by mutableIntStateOf(1)

  /**
   * Reach threshold, compared with <= against the result of LocationService.getDistance in
   * checkClosenessToNextWaypoint.
   */
  override var reachedWaypointDistance: Int by mutableIntStateOf(1)
  /**
   * Counts the waypoints reached so far, which also makes it the index of the next waypoint to
   * check.
   */
  override var waypointsReached: Int by mutableIntStateOf(0)
  override var viewTitle: String = stringResourceProvider.getString(R.string.course_map)
  override val onClickStartButton: () -> Unit = { startRouteAction() }
  override val onClickFinishButton: () -> Unit = { endRouteAction() }
  override var displayedTime: String by mutableStateOf("00:00")
  override var courseTimeInMills: Long by mutableLongStateOf(0L)
  override var courseDistance: Double by mutableDoubleStateOf(0.0)
  override var isTimeCountInProgress: Boolean by mutableStateOf(false)
  override var timeShouldStop: Boolean by mutableStateOf(false)
  override var timerMutex: Mutex = Mutex()
  override var routeMutex: Mutex = Mutex()
  override var displayedDistance: String by mutableStateOf("0.0")
  override var filterableLocation: AppLocation? by mutableStateOf(userAppLocation)
  override var filterableRange: Double by mutableDoubleStateOf( IViewModelLocationFilterable.defaultMaxRange)
  override var filterableRangeMax: Double by mutableDoubleStateOf(IViewModelLocationFilterable.defaultMaxRange)

  val lazyItemPager: ILazyRmItemPager<ContentEntity> = DefaultLazyRmItemPager()

  override var routeStatus by mutableStateOf(RouteStatus.NOT_STARTED)

  init {
    // Missing trail id falls back to -1L, so getUpdatedContentTrail's -1L check catches it and no
    // trail lookup is made.
    trailId = savedStateHandle.get<Long>("TRAIL_ID") ?: -1L
    // WAYPOINTS_IDS is a comma-separated id list, and entries that don't parse become -1L. For
    // example, "12,x,30" gives [12, -1, 30]. getUpdatedWaypointDetails returns null for -1L, so
    // the closeness check makes no progress while that entry is the next target.
    val waypointsIds = savedStateHandle.get<String>("WAYPOINTS_IDS") ?: ""
    if (waypointsIds.isNotBlank()) {
      val list = waypointsIds.split(",").map {
        it.toLongOrNull() ?: -1L
      }
      routeWaypointsIdList.clear()
      routeWaypointsIdList.addAll(list)
    }
    val trailTitle = savedStateHandle.get<String>("COURSE_TITLE") ?: ""
    if (trailTitle.isNotBlank()) {
      viewTitle = trailTitle
    }
    val courseTimeInString = savedStateHandle.get<String>("COURSE_TIME") ?: ""
    if (courseTimeInString.isNotBlank()) {
      // COURSE_TIME is read as a count of milliseconds, and a non-numeric value resets it to 0.
      courseTimeInMills = courseTimeInString.toLongOrNull() ?: 0
    }
    val courseDistanceInString = savedStateHandle.get<String>("COURSE_DISTANCE") ?: ""
    if (courseDistanceInString.isNotBlank()) {
      courseDistance = courseDistanceInString.toDoubleOrNull() ?: 0.0
    }
    val routeMapModeString = savedStateHandle.get<String>("COURSE_MAP_MODE") ?: ""
    // When COURSE_MAP_MODE is absent or not an exact enum name, the current mode is kept.
    routeMapMode = RouteMapMode.values().firstOrNull { it.name == routeMapModeString } ?: routeMapMode

    // endRouteAction writes its results under these three keys.
    waypointsIdsResultKey = "ROUTE_MAP_RESULT_KEY_IDS"
    waypointsIdsResultKey = "ROUTE_MAP_RESULT_KEY_IDS"
    courseDistanceResultKey = "ROUTE_MAP_RESULT_DISTANCE"
    courseTimeResultKey = "ROUTE_MAP_RESULT_KEY_TIME"

    load()
  }

  override val scope: CoroutineScope
    get() = viewModelScope

  /**
   * Builds a new flattened list on every read, with each mappable's items appended in list order.
   */
  override val mappableItems: List<MappableItem>
    get() {
      val mappableItems = ArrayList<MappableItem>()
      mappables.forEach {
        mappableItems.addAll(it.mappableItems)
      }
      return mappableItems
    }

  // BEGIN: ILazyListState Implementation

  override var lazyListState: LazyListState
    get() = lazyListStateDelegate.lazyListState
    set(value) {
      lazyListStateDelegate.lazyListState = value
    }

  override val showStartAction: Boolean = true

  override fun isLazyListStateInitialized(): Boolean =
    lazyListStateDelegate.isLazyListStateInitialized()

  @Composable
  override fun InitLazyListState() {
    lazyListStateDelegate.InitLazyListState()
  }

  // END: ILazyListState Implementation

  fun load() {
    // Each call starts a new coroutine and sets isRefreshing back to false only at its end. load
    // runs at construction, after each received waypoint and on every updateDrawInfo call. The
    // temporary database is cleared before the pager is rebuilt, and the pager is set before
    // WaypointMappable is created so that the mappable uses the fresh pager.
    isRefreshing = true
    viewModelScope.launch {
      clearItems()
      initPager()

      buildMappablesInternal()

      contentTrail = getUpdatedContentTrail(trailId)

      hasBeenLoadedOnce = true
      isRefreshing = false
    }
  }

  /**
   * Will automatically add Waypoint Mappable and refresh all Mappables
   */
  private fun buildMappablesInternal() {
    // Needs a non-null application. The mappable gets the shared lazyItemPager, this view model
    // and maxItemsPerMappable.
    waypointsMappable = WaypointMappable(
      context = application?.applicationContext!!,
      lazyItemPager,
      this,
      maxItemsPerMappable
    )

    mappables = listOf(
      waypointsMappable
    )
  }

  private fun initPager() {
    lazyItemPager.itemPager = createItemPager()
  }

  private suspend fun clearItems() {
    // Empties both the cached content and the remote keys, so the mediator starts paging from its
    // first page again.
    dbHelper?.tempDatabase?.contentDao()?.clearAll()
    dbHelper?.tempDatabase?.contentDao()?.clearRemoteKeys()
  }

  @OptIn(ExperimentalPagingApi::class)
  private fun createItemPager(): Pager<Int, ContentEntity> {
    val searchValue = ""

    // The search asks the temporary database for waypoint content with the "MINE" filter, limited
    // to the route's ids. accountId and location are getters, so they read the logged-in user and
    // filterableLocation each time the mediator asks for them.
    val mediator = AlbumRemoteMediator(
      contentRepository = contentRepository!!,
      dbHelper = dbHelper!!,
      useTempDb = true,
      searchParameters = object : IAlbumSearchParameters {
        override val accountId: Long
          get() = loggedInUserProvider.loggedInUser.id
        override val contentTypes: String
          get() = Constants.LIST_CONTENT_TYPE_WAYPOINT

        override val categoryFilterIds: List<Long> = listOf()
        override val categoryIds: List<Long> = listOf()
        override val excludeAlbumIds: List<Long> = listOf()
        override val filters: List<String> = listOf("MINE")
        override val albumIds: List<Long> = routeWaypointsIdList
        override val ad_type: CreativeType = CreativeType.CUSTOM1
        override val excludeAudienceIds: List<Long> = listOf()
        override val name: String = "Generic Search"
        override val searchKeyword: String = searchValue
        override val tags: List<String> = listOf()
        override val audienceIds: List<Long> = listOf()
        override val location: Location?
          get() = filterableLocation?.toLocation()
        override val achievementId: Long = -1L
        override val ads_frequency: Int = Int.MIN_VALUE
        override val ads_mission_id: Long = -1L
        override val connectionAccountId: Long = -1L
        override val createdBefore: Long? = null
        override val createdContent: ISourceableContent? = null
        override val createdSince: Long? = null
        override val dateCreated: Long? = null
        override val descending: Boolean = true
        override val descendingGoal: Boolean = true
        override val endedBefore: Long? = null
        override val endedSince: Long? = null
        override val filterUnpublished: Boolean = true
        override val inProgressIncludesCompleted: Boolean = false
        override val inProgressOnly: Boolean = false
        override val range: Double? = null
        override val rowName: String? = null
        override val searchExpression: String? = null
        override val searchMode: SearchIndexMode = SearchIndexMode.RDS
        override val sortField: String? = null
        override val startedBefore: Long? = null
        override val startedSince: Long? = null
        override val updatedBefore: Long? = null
        override val updatedSince: Long? = null
        override val viewType: String? = null
      }
    )
    // The first load asks for 100 items and later pages for 10, without placeholders. The factory
    // lambda makes a new paging source from the temporary content DAO, keyed by mediator.keyValue,
    // each time one is needed.
    return Pager(
      config = PagingConfig(
        pageSize = 10,
        enablePlaceholders = false,
        initialLoadSize = 100
      ),
      remoteMediator = mediator
    ) {
      if (searchValue.isBlank())
        dbHelper!!.tempDatabase.contentDao()
          .loadPagingSource(mediator.keyValue)
      else
        dbHelper!!.tempDatabase.contentDao().loadPagingSource(mediator.keyValue)
    }
  }

  /**
   * Opens waypoint creation at the given coordinates, with -1L as the album id and CREATE mode.
   * Nothing happens if either coordinate is null.
   */
  private fun toCreateRouteWaypoint(lat: Double?, long: Double?) {
    if (lat != null && long != null) {
      navigationSettings.toDestination(
        WaypointManagementNavigationParameters(
          contentAlbumId = -1L,
          latitude = lat,
          longitude = long,
          managementMode = ContentManagementMode.CREATE
        )
      )
    }
  }

  /**
   * A waypoint created on another screen is appended to the end of the route and the whole list is
   * reloaded.
   */
  fun onWaypointReceived(waypointId: Long) {
    routeWaypointsIdList.add(waypointId)
    load()
  }

  override val userLocation: Location?
    get() = AppCommonApplication.lastLocation

  override fun onLocationRecordPermissionsDenied(context: Context) {
    Utility.showBasicAlertDialog(
      context,
      context.getString(R.string.location_permission_denied),
      context.getString(R.string.you_must_grant_location_permission_to_use_the_map),
    )
  }

  override fun onLocationNotFound(context: Context) {
    Utility.showBasicAlertDialog(
      context,
      context.getString(R.string.location_not_found),
      context.getString(R.string.you_must_enable_location_to_use_the_map),
    )
  }

  /**
   * Adds a point to the drawn line and accumulates distance. The total is shown with one decimal
   * in the default locale: for example, 2.0 plus 0.34 gives 2.34, which is shown as "2.3". Every
   * call also triggers a full reload.
   */
  override fun updateDrawInfo(distance: Double, location: Location) {
    drawLinePoints.add(LatLng(location.latitude, location.longitude))
    courseDistance += distance
    displayedDistance = String.format("%.1f", courseDistance)
    load()
  }

  override fun checkClosenessToNextWaypoint(userLocation: Location) {
    scope.launch {
      val index = waypointsReached
      // When every waypoint has been reached, or the list is empty, the check stops here.
      val nextWaypointId: Long = routeWaypointsIdList.getOrNull(index) ?: return@launch
      val nextWaypoint: Content? = getUpdatedWaypointDetails(nextWaypointId)
      if (nextWaypoint != null) {
        val nextWaypointLocation =  Location("")
        // A waypoint without coordinates takes the user's own position. The distance is then 0, so
        // that waypoint counts as reached at once.
        nextWaypointLocation.latitude = nextWaypoint.latitude ?: userLocation.latitude
        nextWaypointLocation.longitude = nextWaypoint.longitude ?: userLocation.longitude
        val distance = LocationService.getDistance(
          userLocation,
          nextWaypointLocation
        )
        if (distance <= reachedWaypointDistance && waypointsReached == index) {
          onWaypointReached(nextWaypoint)
        }
      }
    }
  }

  override fun addWaypointAction() {
    // Sets the status to STARTED and starts the timer in its own coroutine, but does not start
    // coordinate tracking, then opens waypoint creation at the last known location.
    routeStatus = RouteStatus.STARTED //at first interaction in this route map all are consider started
    viewModelScope.launch {
      startTimer()
    }
    AppCommonApplication.lastLocation.let {
      toCreateRouteWaypoint(it?.latitude, it?.longitude)
    }
  }

  /**
   * The steps run in order inside one coroutine: the status becomes FINISHED, the timer and
   * tracking stop, the results are written and only then does navigation go up. The ids are joined
   * with commas, the time is written as a millisecond string and the distance as a Double string.
   */
  override fun endRouteAction() {
    scope.launch {
      routeStatus = RouteStatus.FINISHED
      stopTimer()
      stopCoordinatesTrack()
      setResult(waypointsIdsResultKey, routeWaypointsIdList.joinToString(","))
      setResult(courseTimeResultKey, courseTimeInMills.toString())
      setResult(courseDistanceResultKey, courseDistance.toString())
      navController.navigateUp()
    }
  }

  override fun startRouteAction() {
    // The timer, the coordinate tracking and the EDIT-mode waypoint creation are launched as three
    // separate coroutines, with no ordering between them.
    routeStatus = RouteStatus.STARTED
    viewModelScope.launch {
      startTimer()
    }
    viewModelScope.launch {
      startCoordinatesTrack()
    }
    viewModelScope.launch {
      if (routeMapMode == RouteMapMode.EDIT) {
        AppCommonApplication.lastLocation.let {
          toCreateRouteWaypoint(it?.latitude, it?.longitude)
        }
      }
    }
  }

  /**
   * Returns null without a request for -1L. Otherwise it fetches on the IO dispatcher; the request
   * uses the trailId property, and contentId only decides the -1L check. The response is wrapped
   * in Content.
   */
  suspend fun getUpdatedContentTrail(contentId: Long): Content? =
    withContext(Dispatchers.IO) {
      if (contentId == -1L) return@withContext null
      val albumResponse = trailRepository?.getTrail(
        trailId = this@RouteMapViewModel.trailId,
        accountId = loggedInUserProvider.loggedInUser.id
      )
      Content(albumResponse)
    }

  override fun generateRouteAnalytic(content: Content, action: Action) {
    // The tag joins the prefix, category, type, content type, action and content title with
    // underscores.
    AppCommonApplication.addAnalytic(
      tag = "${Analytic.analyticTagPrefix}_${Category.Usage}_${Type.Course}_${content.contentType}_${action}_${content.title}"
    )
  }

  /**
   * Posts the activity in a nested coroutine, and activityRepository must be non-null.
   */
  override fun createPostActivity(content: Content, activityType: ActivityType) {
    viewModelScope.launch {
      val trail = contentTrail
      viewModelScope.launch {
        activityRepository!!.createActivity(
          activityType = activityType,
          content = content
        )
      }
    }
  }

  /**
   * waypointsReached is incremented before any check, even when no activity is posted. With 3
   * waypoints, the first reach logs Started with a Trail activity and the "created" message, and
   * the second posts a Progress activity at (2/3)*100, about 66.7 percent. The third logs Finished
   * with a Trail activity. With one waypoint, the first reach is the finish.
   */
  override fun onWaypointReached(contentWaypoint: Content) {
    val waypointsCount = routeWaypointsIdList.size
    waypointsReached += 1
    val course = contentTrail
    // Nothing is posted if the trail hasn't loaded, the route is empty or the count has passed the
    // number of waypoints.
    if (course != null && waypointsCount > 0 && waypointsReached <= waypointsCount) {
      val activityType: ActivityType
      // The first waypoint is reported as the route start. With a single waypoint, the finish is
      // reported instead.
      val title = if (waypointsReached == 1 && waypointsCount > 1) {
        generateRouteAnalytic(
          course,
          Action.Started
        )
        activityType = ActivityType.Trail
        String.format(
          stringResourceProvider.getString(R.string.created_the_route),
          course.title
        )
      } else if (waypointsReached == waypointsCount) {
        generateRouteAnalytic(
          course,
          Action.Finished
        )
        activityType = ActivityType.Trail
        String.format(
          stringResourceProvider.getString(R.string.finished_the_route),
          course.title
        )
      } else {
        activityType = ActivityType.Progress
        String.format(
          stringResourceProvider.getString(R.string.route_waypoints_progress),
          contentWaypoint.title,
          (waypointsReached.toDouble() / waypointsCount) * 100,
          course.title
        )
      }
      // The generated message replaces the trail's title before the trail is passed to
      // createPostActivity.
      course.title = title
      createPostActivity(
        content = course,
        activityType = activityType
      )
    }
  }

  /**
   * Returns null for -1L. Otherwise it fetches the waypoint for the logged-in account on the IO
   * dispatcher and wraps the response in Content.
   */
  suspend fun getUpdatedWaypointDetails(waypointId: Long): Content? =
    withContext(Dispatchers.IO) {
      if (waypointId == -1L) return@withContext null
      val waypointResponse = waypointRepository?.getWaypoint(
        waypointId = waypointId,
        accountId = loggedInUserProvider.loggedInUser.id
      )
      Content(waypointResponse)
    }
}
